package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion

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
        OmasStub.omasVoid(695, arrayOf<Any?>(this, t))
    }

    /**
     * Called once by the Single to set a Disposable on it.
     * @param d the Disposable instance whose [Disposable.dispose] can
     *
     * be called anytime to cancel the connection.
     */
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(693, arrayOf<Any?>(this, d))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(692, arrayOf<Any?>(this, e))
    }



    fun onSuccess(mkQuestion: MKQuestion) {
        OmasStub.omasVoid(694, arrayOf<Any?>(this, mkQuestion))
    }
}
