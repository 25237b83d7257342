/*
 * Receives the order that OrderHelper.create produced for the course and opens its payment page
 * through the activity; this class handles only the success callback.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.view.helper.OrderHelper

class CourseDetailActivityDoBuyCourseClosure3(private val activity: CourseDetailActivity): OrderHelper.IOrderListener {
    /**
     * 生成订单号成功。
     */
    override fun onGenerateOrderSuccess(order: OrderBean) {
        // 跳转支付页面。
        activity.skipToWaitToPaymentOrderPage(order)
    }
}
