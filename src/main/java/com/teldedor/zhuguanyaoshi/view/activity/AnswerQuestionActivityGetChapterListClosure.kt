package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean

import io.reactivex.rxjava3.functions.Consumer

// Method bodies are dispatched to OmasStub by index.
internal class AnswerQuestionActivityGetChapterListClosure<T>(private val activity: AnswerQuestionActivity, private val opt: String) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        OmasStub.omasVoid(750, arrayOf<Any?>(this, t))
    }

    fun accept(t: List<ListBean?>?) {
        OmasStub.omasVoid(751, arrayOf<Any?>(this, t))
    }
}
