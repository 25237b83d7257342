/*
 * Binds one numbered answer-card cell per question record, colouring its background by whether the
 * answer was right, wrong or not given.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.entity.AnswerQuestionRecordBean
import com.teldedor.zhuguanyaoshi.utils.ResourceUtils

class AnswerQuestionCardAdapter(layoutId: Int) : BaseQuickAdapter<AnswerQuestionRecordBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: AnswerQuestionRecordBean) {
        val tvItemAnswerQuestionCard = holder.getView<TextView>(R.id.tvItemAnswerQuestionCard)
        // Labels are 1-based from the adapter position, so position 0 shows "1".
        tvItemAnswerQuestionCard.text = (holder.absoluteAdapterPosition + 1).toString()
        if (item.isRight) {
            tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_right)
        } else {
            // A result that is not right with a null or empty userAnswer counts as unanswered and
            // gets the normal background; any non-empty answer that is not right gets the error
            // background.
            if (TextUtils.isEmpty(item.userAnswer)) {
                tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_normal)
            } else {
                tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_error)
            }
        }
    }
}
