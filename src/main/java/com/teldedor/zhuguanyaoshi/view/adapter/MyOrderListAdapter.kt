/*
 * Binds each order row with number, title, date, total amount and picture, and hides the cancel
 * and pay buttons for status 1.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean

class MyOrderListAdapter(layoutId: Int) : BaseQuickAdapter<OrderBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.setText(R.id.tvItemOrderListOrderNumber, item.orderNo)
        holder.setText(R.id.tvItemOrderListOrderTitle, item.orderTitle)
        holder.setText(R.id.tvItemOrderListOrderTime, item.orderDate)
        holder.setText(R.id.tvItemOrderListPrice, "合计：￥" + item.amount)

        // setGone with true hides the view, so both buttons show for every status except 1.
        holder.setGone(R.id.btnItemOrderListCancel, item.status == 1)
        holder.setGone(R.id.btnItemOrderListPayment, item.status == 1)

        // Only orderType "3" loads orderIcon remotely, with order_picture as placeholder during
        // the load; other types fall back to the local order_picture.
        if (item.orderType == "3") {
            val ivItemOrderPicture = holder.getView<ImageView>(R.id.ivItemOrderPicture)
            Glide.with(context).load(item.orderIcon).placeholder(R.mipmap.order_picture).into(ivItemOrderPicture)
        } else {
            // 复用的条目不保留上一订单的图片
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivItemOrderPicture))
            holder.setImageResource(R.id.ivItemOrderPicture, R.mipmap.order_picture)
        }
    }
}
