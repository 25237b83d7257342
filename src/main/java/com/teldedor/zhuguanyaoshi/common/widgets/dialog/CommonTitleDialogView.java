/*
 * Builds a rounded white dialog body in code as a vertical stack: a title row with an optional
 * close mark, a message area, and a row of two equal buttons. The close mark and the left button
 * both go to one cancel path, and the right button goes to confirm. Each of these three button
 * clicks reads the single listener field at click time. The public setters return this, so a
 * caller can chain showDelete, setMessage and setListener in any order after construction.
 */
package com.teldedor.zhuguanyaoshi.common.widgets.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldedor.zhuguanyaoshi.utils.AndroidUtils;
import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmMode;

/**
 * 带标题的提示框内容：标题、内容（可含链接）、右上角关闭、不同意/同意按钮
 */
public class CommonTitleDialogView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvDelete;
    /**
     * May stay null; each click handler checks it when the click happens, so a click before
     * setListener, or without a listener, does nothing.
     */
    private ACommonConfirmMode listener;

    public CommonTitleDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 16dp is reused as the outer padding and later as the message's top and bottom padding.
        int padding = AndroidUtils.dp2px(16f);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(AndroidUtils.dp2px(8f));
        setBackground(background);

        FrameLayout titleLayout = new FrameLayout(context);
        tvTitle = newTextView(context, "温馨提示", 17, Color.BLACK);
        titleLayout.addView(tvTitle, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        tvDelete = newTextView(context, "×", 20, Color.GRAY);
        // Hidden and taking no space until showDelete makes it visible.
        tvDelete.setVisibility(GONE);
        tvDelete.setOnClickListener(v -> onCancel());
        titleLayout.addView(tvDelete, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END));
        addView(titleLayout, MATCH_PARENT, WRAP_CONTENT);

        tvMessage = newTextView(context, "", 14, Color.DKGRAY);
        // Overrides the centered gravity set by newTextView so that long text aligns to the start.
        tvMessage.setGravity(Gravity.START);
        tvMessage.setPadding(0, padding, 0, padding);
        addView(tvMessage, MATCH_PARENT, WRAP_CONTENT);

        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = newTextView(context, "不同意", 15, Color.GRAY);
        tvCancel.setOnClickListener(v -> onCancel());
        // Width 0 with weight 1 for both buttons splits the row into two equal halves, each 40dp
        // high.
        buttons.addView(tvCancel, new LayoutParams(0, AndroidUtils.dp2px(40f), 1));
        TextView tvConfirm = newTextView(context, "同意", 15, Color.parseColor("#FF3A7BF6"));
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        buttons.addView(tvConfirm, new LayoutParams(0, AndroidUtils.dp2px(40f), 1));
        addView(buttons, MATCH_PARENT, WRAP_CONTENT);
    }

    private static TextView newTextView(Context context, String text, int textSize, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // setTextSize(float) takes scaled pixels, so 17 here means 17sp.
        textView.setTextSize(textSize);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * 显示右上角关闭按钮
     */
    public CommonTitleDialogView showDelete() {
        tvDelete.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 内容，其中的链接（ClickableSpan）可点击
     */
    public CommonTitleDialogView setMessage(CharSequence message) {
        tvMessage.setText(message);
        // Without LinkMovementMethod, ClickableSpan links in the message would be drawn but would
        // not react to taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    /**
     * onConfirm：同意，onCancel：不同意或关闭
     */
    public CommonTitleDialogView setListener(ACommonConfirmMode listener) {
        this.listener = listener;
        return this;
    }
}
