package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.widget.dialog.AnswerQuestionCardDialog

/**
 *
 *
 * Description: 答题卡切换题目监听器
 */
internal class AnswerQuestionActivityShowAnswerCardDialogClosure(private val activity: AnswerQuestionActivity,
                                        private val dialog: AnswerQuestionCardDialog) :
    AnswerQuestionCardDialog.ISwitchQuestionListener {
    /**
     * 切换到第几道题
     *
     * @param position 位置
     */
    override fun onSwitchQuestion(position: Int) {
        OmasStub.omasVoid(629, arrayOf<Any?>(this, position))
    }
}
