package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityIniListNumDataClosure internal constructor(private val activity: AnswerQuestionActivity):
    SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(767, arrayOf<Any?>(this, d))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(766, arrayOf<Any?>(this, e))
    }

    fun onSuccess(t: ListNum) {
        OmasStub.omasVoid(768, arrayOf<Any?>(this, t))
    }

    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(769, arrayOf<Any?>(this, t))
    }

}
