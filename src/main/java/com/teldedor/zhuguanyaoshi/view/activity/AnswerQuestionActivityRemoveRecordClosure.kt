package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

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
        OmasStub.omasVoid(60, arrayOf<Any?>(this))
    }

    /**
     * Called once if the deferred computation 'throws' an exception.
     * @param e the exception, not null.
     */
    override fun onError(e: Throwable) {
        OmasStub.omasVoid(61, arrayOf<Any?>(this, e))
    }

    /**
     * Called once by the Completable to set a Disposable on it.
     * @param d the Disposable instance whose [Disposable.dispose] can
     *
     * be called anytime to cancel the connection.
     */
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(62, arrayOf<Any?>(this, d))
    }
}
