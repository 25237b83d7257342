package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 *
 *
 * Description: 按题目编码移除记录时查询题目的观察者
 */
class AnswerQuestionActivityRemoveRecordByUserIdAndItemCodeClosure2 internal constructor(
    private val activity: AnswerQuestionActivity,
    private val code: String) : SingleObserver<Any?> {


    /**
     * Called once the deferred computation completes normally.
     *
     * @param t the value
     */
    override fun onSuccess(t: Any?) {
        // A null value or one that is not an MKQuestion throws here instead of reaching the
        // delete.
        onSuccess(t as MKQuestion)
    }

    /**
     * Called once by the Single to set a Disposable on it.
     * @param d the Disposable instance whose [Disposable.dispose] can
     *
     * be called anytime to cancel the connection.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Every error, not only an empty query, is logged as having no unfinished practice record, and
     * nothing is deleted.
     */
    override fun onError(e: Throwable) {
        LogUtils.logInfo(code + "没有未完成的练习记录")
    }



    fun onSuccess(mkQuestion: MKQuestion) {
        activity.deleteMkQuestion(mkQuestion)
    }
}
