package com.teldedor.zhuguanyaoshi.view.activity;

import com.google.android.material.tabs.TabLayout;
import com.omes.scorpion.OmasStub;

class MainActivityClosure7 implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    MainActivityClosure7(final MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabReselected(final TabLayout.Tab tab) {
        OmasStub.omasVoid(10, new Object[]{this, tab});
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabSelected(final TabLayout.Tab tab) {
        OmasStub.omasVoid(11, new Object[]{this, tab});
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabUnselected(final TabLayout.Tab tab) {
        OmasStub.omasVoid(12, new Object[]{this, tab});
    }
}
