/*
 * Consumer that passes fetched answer Records to processQuestionIds; null entries are dropped, and
 * a null list is passed as an empty list.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records

import io.reactivex.rxjava3.functions.Consumer

internal class AnswerQuestionActivityGenerateQuestionIdsClosure(private val activity: AnswerQuestionActivity) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        accept(t as List<Records?>?)
    }

    fun accept(t: List<Records?>?) {
        activity.processQuestionIds(t?.filterNotNull() ?: emptyList())
    }
}
