package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import android.widget.TextView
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

    }
}
