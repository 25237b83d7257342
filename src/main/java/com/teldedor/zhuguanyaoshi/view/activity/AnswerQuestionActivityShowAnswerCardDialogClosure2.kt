package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmCancel

/**
 *
 *
 * Description: 答题卡对话框的确认/取消回调
 */
class AnswerQuestionActivityShowAnswerCardDialogClosure2 internal constructor(private val activity: AnswerQuestionActivity
    ) : ACommonConfirmCancel() {
    /**
     * 点击取消后的回调
     */
    override fun onCancel() {
        OmasStub.omasVoid(764, arrayOf<Any?>(this))
    }

    /**
     * 点击确认后的回调
     */
    override fun onConfirm() {
        OmasStub.omasVoid(765, arrayOf<Any?>(this))
    }
}
