package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityIniListNumDataClosure2 internal constructor(private val activity: AnswerQuestionActivity) :
    SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(130, arrayOf<Any?>(this, d))
    }

    fun onSuccess(t: ListNum) {
        OmasStub.omasVoid(131, arrayOf<Any?>(this, t))
    }

    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(132, arrayOf<Any?>(this, t))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(129, arrayOf<Any?>(this, e))
    }
}
