/*
 * Binds practice history rows: name, a mode label mapped from mkType, total count, time and a
 * completion percentage of alreadyNum over totalNum.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity

import java.math.BigDecimal
import java.math.RoundingMode

class PractiseHistoryAdapter(layoutId: Int) : BaseQuickAdapter<MKQuestion, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: MKQuestion) {
        holder.setText(R.id.tvItemPractiseHistoryTitle, item.itemName)
        // Any mkType other than the four activity modes gives an empty label.
        val practiseMode = when (item.mkType) {
            // 自学模式
            AnswerQuestionActivity.MODE_PRACTISE_STUDY -> "自学模式"
            // 刷题模式
            AnswerQuestionActivity.MODE_PRACTISE_PRACTICE -> "刷题模式"
            // 每日一练
            AnswerQuestionActivity.MODE_PRACTISE_EVERYDAY -> "每日一练"
            // 错题
            AnswerQuestionActivity.MODE_PRACTISE_MISTAKE -> "错题"
            else -> ""
        }
        holder.setText(R.id.tvItemPractiseHistoryMode, practiseMode)
        holder.setText(R.id.tvItemPractiseHistoryCount, "共" + item.totalNum + "题")
        holder.setText(R.id.tvItemPractiseHistoryTime, item.addTime)

        // A totalNum of 0 or less skips the division, which would fail on a zero divisor, and
        // shows "0%".
        if (item.totalNum > 0) {
            // The quotient keeps the dividend's scale of 4, so 1 of 3 gives 0.3333, times 100
            // gives 33.3300, and scale 2 makes "33.33%"; 3 of 3 gives "100.00%".
            val practicePercent: BigDecimal = BigDecimal(item.alreadyNum.toDouble().toString()).setScale(4, RoundingMode.HALF_UP)
                .divide(BigDecimal(item.totalNum.toDouble().toString()).setScale(4, RoundingMode.HALF_UP), RoundingMode.HALF_EVEN)
                .multiply(BigDecimal.valueOf(100)) // 换算成百分比
                .setScale(2, RoundingMode.HALF_UP)
            holder.setText(R.id.tvItemPractiseHistoryCompletedPercent, "$practicePercent%")
        } else {
            holder.setText(R.id.tvItemPractiseHistoryCompletedPercent, "0%")
        }
    }
}
