/*
 * Error consumer for the row fetch. It holds no state, so one shared object serves every
 * subscription and shows a retry toast.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.blankj.utilcode.util.ToastUtils
import io.reactivex.rxjava3.functions.Consumer

internal object ListNumActivityGetListNumClosure2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ToastUtils.showShort("请稍后再试~")
    }

}
