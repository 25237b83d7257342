/*
 * When a tab is selected, it sets the order filter from the tab position and fetches the list
 * again. Unselect and reselect do nothing, so tapping the current tab does not reload. A null tab
 * counts as position 0, which is the all filter.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.android.material.tabs.TabLayout

class MyOrderActivityInitTabClosure2 internal constructor(private val activity: MyOrderActivity) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // 标签位置 0/1/2 对应 全部(-1)/待支付(0)/已支付(1)
        activity.defaultOrderType = (tab?.position ?: 0) - 1
        activity.getOrderList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
