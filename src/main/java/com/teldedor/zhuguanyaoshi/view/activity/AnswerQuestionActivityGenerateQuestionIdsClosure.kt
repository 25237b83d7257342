package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records

import io.reactivex.rxjava3.functions.Consumer

// Method bodies are dispatched to OmasStub by index.
internal class AnswerQuestionActivityGenerateQuestionIdsClosure<T>(private val activity: AnswerQuestionActivity) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        OmasStub.omasVoid(229, arrayOf<Any?>(this, t))
    }

    fun accept(t: List<Records?>?) {
        OmasStub.omasVoid(230, arrayOf<Any?>(this, t))
    }
}
