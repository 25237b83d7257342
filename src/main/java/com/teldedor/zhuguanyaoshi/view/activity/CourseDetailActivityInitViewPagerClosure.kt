/*
 * Labels each tab as TabLayoutMediator creates it, with the same three titles and order as
 * tabTitles; positions past 2 get no text.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal object CourseDetailActivityInitViewPagerClosure: TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = "课程介绍"
            1 -> tab.text = "课程大纲"
            2 -> tab.text = "老师介绍"
            else -> {}
        }
    }
}
