package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityGeneratePractiseRecordClosure internal constructor(private val activity: AnswerQuestionActivity): SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(170, arrayOf<Any?>(this, d))
    }

    fun onSuccess(t: Long?) {
        OmasStub.omasVoid(171, arrayOf<Any?>(this, t))
    }

    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(172, arrayOf<Any?>(this, t))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(169, arrayOf<Any?>(this, e))
    }

}
