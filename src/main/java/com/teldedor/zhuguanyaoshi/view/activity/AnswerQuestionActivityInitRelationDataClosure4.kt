package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityInitRelationDataClosure4 internal constructor(private val activity: AnswerQuestionActivity) : SingleObserver<Any> {
    override fun onError(e: Throwable) {
        OmasStub.omasVoid(174, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(175, arrayOf<Any?>(this, d))
    }

    fun onSuccess(mkQuestion: MKQuestion) {
        OmasStub.omasVoid(176, arrayOf<Any?>(this, mkQuestion))
    }

    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(177, arrayOf<Any?>(this, t))
    }
}
