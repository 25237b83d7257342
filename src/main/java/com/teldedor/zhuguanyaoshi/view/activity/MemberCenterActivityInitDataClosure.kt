package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View

internal class MemberCenterActivityInitDataClosure(private val memberCenterActivity: MemberCenterActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {

    }
}
