/*
 * Observes a Completable and writes a fixed info log message on completion, ignoring both the
 * Disposable and any error it receives.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionFragmentGenerateRecordClosure3x2 : CompletableObserver {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onComplete() {
        LogUtils.logInfo("全局做题记录添加成功")
    }

    override fun onError(e: Throwable) {

    }
}
