/*
 * Selection handler for one VIP row: it records the plan on MemberCenterActivity, resets every
 * sibling row's stroke and time color, then highlights its own row.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.network.entity.VipBean
import top.androidman.SuperConstraintLayout

internal class MemberCenterActivitySetVipOptionsInlinedForEachLambda1(
    private val itemView: SuperConstraintLayout,
    private val tvTime: TextView,
    private val tvPrice: TextView,
    private val vipBean: VipBean,
    private val memberCenterActivity: MemberCenterActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 记录选中的会员选项
        memberCenterActivity.defaultVipMonth = vipBean.month
        memberCenterActivity.defaultPrice = vipBean.price
        memberCenterActivity.defaultOptionId = vipBean.id
        // 选中项描边变红，其余恢复
        val container = itemView.parent as ViewGroup
        // Walks all children of the shared container, so only the tapped row keeps a red stroke
        // afterwards.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            // Resetting the stroke calls mutate so the change stays on this row's drawable rather
            // than one shared with other rows; each background must be a GradientDrawable or the
            // cast throws.
            child.isSelected = false
            (child.background.mutate() as GradientDrawable).setStroke(1, Color.parseColor("#f1f1f1"))
            child.findViewById<TextView>(R.id.tvItemVipOptionTime)?.setTextColor(Color.BLACK)
        }
        itemView.isSelected = true
        (itemView.background.mutate() as GradientDrawable).setStroke(1, Color.RED)
        tvTime.setTextColor(Color.RED)
        tvPrice.setTextColor(Color.RED)
    }
}
