/*
 * Receives the server's Alipay pay-order reply as a raw body, parses it into a JSON object and
 * passes it to performAliPayment. A body that cannot be read or parsed only prints a stack trace,
 * so the user sees nothing. A failed request shows its error text as a toast.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.QuestionApplication
import com.teldedor.zhuguanyaoshi.common.utils.Utils
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import java.io.IOException

class WaitToPaymentOrderActivityDoZhiFuBaoPayInlinedLetLambda1(private val activity: WaitToPaymentOrderActivity) : BaseObserver<ResponseBody>() {
    override fun onSuccess(data: ResponseBody) {
        try {
            val jsonObject = JSONObject(data.string())
            try {
                // performAliPayment only starts a worker thread, so this call returns before the
                // payment finishes.
                activity.performAliPayment(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        Utils.showToast(QuestionApplication.getInstance(), e.message)
    }
}
