package com.teldedor.zhuguanyaoshi.view.activity;

import android.app.Dialog;
import android.view.View;

import com.omes.scorpion.OmasStub;

public final class MainActivityLambda0 implements View.OnClickListener {
    public final Dialog dialog;

    public MainActivityLambda0(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OmasStub.omasVoid(13, new Object[]{this, view});
    }
}
