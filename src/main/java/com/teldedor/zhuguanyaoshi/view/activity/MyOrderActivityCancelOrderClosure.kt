package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.trello.rxlifecycle4.android.ActivityEvent

internal class MyOrderActivityCancelOrderClosure(
    val activity: MyOrderActivity,
    val order: OrderBean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        RetrofitServiceFactory.instance
            .cancelOrder("cancelOrder", order.orderNumber).compose(
                RxSchedulerHelper.activityIoMain(
                    activity,
                    ActivityEvent.DESTROY
                )
            )
            .subscribe(MyOrderActivityCancelOrderClosure1x1(this))
    }

}
