/*
 * ChooseKeMuHelper behind MainActivity's subject popup: it turns "more", "switch first-level" and
 * "pick one" into a chooser launch or a direct subject change.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.Context;
import android.content.Intent;

import com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper;

class MainActivityClosure5 extends ChooseKeMuHelper {
    final MainActivity activity;

    MainActivityClosure5(final MainActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper
    public void selectedMoreSecondKeMu() {
        // 在当前一级科目下选择更多二级科目
        Intent intent = new Intent(context, ChooseKeMuActivity.class);
        // Passes the current first-level code and the current list so the chooser starts from the
        // present selection; the result arrives in onStartSwitchKeMuResult.
        intent.putExtra(ChooseKeMuActivity.KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE, MainActivity.defaultFirstKeMuTypeCodeOf(activity));
        intent.putExtra(ChooseKeMuActivity.KEY_SELECTED_KE_MU_LIST, MainActivity.secondKeMuListOf(activity));
        MainActivity.switchKeMuLauncherOf(activity).launch(intent);
    }

    @Override // com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper
    public void switchFirstKeMu() {
        // Launched without extras; the result callback replaces the first-level code, the list and
        // the current subject.
        MainActivity.chooseKeMuLauncherOf(activity).launch(new Intent(context, ChooseKeMuActivity.class));
    }

    @Override // com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper
    public void switchSecondKeMuSelected(final int index) {
        // The index is the popup position, which lines up with secondKeMuList because the popup
        // adapter is filled from that list.
        MainActivity.setKeMuChanged(activity, MainActivity.secondKeMuListOf(activity).get(index));
    }
}
