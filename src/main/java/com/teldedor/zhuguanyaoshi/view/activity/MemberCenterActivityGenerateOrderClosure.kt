package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.view.helper.OrderHelper

class MemberCenterActivityGenerateOrderClosure(private val memberCenterActivity: MemberCenterActivity) :
    OrderHelper.IOrderListener {

    override fun onGenerateOrderSuccess(order: OrderBean) {

    }

}
