package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.Context;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper;

class MainActivityClosure5 extends ChooseKeMuHelper {
    final MainActivity activity;

    MainActivityClosure5(final MainActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper
    public void selectedMoreSecondKeMu() {
        OmasStub.omasVoid(3, new Object[]{this});
    }

    @Override // com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper
    public void switchFirstKeMu() {
        OmasStub.omasVoid(4, new Object[]{this});
    }

    @Override // com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper
    public void switchSecondKeMuSelected(final int index) {
        OmasStub.omasVoid(5, new Object[]{this, index});
    }
}
