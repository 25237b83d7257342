/*
 * Reacts to a tab change by storing the new tab's typeId and rebuilding the list for that subject.
 * Unselecting or reselecting a tab does nothing, so tapping the current tab does not refresh it.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.android.material.tabs.TabLayout

class ListNumActivitySetTabLayoutClosure internal constructor(
    private val activity: ListNumActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // 切换专项
        activity.typeId = tab.tag as String?
        activity.getChapterList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }


}
