/*
 * Takes the queried list of records for one item code as an untyped value and passes it, with that
 * code, to the activity's removeRecord.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records

import io.reactivex.rxjava3.functions.Consumer

/**
 *
 *
 * Description: 按题目编码移除记录时处理查询到的记录列表
 */
internal class AnswerQuestionActivityRemoveRecordByUserIdAndItemCodeClosure(
    private val activity: AnswerQuestionActivity,
    private val code: String,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // Because of erasure, only the List type is checked here; an element that is not a Records
        // fails later, when it is read.
        @Suppress("UNCHECKED_CAST")
        accept(t as List<Records>)
    }

    fun accept(list: List<Records>) {
        activity.removeRecord(list, code)
    }
}
