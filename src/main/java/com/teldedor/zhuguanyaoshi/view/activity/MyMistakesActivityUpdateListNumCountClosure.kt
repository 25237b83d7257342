package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class MyMistakesActivityUpdateListNumCountClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(576, arrayOf(this, d))
    }

    override fun onComplete() {
        OmasStub.omasVoid(574, arrayOf(this))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(575, arrayOf(this, e))
    }
}
