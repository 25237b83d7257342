/*
 * Writes info-level messages to the Android log under one shared tag.
 */
package com.teldedor.zhuguanyaoshi.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "zzgys";

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }
}
