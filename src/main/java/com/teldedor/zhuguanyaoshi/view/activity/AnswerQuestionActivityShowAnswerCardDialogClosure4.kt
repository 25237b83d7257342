package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmCancel

/**
 *
 *
 * Description: 答题卡对话框的确认/取消回调
 */
class AnswerQuestionActivityShowAnswerCardDialogClosure4 internal constructor(private val activity: AnswerQuestionActivity
                               ) : ACommonConfirmCancel() {




    /**
     * 点击取消后的回调
     */
    override fun onCancel() {
        //重新答题：清空本章节答题记录
        activity.removeRecordByUserIdAndItemCode(activity.chapterCode)
    }

    /**
     * 点击确认后的回调
     */
    override fun onConfirm() {
        //交卷
        activity.skipToExamResultPage()
    }
}
