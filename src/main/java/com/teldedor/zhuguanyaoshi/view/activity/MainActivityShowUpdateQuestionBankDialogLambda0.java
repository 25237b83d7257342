/*
 * Click listener for the update-question-bank dialog. It passes its Dialog and the clicked view to
 * the static MainActivity.dismissUpdateDialog, so it needs no activity reference.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.app.Dialog;
import android.view.View;


public final class MainActivityShowUpdateQuestionBankDialogLambda0 implements View.OnClickListener {
    public final Dialog dialog;

    public MainActivityShowUpdateQuestionBankDialogLambda0(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.dismissUpdateDialog(dialog, view);
    }
}
