/*
 * Consumer for freshly fetched question relations. The non-null entries become the activity's
 * fragments, the pager is built, and then an empty MKQuestion is passed to generatePractiseRecord.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation

import io.reactivex.rxjava3.functions.Consumer

internal class AnswerQuestionActivityInitRelationDataClosure(private val activity: AnswerQuestionActivity) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        accept(t as List<ListQuestionRelation?>?)
    }

    fun accept(t: List<ListQuestionRelation?>?) {
        // A null list is passed on as an empty list. setFragments runs before initViewPager.
        activity.setFragments(t?.filterNotNull() ?: emptyList())
        activity.initViewPager()
        activity.generatePractiseRecord(MKQuestion())
    }
}
