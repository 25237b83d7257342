package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityInitRelationDataClosure3 internal constructor(private  val activity: AnswerQuestionActivity) : SingleObserver<Any> {
    override fun onError(e: Throwable) {
        OmasStub.omasVoid(645, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(646, arrayOf<Any?>(this, d))
    }

    fun onSuccess(mkQuestion: MKQuestion) {
        OmasStub.omasVoid(647, arrayOf<Any?>(this, mkQuestion))
    }

    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(648, arrayOf<Any?>(this, t))
    }
}
