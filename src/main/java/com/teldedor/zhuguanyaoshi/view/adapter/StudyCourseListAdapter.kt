package com.teldedor.zhuguanyaoshi.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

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

        //当前选中 变色加描边
        if (item.classParentId == PreferenceUtils.getInstance().getVideoCode()){
            holder.setTextColor(R.id.tvItemTabStudyCourseTitle, Color.RED)

            val recceBackground = holder.itemView.background as GradientDrawable
            recceBackground.setStroke(1, Color.parseColor("#f1f1f1"))
        }

    }
}
