package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmMode

/**
 *
 *
 * Description: 答题设置
 */
class AnswerQuestionActivityShowAnswerSettingClosure internal constructor(private val activity: AnswerQuestionActivity
                                  ) : ACommonConfirmMode() {
    /**
     * 取消后的回调
     */
    override fun onCancel() {
        OmasStub.omasVoid(139, arrayOf<Any?>(this))
    }

    /**
     * 确认后的回调
     */
    override fun onConfirm() {
        OmasStub.omasVoid(140, arrayOf<Any?>(this))
    }
}
