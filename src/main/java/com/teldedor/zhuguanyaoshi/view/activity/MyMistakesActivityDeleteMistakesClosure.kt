/*
 * Observes one record's removal. On success it starts the chapter count update and then the
 * chapter lookup for that record's item code, without waiting between them. On failure it only
 * shows a toast, and neither follow-up runs.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 错题删除完成
 */
class MyMistakesActivityDeleteMistakesClosure internal constructor(
    private val activity: MyMistakesActivity,
    private val record: Records,
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        // 更新本章节错题数量，并查找所属章节以更新父章节数量
        activity.updateListNumCount(record.itemCode)
        activity.getChapterList(record.itemCode)
    }

    override fun onError(e: Throwable) {
        toast("删除失败")
    }
}
