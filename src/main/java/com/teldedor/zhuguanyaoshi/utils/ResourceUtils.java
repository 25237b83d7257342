/*
 * Loads a drawable resource by id using the application's global context, so callers need no
 * Context of their own.
 */
package com.teldedor.zhuguanyaoshi.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.teldedor.zhuguanyaoshi.QuestionApplication;

/**
 * 资源工具
 */
public class ResourceUtils {

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(QuestionApplication.Companion.getGlobalContext(), resId);
    }
}
