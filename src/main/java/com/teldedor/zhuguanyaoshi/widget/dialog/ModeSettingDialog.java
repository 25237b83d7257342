/*
 * Shows a full-width bottom dialog with two buttons and maps them onto an ACommonConfirmMode
 * callback. The daytime button calls onConfirm, the light button calls onCancel, and each then
 * dismisses. create inflates the view and registers this object as the click handler; show builds
 * a fresh CustomDialog from the builder, which the dismiss calls in onClick rely on.
 */
package com.teldedor.zhuguanyaoshi.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.common.widgets.dialog.CustomDialog;
import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmMode;

public class ModeSettingDialog implements View.OnClickListener {

    /**
     * 上下文
     **/
    private Context context;
    /**
     * 自定义构造器
     **/
    private CustomDialog.Builder dialogBuilder;
    /**
     * 布局管理器
     **/
    private LayoutInflater layoutInflater;
    /**
     * 自定义dialog
     **/
    private CustomDialog dialog;
    /**
     * Optional; when null, either button only closes the dialog.
     */
    private ACommonConfirmMode confirmListener;

    /**
     * 创建对象
     */
    public static ModeSettingDialog create(Context context) {
        return new ModeSettingDialog(context);
    }

    private ModeSettingDialog(Context context) {
        this.context = context;
        this.dialogBuilder = new CustomDialog.Builder(context).setFullWidth().setShowFromBottom(true);
        layoutInflater = LayoutInflater.from(context);
        initDialog();
    }


    private void initDialog() {
        View dialogView = layoutInflater.inflate(R.layout.dialog_answer_setting, null);
        // Both buttons share this object as their click handler and are told apart by view id in
        // onClick.
        Button btnDaytime = dialogView.findViewById(R.id.btnDaytime);
        Button btnLight = dialogView.findViewById(R.id.btnLight);
        btnDaytime.setOnClickListener(this);
        btnLight.setOnClickListener(this);
        dialogBuilder.setContentView(dialogView);
    }

    /**
     * 设置回调,可选
     */
    public ModeSettingDialog setListener(ACommonConfirmMode listener) {
        this.confirmListener = listener;
        return this;
    }


    /**
     * 显示dialog
     */
    public void show() {
        // The dialog field is assigned only here, and the dismiss calls in onClick read it.
        dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDaytime:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dialog.dismiss();
                break;
            // This button's choice is reported through onCancel, since the callback offers no
            // third hook.
            case R.id.btnLight:
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
                dialog.dismiss();
                break;
        }
    }
}
