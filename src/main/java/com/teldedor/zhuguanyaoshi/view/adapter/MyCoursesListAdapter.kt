/*
 * Binds each purchased course row with its name, validity text and a cover picture.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.network.entity.MyCourseBean

class MyCoursesListAdapter(layoutId: Int) : BaseQuickAdapter<MyCourseBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: MyCourseBean) {
        holder.setText(R.id.tvItemCourseName, item.className)
        holder.setText(R.id.tvItemCourseTime, "有效期：" + item.effDate)

        val ivItemCoursePicture = holder.getView<ImageView>(R.id.ivItemCoursePicture)
        // Glide loads appHomePicUrl into the cover, showing order_picture until the load
        // completes, tied to the adapter's context.
        Glide.with(context).load(item.appHomePicUrl).placeholder(R.mipmap.order_picture).into(ivItemCoursePicture)
    }
}
