/*
 * Shows a full-width dialog from the bottom with two radio groups, one for the question mode and
 * one for the number of questions per session. Options are matched by view tag. The setDefault
 * methods check the button whose tag equals the given value. The confirm button reads the checked
 * buttons' tags back into the static fields of ConstantUtils, then notifies the listener and
 * dismisses the dialog. Call create, then any setters, then show; the view is built once in the
 * constructor, but the dialog itself is created only in show.
 */
package com.teldedor.zhuguanyaoshi.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.common.widgets.dialog.CustomDialog;
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils;

/**
 * 做题模式、每次做题数量设置
 */
public class QuestionModeDialog implements View.OnClickListener {

    /**
     * 自定义构造器
     **/
    private CustomDialog.Builder dialogBuilder;
    /**
     * 自定义dialog
     **/
    private CustomDialog dialog;
    private RadioGroup rgQuestionMode;
    private RadioGroup rgQuestionCount;
    private IQuestionModeSelectedListener selectedListener;

    public interface IQuestionModeSelectedListener {
        void onQuestionModeSelected();
    }

    /**
     * 创建对象
     */
    public static QuestionModeDialog create(Context context) {
        return new QuestionModeDialog(context);
    }

    private QuestionModeDialog(Context context) {
        this.dialogBuilder = new CustomDialog.Builder(context).setFullWidth().setShowFromBottom(true);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_question_mode, null);
        rgQuestionMode = dialogView.findViewById(R.id.rgQuestionMode);
        rgQuestionCount = dialogView.findViewById(R.id.rgQuestionCount);
        dialogView.findViewById(R.id.btnQuestionModeSure).setOnClickListener(this);
        dialogBuilder.setContentView(dialogView);
    }

    /**
     * 默认选中的做题数量
     */
    public QuestionModeDialog setDefaultCountType(String countType) {
        check(rgQuestionCount, countType);
        return this;
    }

    /**
     * 默认选中的做题模式
     */
    public QuestionModeDialog setDefaultModeType(int modeType) {
        // The mode is an int but tags are strings, so it is converted first. For example, mode 2
        // checks the button tagged "2"; a value with no matching tag leaves the group unchanged.
        check(rgQuestionMode, String.valueOf(modeType));
        return this;
    }

    public QuestionModeDialog setSelectedListener(IQuestionModeSelectedListener listener) {
        this.selectedListener = listener;
        return this;
    }

    /**
     * 显示dialog
     */
    public void show() {
        dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // 保存选中的模式和数量
        String mode = checkedTag(rgQuestionMode);
        // null means no mode button is checked, so the stored mode stays as it was. parseInt
        // throws NumberFormatException if the checked button's tag is not numeric.
        if (mode != null) {
            ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE = Integer.parseInt(mode);
        }
        String count = checkedTag(rgQuestionCount);
        if (count != null) {
            // The count is stored as the tag string itself, for example "20".
            ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT = count;
        }
        if (selectedListener != null) {
            selectedListener.onQuestionModeSelected();
        }
        // dialog is assigned only in show, so a click before show would throw NullPointerException
        // here.
        dialog.dismiss();
    }

    private static void check(RadioGroup group, String tag) {
        // findViewWithTag searches the group for a view whose tag equals the string. If none
        // matches, nothing is checked and the previous selection stays.
        View button = group.findViewWithTag(tag);
        if (button != null) {
            group.check(button.getId());
        }
    }

    private static String checkedTag(RadioGroup group) {
        // getCheckedRadioButtonId returns -1 when nothing is checked; findViewById finds no view
        // for that id, so the method returns null. The tag is cast to String, so every option
        // button must carry a string tag.
        View button = group.findViewById(group.getCheckedRadioButtonId());
        return button == null ? null : (String) button.getTag();
    }
}
