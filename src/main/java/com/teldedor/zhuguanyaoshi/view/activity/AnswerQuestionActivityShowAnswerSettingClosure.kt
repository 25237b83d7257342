package com.teldedor.zhuguanyaoshi.view.activity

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
        //护眼模式
        activity.setBackColor(1)
    }

    /**
     * 确认后的回调
     */
    override fun onConfirm() {
        //日间模式
        activity.setBackColor(0)
    }
}
