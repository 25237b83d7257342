/*
 * Shows per-chapter question counts, picking the collected, note or mistake count by type, and
 * optionally a chapter title from a separately supplied title list. setListNumTitle fills that
 * list, and titles are matched to rows by adapter position, not by any field of ListNum.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import com.teldedor.zhuguanyaoshi.utils.AndroidUtils

class ListNumAdapter(layoutId: Int, var type: Int = 0) : BaseQuickAdapter<ListNum, BaseViewHolder>(layoutId) {

    companion object {
        const val TYPE_SHOW_MY_COLLECTION = 1
        const val TYPE_SHOW_MY_NOTE = 2
        const val TYPE_SHOW_MY_MISTAKE = 3
    }

    private val chapterTitles = arrayListOf<ListBean>()

    /**
     * Does not refresh; the new titles appear on the next bind.
     */
    fun setListNumTitle(titles: List<ListBean>) {
        chapterTitles.clear()
        chapterTitles.addAll(titles)
    }

    override fun convert(holder: BaseViewHolder, item: ListNum) {
        if (chapterTitles.isNotEmpty()) {
            val tvItemListNumFirstChapterTitle = holder.getView<TextView>(R.id.tvItemListNumFirstChapterTitle)
            val listBean = chapterTitles[holder.absoluteAdapterPosition]
            val itemTitle = listBean.title

            val layoutParams = tvItemListNumFirstChapterTitle.layoutParams as ViewGroup.MarginLayoutParams
            // Titles starting with 【 get a 5dp left margin and all others 15dp, so bracketed
            // headings sit further left.
            if (itemTitle.startsWith("【")) {
                layoutParams.leftMargin = AndroidUtils.dp2px(5f)
            } else {
                layoutParams.leftMargin = AndroidUtils.dp2px(15f)
            }
            tvItemListNumFirstChapterTitle.layoutParams = layoutParams

            tvItemListNumFirstChapterTitle.text = itemTitle
        }

        var totalCount = 0
        // With the default type 0, or any other value, no case matches and the row shows "共0题".
        when (type) {
            TYPE_SHOW_MY_COLLECTION -> totalCount = item.collectNum
            TYPE_SHOW_MY_NOTE -> totalCount = item.noteNum
            TYPE_SHOW_MY_MISTAKE -> totalCount = item.errorNum
        }
        holder.setText(R.id.tvItemListNumFirstTotalCount, "共" + totalCount + "题")
    }
}
