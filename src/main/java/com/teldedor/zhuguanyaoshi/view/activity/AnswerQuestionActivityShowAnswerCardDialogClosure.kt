/*
 * When an answer-card entry is picked, moves the question pager to that position and then closes
 * the card dialog.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import androidx.viewpager.widget.ViewPager

import com.teldedor.zhuguanyaoshi.R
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
        // If the layout has no pager with this id, the page stays where it is, but the dialog
        // below still closes.
        activity.findViewById<ViewPager>(R.id.vpAnswerQuestion)?.currentItem = position
        dialog.dismiss()
    }
}
