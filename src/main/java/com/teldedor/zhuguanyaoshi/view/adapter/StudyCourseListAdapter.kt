/*
 * Binds a course list row so the course whose classParentId equals the video code stored in
 * PreferenceUtils gets red title text and a thin light stroke. Every other row gets dark text and
 * no stroke.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils

/**
 * 课程列表
 */
class StudyCourseListAdapter(layoutId: Int) :
    BaseQuickAdapter<KeMuCourseBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: KeMuCourseBean) {

        holder.setText(R.id.tvItemTabStudyCourseTitle, item.classAsName)

        //当前选中 变色加描边（背景只改本条目的副本）
        val itemBackground = holder.itemView.background.mutate() as GradientDrawable
        // The item layout's background must be a GradientDrawable, or the cast above throws. Both
        // branches set the color and the stroke, because a recycled holder keeps whatever the
        // previous row set.
        if (item.classParentId == PreferenceUtils.getInstance().getVideoCode()){
            holder.setTextColor(R.id.tvItemTabStudyCourseTitle, Color.RED)

            itemBackground.setStroke(1, Color.parseColor("#f1f1f1"))
        } else {
            holder.setTextColor(R.id.tvItemTabStudyCourseTitle, ContextCompat.getColor(context, R.color.black_2d2d2d))
            itemBackground.setStroke(0, Color.TRANSPARENT)
        }

    }
}
