/*
 * Stateless error consumer for loading questions. It casts the value to Throwable, logs its
 * message and shows a fixed failure toast.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.utils.LogUtils
import com.teldedor.zhuguanyaoshi.utils.toast

import io.reactivex.rxjava3.functions.Consumer

internal object AnswerQuestionActivityInitRelationDataClosure2 : Consumer<Any?> {
    override fun accept(t: Any?) {
        accept(t as Throwable?)
    }

    fun accept(t: Throwable?) {
        LogUtils.logInfo("试题加载失败：" + t?.message)
        toast("试题加载失败")
    }
}
