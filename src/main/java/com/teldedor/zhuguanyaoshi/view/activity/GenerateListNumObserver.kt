/*
 * Writes the id returned by inserting the chapter count row onto the activity's listNum. On
 * failure it only logs, and listNum keeps its earlier id.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:生成题号相关信息
class GenerateListNumObserver(private val activity: AnswerQuestionActivity) : SingleObserver<Long> {
    override fun onSubscribe(d: Disposable) {
    }
    override fun onSuccess(id: Long) {
        // Does nothing when listNum has been set back to null.
        activity.listNum?.id = id
    }
    override fun onError(e: Throwable) {
        LogUtils.logInfo("生成题号信息失败：" + e.message)
    }
}
