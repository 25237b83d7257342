/*
 * For a non-empty chapter list, starts the parent note count update with the first entry's parent
 * code if it is not null; unlike the wrong-answer version, it stores nothing on the activity.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.functions.Consumer

/**
 * 笔记章节列表数据获取完成
 */
internal class MyNotesActivityGetChapterListClosure(private val activity: MyNotesActivity) :
    Consumer<List<ListBean>> {
    override fun accept(list: List<ListBean>) {
        if (list.isNotEmpty()) {
            list[0].parentCode?.let { activity.updateParentCodeNoteNumByItemCode(it) }
        }
    }
}
