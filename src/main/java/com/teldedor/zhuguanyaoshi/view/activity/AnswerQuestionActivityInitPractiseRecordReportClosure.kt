package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityInitPractiseRecordReportClosure internal constructor(private val activity: AnswerQuestionActivity) : SingleObserver<Any> {

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(410, arrayOf<Any?>(this, e))
    }

    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(411, arrayOf<Any?>(this, d))
    }

    fun onSuccess(t: MKQuestion) {
        OmasStub.omasVoid(412, arrayOf<Any?>(this, t))
    }

    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(413, arrayOf<Any?>(this, t))
    }
}
