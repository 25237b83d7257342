/*
 * Handles taps on the notes list. In selection mode a tap toggles the note's selection. Otherwise
 * it looks up the user's answer record for the note's question on an io thread and navigates only
 * once that lookup finishes.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

internal class MyNotesActivityInitRecyclerViewClosure(val activity: MyNotesActivity) : OnItemClickListener {
    /**
     * The question id is passed to the records query as its decimal string.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The holder is shared with the lookup observer; nothing here writes it again, so the
        // observer reads the tapped note.
        val note = AtomicReference<Notes?>(adapter.getItem(position) as Notes)
        // 删除状态下点击为选择条目
        val recordAdapter = activity.adapter!!
        if (recordAdapter.isReadyDeleteStatus()) {
            // get() is non-null here because the holder was just filled from a non-null cast.
            if (recordAdapter.isItemSelected(note.get()!!)) recordAdapter.removeSelectedItem(note.get()!!)
            else recordAdapter.addSelectedItem(note.get()!!)
            return
        }
        // 查询笔记对应的答题记录，然后跳转
        BusinessDatabase.getInstance(activity).getRecordsDao()
            .getQuestionByUserIdAndQuestionId(PreferenceUtils.getInstance().userId, note.get()!!.questionId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyNotesActivityInitRecyclerViewClosure1x1(this, note))
    }
}
