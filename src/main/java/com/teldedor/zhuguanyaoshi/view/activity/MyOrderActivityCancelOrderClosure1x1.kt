/*
 * Handles the cancel-order response. On success it reloads the list through the activity held by
 * the dialog listener, so the cancelled order shows its new state. On failure it toasts the error
 * message and leaves the list unchanged.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast
import okhttp3.ResponseBody

class MyOrderActivityCancelOrderClosure1x1 internal constructor(private val listener: MyOrderActivityCancelOrderClosure) :
    BaseObserver<ResponseBody>() {

    override fun onSuccess(data: ResponseBody) {
        listener.activity.getOrderList()
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.errorMsg)
    }
}
