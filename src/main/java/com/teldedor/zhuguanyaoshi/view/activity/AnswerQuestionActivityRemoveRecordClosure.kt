package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 *
 *
 * Description: 完成移除记录的观察者
 */
class AnswerQuestionActivityRemoveRecordClosure internal constructor(private val activity: AnswerQuestionActivity) : CompletableObserver {
    /**
     * Called once the deferred computation completes normally.
     */
    override fun onComplete() {
        //答题记录已清空，重新加载试题
        activity.initQuestionData(activity.questionMode, activity.questionSingle)
    }

    /**
     * Called once if the deferred computation 'throws' an exception.
     * @param e the exception, not null.
     */
    override fun onError(e: Throwable) {
        // On failure the questions are not reloaded, because only onComplete calls
        // initQuestionData. A null e.message prints as "null".
        LogUtils.logInfo("删除答题记录失败：" + e.message)
    }

    /**
     * Called once by the Completable to set a Disposable on it.
     * @param d the Disposable instance whose [Disposable.dispose] can
     *
     * be called anytime to cancel the connection.
     */
    override fun onSubscribe(d: Disposable) {
    }
}
