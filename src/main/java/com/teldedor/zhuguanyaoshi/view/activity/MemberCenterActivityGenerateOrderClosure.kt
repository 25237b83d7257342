/*
 * Receives a created order from OrderHelper and forwards it as JSON to MemberCenterActivity, which
 * parses it back into a separate OrderBean to open the payment page.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.view.helper.OrderHelper

class MemberCenterActivityGenerateOrderClosure(private val memberCenterActivity: MemberCenterActivity) :
    OrderHelper.IOrderListener {

    override fun onGenerateOrderSuccess(order: OrderBean) {
        // 订单生成后前往支付页面
        memberCenterActivity.skipToWaitToPaymentOrderPage(Gson().toJson(order))
    }

}
