/*
 * Runs on the thread started by payByAlipay and calls the Alipay SDK's blocking pay with the
 * server's order info. It posts the raw result to the activity's handler with what set to
 * ORDER_PAYMENT_STATUS_SUCCESS whatever the outcome, and handler decides success.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.os.Message

import com.alipay.sdk.app.PayTask
import com.teldedor.zhuguanyaoshi.constant.Constant.ORDER_PAYMENT_STATUS_SUCCESS

internal class WaitToPaymentOrderActivityPayByAlipayAlipayRunnableClosure(private val activity: WaitToPaymentOrderActivity, private val orderInfo: String) : Runnable {
    override fun run() {
        // 构造PayTask 对象
        val alipay = PayTask(activity)
        // 调用支付接口，获取支付结果
        val result = alipay.pay(orderInfo, true)
        val msg = Message()
        msg.what = ORDER_PAYMENT_STATUS_SUCCESS
        msg.obj = result
        activity.handler.sendMessage(msg)
    }
}
