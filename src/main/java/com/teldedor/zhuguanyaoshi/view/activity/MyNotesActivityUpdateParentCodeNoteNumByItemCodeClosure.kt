/*
 * Logs whether updating a parent chapter's note count completed; it holds no state. The internal
 * constructor limits creation to this module.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 更新父接口完成
 */
class MyNotesActivityUpdateParentCodeNoteNumByItemCodeClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        LogUtils.logInfo("父章节笔记数量已更新")
    }

    override fun onError(e: Throwable) {
        LogUtils.logInfo("父章节笔记数量更新失败：" + e.message)
    }
}
