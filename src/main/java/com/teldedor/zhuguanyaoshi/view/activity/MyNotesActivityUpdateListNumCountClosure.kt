package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 更新list表数量完成
 */
class MyNotesActivityUpdateListNumCountClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(365, arrayOf(this, d))
    }

    override fun onComplete() {
        OmasStub.omasVoid(363, arrayOf(this))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(364, arrayOf(this, e))
    }
}
