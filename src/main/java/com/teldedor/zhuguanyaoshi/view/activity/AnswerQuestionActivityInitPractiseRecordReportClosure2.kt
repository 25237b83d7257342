package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityInitPractiseRecordReportClosure2 internal constructor(private val activity: AnswerQuestionActivity) :
    SingleObserver<Any> {

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(638, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(639, arrayOf<Any?>(this, d))
    }

    fun onSuccess(t: MKQuestion) {
        OmasStub.omasVoid(640, arrayOf<Any?>(this, t))
    }

    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(641, arrayOf<Any?>(this, t))
    }
}
