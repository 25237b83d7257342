/*
 * Click listener for the confirm action of the update-question-bank dialog. It keeps the activity,
 * the CommonBean given to the dialog and the dialog itself. On click it passes all three, plus the
 * clicked view, to onUpdateDialogConfirm.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.app.Dialog;
import android.view.View;

import com.teldedor.zhuguanyaoshi.network.entity.CommonBean;

public final class MainActivityShowUpdateQuestionBankDialogLambda1 implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final CommonBean commonBean;
    public final Dialog dialog;

    public MainActivityShowUpdateQuestionBankDialogLambda1(MainActivity mainActivity, CommonBean commonBean, Dialog dialog) {
        this.mainActivity = mainActivity;
        this.commonBean = commonBean;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        mainActivity.onUpdateDialogConfirm(commonBean, dialog, view);
    }
}
