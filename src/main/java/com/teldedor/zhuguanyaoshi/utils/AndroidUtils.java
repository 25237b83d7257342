/*
 * Reads screen metrics from the system resources and gets a View's tag as a string.
 */
package com.teldedor.zhuguanyaoshi.utils;

import android.content.res.Resources;
import android.view.View;

/**
 * 屏幕、View 工具
 */
public class AndroidUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取View的tag（字符串）
     */
    public static String getViewStringTag(View view) {
        Object tag = view.getTag();
        return tag == null ? null : tag.toString();
    }
}
