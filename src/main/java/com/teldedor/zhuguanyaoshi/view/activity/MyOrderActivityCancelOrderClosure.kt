/*
 * Runs when the dialog's confirm button is pressed. It sends a cancel request for the chosen
 * order's number. The response observer reads activity back from this listener so it can reload
 * the order list.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.api.APIService

internal class MyOrderActivityCancelOrderClosure(
    val activity: MyOrderActivity,
    val order: OrderBean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        NetworkRequestUtils.getInstance().relationActivity(activity).getService(APIService::class.java)
            .cancelOrder("cancelOrder", order.orderNumber).compose(
                NetworkRequestUtils.getInstance().schedulersTransform(
                    MyOrderActivityCancelOrderClosure1x1(this)
                )
            )
    }

}
