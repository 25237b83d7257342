/*
 * Handles taps on the wrong-answer list. In selection mode a tap toggles the tapped record in the
 * adapter's selection; otherwise it opens the answer page to redo mistakes.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records

internal class MyMistakesActivityInitRecyclerViewClosure(private val activity: MyMistakesActivity) :
    OnItemClickListener {
    /**
     * Outside selection mode the chapter code passed is the record's item code, else the
     * activity's chapterCode, else an empty string; the count passed is the number of rows now in
     * the list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because the activity's adapter is typed for Records and is the adapter
        // this listener is attached to.
        val record = adapter.getItem(position) as Records
        // 删除状态下点击为选择条目
        val recordAdapter = activity.adapter!!
        if (recordAdapter.isReadyDeleteStatus()) {
            // A second tap on a selected record takes it back out of the selection.
            if (recordAdapter.isItemSelected(record)) recordAdapter.removeSelectedItem(record)
            else recordAdapter.addSelectedItem(record)
            return
        }
        // 重做本章节的错题
        AnswerQuestionActivity.skipToAnswerQuestionPage(
            activity, record.itemCode ?: activity.chapterCode ?: "", adapter.data.size,
            AnswerQuestionActivity.MODE_PRACTISE_MISTAKE,
            activity.intent.getStringExtra(ListNumActivity.KEY_PAGE_TITLE) ?: "", 3,
            activity.parentChapterCode ?: "", 0L, "all", ""
        )
    }
}
