package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityGenerateParentChapterListNumClosure internal constructor(private val activity: AnswerQuestionActivity) :
    SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(737, arrayOf<Any?>(this, d))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(736, arrayOf<Any?>(this, e))
    }

    fun onSuccess(t: Long?) {
        OmasStub.omasVoid(738, arrayOf<Any?>(this, t))
    }

    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(739, arrayOf<Any?>(this, t))
    }
}
