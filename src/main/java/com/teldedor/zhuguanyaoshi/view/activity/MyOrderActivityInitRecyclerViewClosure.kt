/*
 * Sends taps on a row's payment and cancel buttons back to the activity.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean

internal class MyOrderActivityInitRecyclerViewClosure(private val activity: MyOrderActivity) :
    OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast holds because the adapter is only filled with OrderBean lists by setListData. A
        // click from any other view id falls through the when and does nothing.
        val order = adapter.getItem(position) as OrderBean
        when (view.id) {
            R.id.btnItemOrderListPayment -> activity.paymentOrder(order)
            R.id.btnItemOrderListCancel -> activity.cancelOrder(order)
        }
    }

}
