package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records

import io.reactivex.rxjava3.functions.Consumer

/**
 *
 *
 * Description: 按题目编码移除记录时处理查询到的记录列表
 */
internal class AnswerQuestionActivityRemoveRecordByUserIdAndItemCodeClosure<T>(
    private val activity: AnswerQuestionActivity,
    private val code: String,
) : Consumer<Any?> {

    override fun accept(it: Any?) {
        OmasStub.omasVoid(283, arrayOf<Any?>(this, it))
    }

    fun accept(list: List<Records>) {
        OmasStub.omasVoid(284, arrayOf<Any?>(this, list))
    }
}
