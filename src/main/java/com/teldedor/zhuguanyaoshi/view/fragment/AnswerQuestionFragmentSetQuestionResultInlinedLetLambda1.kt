/*
 * Click handler for one answer option. It first gates the tap on the host activity's question
 * index and the VIP flag, and then routes it to the fragment's single-choice or undefined-choice
 * handler by question type. The user's answer is read from the AtomicReference at click time, so
 * updates made after this listener was built are still seen.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.teldedor.zhuguanyaoshi.database.question.room.entity.Question
import com.teldedor.zhuguanyaoshi.entity.QuestionOptionBean
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity

import java.util.concurrent.atomic.AtomicReference

class AnswerQuestionFragmentSetQuestionResultInlinedLetLambda1(
    private val option: QuestionOptionBean,
    private val tvOptionTitle: TextView,
    private val userAnswer: AtomicReference<String?>,
    private val fragment: AnswerQuestionFragment,
    private val data: Question
) : View.OnClickListener {

    override fun onClick(v: View) {
        // From the tenth question on, only VIP users may keep answering
        if ((fragment.requireActivity() as AnswerQuestionActivity).currentIndex >= 9 && PreferenceUtils.getInstance().isVip() == false) {
            // For example, currentIndex 9 with isVip() false shows the dialog, and the return
            // leaves the option unselected.
            fragment.showBuyVipDialog()
            return
        }
        // Question types other than the three listed fall to the empty else branch, so the tap
        // does nothing.
        when (fragment.currentQuestionType) {
            AnswerQuestionFragment.TYPE_QUESTION_SINGLE -> {
                // The correctness flag is TextUtils.equals(itemDesc, answer), which also counts
                // two nulls as equal.
                fragment.setSingleChoice(
                    option,
                    tvOptionTitle,
                    TextUtils.equals(option.itemDesc, data.answer),
                    data,
                    userAnswer.get()
                )
            }

            // Multiple-choice and undefined questions share the same handler, so selecting behaves
            // identically for both.
            AnswerQuestionFragment.TYPE_QUESTION_MULTIPLE -> {
                fragment.setUndefinedChoice(option, tvOptionTitle)
            }

            AnswerQuestionFragment.TYPE_QUESTION_UNDEFINED -> {
                fragment.setUndefinedChoice(option, tvOptionTitle)
            }

            else -> {}
        }
    }
}
