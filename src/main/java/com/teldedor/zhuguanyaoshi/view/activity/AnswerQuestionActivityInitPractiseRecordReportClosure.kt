/*
 * Observer that loads a practice-record header and stores it as the activity's practiseRecord. A
 * failure is only logged, and practiseRecord keeps its previous value.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionActivityInitPractiseRecordReportClosure internal constructor(private val activity: AnswerQuestionActivity) : SingleObserver<Any> {

    override fun onError(e: Throwable) {
        LogUtils.logInfo("读取答题记录表头失败：" + e.message)
    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Only the field is set. The pager and the stored answers are left unchanged.
     */
    fun onSuccess(t: MKQuestion) {
        activity.practiseRecord = t
    }

    override fun onSuccess(t: Any) {
        onSuccess(t as MKQuestion)
    }
}
