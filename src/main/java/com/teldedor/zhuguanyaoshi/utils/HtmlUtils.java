/*
 * Builds styled CharSequences for TextViews: a prefix followed by colored text, HTML whose images
 * load asynchronously, and text with a strikethrough.
 */
package com.teldedor.zhuguanyaoshi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 富文本工具
 */
public class HtmlUtils {

    /**
     * 前缀 + 指定颜色的内容
     */
    public static CharSequence convertHtmlText(String prefix, String content, String color) {
        // Null content becomes empty; the color string goes into the font tag exactly as given,
        // e.g. '#ff0000'.
        String html = prefix + "<font color='" + color + "'>" + (content == null ? "" : content) + "</font>";
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * 显示html，图片加载完成后刷新textView
     */
    public static CharSequence convertHtml(String html, Context context, TextView textView) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Each img tag gets an empty LevelListDrawable returned at once, so the text renders first
        // without the image; Glide then fills level 1 with the bitmap when it arrives.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, source -> {
            LevelListDrawable drawable = new LevelListDrawable();
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                    // Bounds are set to the bitmap's pixel size; until then the drawable has empty
                    // bounds and takes no space in the text.
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    drawable.setLevel(1);
                    // Setting the same text again makes the TextView lay out and draw it anew, so
                    // the drawable, now sized, becomes visible.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return drawable;
        }, null);
    }

    /**
     * 删除线（原价）
     */
    public static CharSequence convertHtmlDeleteLabel(String content) {
        SpannableString text = new SpannableString(content == null ? "" : content);
        // The span covers the whole text; for null input it covers zero characters.
        text.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
