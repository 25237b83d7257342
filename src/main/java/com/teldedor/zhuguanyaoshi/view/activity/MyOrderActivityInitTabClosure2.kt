package com.teldedor.zhuguanyaoshi.view.activity

import com.google.android.material.tabs.TabLayout

class MyOrderActivityInitTabClosure2 internal constructor(private val activity: MyOrderActivity) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        activity.defaultOrderType = tab?.position ?: -1
        activity.getOrderList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
