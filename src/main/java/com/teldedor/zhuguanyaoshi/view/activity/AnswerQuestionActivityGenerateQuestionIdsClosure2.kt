/*
 * Stateless error consumer for the answer-record query: it casts the value to Throwable and logs
 * its message, which is null when absent.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.functions.Consumer

internal object AnswerQuestionActivityGenerateQuestionIdsClosure2 : Consumer<Any?> {
    override fun accept(t: Any?) {
        accept(t as Throwable?)
    }

    fun accept(t: Throwable?) {
        LogUtils.logInfo("查询答题记录失败：" + t?.message)
    }
}
