package com.teldedor.zhuguanyaoshi.view.activity

import com.google.android.material.tabs.TabLayout
import com.teldedor.zhuguanyaoshi.constant.BusinessConstants

class ListNumActivitySetTabLayoutClosure internal constructor(
    private val activity: ListNumActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.text.toString()) {
            BusinessConstants.SPECIAL_ONE -> {
                activity.typeListNum = BusinessConstants.TYPE_CLASSIFY_ONE
            }
            BusinessConstants.SPECIAL_TWO -> {
                activity.typeListNum = BusinessConstants.TYPE_CLASSIFY_TWO
            }
            BusinessConstants.SPECIAL_THREE -> {
                activity.typeListNum = BusinessConstants.TYPE_CLASSIFY_THREE
            }
            BusinessConstants.SPECIAL_FOUR -> {
                activity.typeListNum = BusinessConstants.TYPE_CLASSIFY_FOUR
            }
            BusinessConstants.SPECIAL_FIVE -> {
                activity.typeListNum = BusinessConstants.TYPE_CLASSIFY_FIVE
            }
        }
        activity.getChapterList()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }


}
