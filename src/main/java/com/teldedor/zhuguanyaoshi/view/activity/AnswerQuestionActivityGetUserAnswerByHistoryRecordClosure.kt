package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Method bodies are dispatched to OmasStub by index.
internal class AnswerQuestionActivityGetUserAnswerByHistoryRecordClosure(activity: AnswerQuestionActivity) :
    MutablePropertyReference0(activity) {
    override fun getOwner(): KDeclarationContainer {
        return OmasStub.omasObject(425, arrayOf<Any?>(this)) as KDeclarationContainer
    }

    override val name: String
        get() = OmasStub.omasObject(424, arrayOf<Any?>(this)) as String

    override fun getSignature(): String {
        return OmasStub.omasObject(426, arrayOf<Any?>(this)) as String
    }

    override fun get(): Any? {
        return OmasStub.omasObject(423, arrayOf<Any?>(this))
    }

    override fun set(value: Any?) {
        OmasStub.omasVoid(427, arrayOf<Any?>(this, value))
    }
}
