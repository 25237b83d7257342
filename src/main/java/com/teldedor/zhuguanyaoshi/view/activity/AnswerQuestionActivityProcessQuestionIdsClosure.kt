package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

// Method bodies are dispatched to OmasStub by index.
class AnswerQuestionActivityProcessQuestionIdsClosure internal constructor(private val activity: AnswerQuestionActivity) :
    BaseObserver() {
    override fun onSuccess(t: Any) {
        OmasStub.omasVoid(643, arrayOf<Any?>(this, t))
    }

    fun onSuccess(data: List<ListQuestionRelation?>?) {
        OmasStub.omasVoid(644, arrayOf<Any?>(this, data))
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        OmasStub.omasVoid(642, arrayOf<Any?>(this, e))
    }
}
