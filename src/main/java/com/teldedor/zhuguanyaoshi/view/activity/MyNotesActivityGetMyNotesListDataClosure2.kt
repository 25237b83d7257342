/*
 * Handles failure of the notes list query by logging the message only; the adapter is left
 * untouched.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * 笔记列表数据获取失败
 */
internal object MyNotesActivityGetMyNotesListDataClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtils.logInfo("获取笔记列表失败：" + e.message)
    }
}
