/*
 * Observes the parent chapter count update, which ends the chain one wrong-answer deletion starts;
 * success and failure are only logged, and nothing reaches the user.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class MyMistakesActivityUpdateParentCodeMistakeNumByItemCodeClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        LogUtils.logInfo("父章节错题数量已更新")
    }

    override fun onError(e: Throwable) {
        LogUtils.logInfo("父章节错题数量更新失败：" + e.message)
    }
}
