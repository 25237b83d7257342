package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 错题删除完成
 */
class MyMistakesActivityDeleteCollectionsClosure internal constructor(
    private val activity: MyMistakesActivity,
    private val record: Records,
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(156, arrayOf(this, d))
    }

    override fun onComplete() {
        OmasStub.omasVoid(154, arrayOf(this))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(155, arrayOf(this, e))
    }
}
