/*
 * Observes one collection's removal. When the removal is subscribed, it asks the activity to
 * update the list-row count. Once the removal completes, it looks up the chapter to update the
 * parent count; removal errors are ignored.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class MyCollectionActivityDeleteCollectionsClosure(private val activity: MyCollectionActivity, private val collection: Collection): CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        // 更新单条数据的收藏量
        activity.updateListNumCount(collection.getItemCode())
    }

    override fun onComplete() {
        // 查找所属章节，用于更新父记录的收藏量
        activity.getChapterList(collection.getItemCode())
    }

    override fun onError(e: Throwable) {}
}
