/*
 * Logs whether saving the practice record header succeeded; the activity's practice save
 * subscribes it, and neither outcome changes any state.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:插入或更新答题记录表头
class PractiseHistoryObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        LogUtils.logInfo("答题记录表头保存成功")
    }

    override fun onError(e: Throwable) {
        LogUtils.logInfo("答题记录表头保存失败：" + e.message)
    }
}
