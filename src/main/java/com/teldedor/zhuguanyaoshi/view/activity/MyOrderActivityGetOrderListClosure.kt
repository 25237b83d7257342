/*
 * Handles the order-list response. The body is read once as a string, passed through
 * Base64CompressUtil.uncompress, and the resulting JSON goes to setListData. On failure it toasts
 * the error message and keeps the current rows.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast
import okhttp3.ResponseBody

class MyOrderActivityGetOrderListClosure internal constructor(private val activity: MyOrderActivity) :
    BaseObserver<ResponseBody>() {

    override fun onSuccess(data: ResponseBody) {
        val jsonStr = Base64CompressUtil.uncompress(data.string())
        activity.setListData(jsonStr)
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.errorMsg)
    }
}
