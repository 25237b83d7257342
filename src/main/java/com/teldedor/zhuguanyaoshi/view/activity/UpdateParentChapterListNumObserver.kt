/*
 * Observes a parent chapter update and takes no constructor arguments or state. It ignores its
 * Disposable and reports completion, or the error message, only to the log.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//更新ParentItemcode的，做过试题的数量
class UpdateParentChapterListNumObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        LogUtils.logInfo("更新父章节做过试题的数量成功")
    }

    override fun onError(e: Throwable) {
        LogUtils.logInfo("更新父章节做过试题的数量失败：" + e.message)
    }
}
