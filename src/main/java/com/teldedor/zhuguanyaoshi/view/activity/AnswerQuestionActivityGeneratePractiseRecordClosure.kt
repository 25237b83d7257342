/*
 * Receives the id of a newly created practice-record header and then asks the activity to load
 * that record's report; errors are only logged.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionActivityGeneratePractiseRecordClosure internal constructor(private val activity: AnswerQuestionActivity): SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    fun onSuccess(t: Long?) {
        // A null id is stored as 0L before initPractiseRecordReport runs, so the report loads with
        // whatever mkquestionId now holds.
        activity.mkquestionId = t ?: 0L
        activity.initPractiseRecordReport()
    }

    override fun onSuccess(t: Any) {
        onSuccess(t as Long?)
    }

    override fun onError(e: Throwable) {
        LogUtils.logInfo("生成答题记录表头失败：" + e.message)
    }

}
