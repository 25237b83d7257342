/*
 * Tab listener for MainActivity's bottom bar. It swaps the icon and text colour of the tab being
 * selected or left, using the shared position-indexed arrays, and moves the pager to the selected
 * position.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.databinding.ActivityMainBinding;
import com.teldedor.zhuguanyaoshi.databinding.LayoutTabMainCustomViewBinding;

class MainActivityClosure7 implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    MainActivityClosure7(final MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabReselected(final TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabSelected(final TabLayout.Tab tab) {
        // bind attaches to the custom view already inside the tab, so the view on screen changes
        // rather than a new copy.
        LayoutTabMainCustomViewBinding tabBinding = LayoutTabMainCustomViewBinding.bind(tab.getCustomView());
        tabBinding.ivTabMainCustomView.setImageResource(MainActivity.getTabSelectedIcons()[tab.getPosition()]);
        tabBinding.tvTabMainCustomView.setTextColor(ContextCompat.getColor(activity, R.color.main_blue));
        ((ActivityMainBinding) MainActivity.bindingOf(activity)).vpMain.setCurrentItem(tab.getPosition(), false);
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabUnselected(final TabLayout.Tab tab) {
        LayoutTabMainCustomViewBinding tabBinding = LayoutTabMainCustomViewBinding.bind(tab.getCustomView());
        tabBinding.ivTabMainCustomView.setImageResource(MainActivity.getTabUnselectedIcons()[tab.getPosition()]);
        tabBinding.tvTabMainCustomView.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
    }
}
