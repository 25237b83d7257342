/*
 * Receives the result of creating the parent chapter's question-number record and stores the
 * returned Long as that record's id on the activity; any error is only logged.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionActivityGenerateParentChapterListNumClosure internal constructor(private val activity: AnswerQuestionActivity) :
    SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        LogUtils.logInfo("生成父章节题号信息失败：" + e.message)
    }

    fun onSuccess(t: Long?) {
        // Safe call: when parentChapterListNum is null, the id is not stored anywhere.
        activity.parentChapterListNum?.id = t
    }

    override fun onSuccess(t: Any) {
        onSuccess(t as Long?)
    }
}
