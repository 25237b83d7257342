package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 笔记删除完成
 */
class MyNotesActivityDeleteCollectionsClosure internal constructor(
    private val activity: MyNotesActivity,
    private val note: Notes,
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(388, arrayOf(this, d))
    }

    override fun onComplete() {
        OmasStub.omasVoid(386, arrayOf(this))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(387, arrayOf(this, e))
    }
}
