package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation

import io.reactivex.rxjava3.functions.Consumer

// Method bodies are dispatched to OmasStub by index.
internal class AnswerQuestionActivityInitRelationDataClosure<T>(private val activity: AnswerQuestionActivity) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        OmasStub.omasVoid(716, arrayOf<Any?>(this, t))
    }

    fun accept(t: List<ListQuestionRelation?>?) {
        OmasStub.omasVoid(717, arrayOf<Any?>(this, t))
    }
}
