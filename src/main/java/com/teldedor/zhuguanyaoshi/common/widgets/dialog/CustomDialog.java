/*
 * Builds a Dialog whose window look comes from Builder settings: callers chain the setters, then
 * call create(), which attaches the content view and sizes and places the window. The Builder
 * keeps its settings after create(), so one Builder can yield several dialogs that share the same
 * content view. The only constructor is private, so create() is the way to obtain an instance.
 */
package com.teldedor.zhuguanyaoshi.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义dialog，由 Builder 创建
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private boolean fullWidth = false;
        private boolean showFromBottom = false;
        private boolean cancel = true;
        // 宽度占屏幕宽度的比例
        private float width = 0.8f;

        public Builder(Context context) {
            this.context = context;
        }

        // 宽度铺满屏幕
        public Builder setFullWidth() {
            this.fullWidth = true;
            return this;
        }

        // 从底部显示
        public Builder setShowFromBottom(boolean showFromBottom) {
            this.showFromBottom = showFromBottom;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        // 是否可以取消
        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 再次创建时先从上一个dialog中移除
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            // A View can have only one parent, so without the removal above this call fails while
            // an earlier dialog still holds the view. contentView must be set before create(),
            // because a null view fails at getParent().
            dialog.setContentView(contentView);
            // cancel drives both back-key dismissal and touch-outside dismissal together; there is
            // no separate switch for each.
            dialog.setCancelable(cancel);
            dialog.setCanceledOnTouchOutside(cancel);
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent background and zero decor padding let the content view's own
                // background define the visible shape and fill the computed width exactly.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                // setFullWidth() overrides width; otherwise the fraction scales the screen width,
                // e.g. 1080 px × 0.8 = 864 px, truncated to int.
                params.width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                        : (int) (context.getResources().getDisplayMetrics().widthPixels * width);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = showFromBottom ? Gravity.BOTTOM : Gravity.CENTER;
                window.setAttributes(params);
            }
            return dialog;
        }
    }
}
