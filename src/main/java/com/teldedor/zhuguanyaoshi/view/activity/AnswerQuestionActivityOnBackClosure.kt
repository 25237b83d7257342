package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityOnBackClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(541, arrayOf<Any?>(this, d))
    }

    override fun onComplete() {
        OmasStub.omasVoid(539, arrayOf<Any?>(this))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(540, arrayOf<Any?>(this, e))
    }
}
