/*
 * Switches the history tab. Clearing the adapter first keeps the old tab's rows from showing while
 * the new query runs. The tab position becomes defaultType directly, and a null tab gives -1,
 * which loads nothing. Reselecting the current tab does not reload.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.android.material.tabs.TabLayout

class PractiseHistoryActivityInitTabClosure internal constructor(private val activity: PractiseHistoryActivity) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        activity.adapter?.setList(null)
        activity.defaultType = tab?.position ?: -1
        activity.getPractiseHistoryList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
