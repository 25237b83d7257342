/*
 * Handles failure of the wrong-answer list query by logging the message only; the adapter is left
 * untouched.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils
import io.reactivex.rxjava3.functions.Consumer

/**
 * 错题列表数据获取失败
 */
internal object MyMistakesActivityGetMyMistakeListDataClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtils.logInfo("获取错题列表失败：" + e.message)
    }
}
