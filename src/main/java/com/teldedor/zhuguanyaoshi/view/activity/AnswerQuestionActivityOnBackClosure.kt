/*
 * Completion observer used when an unanswered practice record is deleted on leaving. Success and
 * failure are only logged.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionActivityOnBackClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        LogUtils.logInfo("未作答，已删除本次练习记录")
    }

    override fun onError(e: Throwable) {
        LogUtils.logInfo("删除练习记录失败：" + e.message)
    }
}
