/*
 * Logs whether deleting a practice record header succeeded or failed; it holds no state and
 * changes nothing else.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:删除答题记录表头
class DeleteMkQuestionObserver() :
        CompletableObserver {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onComplete() {
            LogUtils.logInfo("删除答题记录表头成功")
        }

        override fun onError(e: Throwable) {
            LogUtils.logInfo("删除答题记录表头失败：" + e.message)
        }
    }
