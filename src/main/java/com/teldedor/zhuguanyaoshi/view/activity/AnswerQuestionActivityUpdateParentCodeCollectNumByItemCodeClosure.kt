package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 *
 *
 * Description: 更新父级编码收藏数的观察者
 */
class AnswerQuestionActivityUpdateParentCodeCollectNumByItemCodeClosure internal constructor() : CompletableObserver {


    /**
     * Called once the deferred computation completes normally.
     */
    override fun onComplete() {
        // The messages here report a decrease in the parent chapter count, which is the opposite
        // of the Add observer.
        LogUtils.logInfo("减少父章节收藏数成功")
    }

    /**
     * Called once if the deferred computation 'throws' an exception.
     * @param e the exception, not null.
     */
    override fun onError(e: Throwable) {
        // Failure is only logged and the decrement is not retried. A null e.message prints as
        // "null".
        LogUtils.logInfo("减少父章节收藏数失败：" + e.message)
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
