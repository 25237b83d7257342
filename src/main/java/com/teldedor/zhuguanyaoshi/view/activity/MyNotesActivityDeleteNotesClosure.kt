/*
 * Observes one note's removal. On success it starts the chapter count update and the chapter
 * lookup with the note's type code, or an empty string if that is null. On failure it only shows a
 * toast, and no counts change.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 笔记删除完成
 */
class MyNotesActivityDeleteNotesClosure internal constructor(
    private val activity: MyNotesActivity,
    private val note: Notes,
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        // 更新本章节笔记数量，并查找所属章节以更新父章节数量
        activity.updateListNumCount(note.typeCode ?: "")
        activity.getChapterList(note.typeCode ?: "")
    }

    override fun onError(e: Throwable) {
        toast("删除失败")
    }
}
