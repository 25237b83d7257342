package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.functions.Consumer

// Method bodies are dispatched to OmasStub by index.
internal object AnswerQuestionActivityGenerateQuestionIdsClosure2 : Consumer<Any?> {
    override fun accept(t: Any?) {
        OmasStub.omasVoid(568, arrayOf<Any?>(this, t))
    }

    fun accept(t: Throwable?) {
        OmasStub.omasVoid(569, arrayOf<Any?>(this, t))
    }
}
