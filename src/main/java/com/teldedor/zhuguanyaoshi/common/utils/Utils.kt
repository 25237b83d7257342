/*
 * Holds app-wide UI helpers: a short toast and a double-tap guard whose last-click time is shared
 * by every caller in the process.
 */
package com.teldedor.zhuguanyaoshi.common.utils

import android.content.Context
import android.widget.Toast

object Utils {

    private var lastClickTime = 0L

    /**
     * 是否为快速重复点击（两次点击间隔小于1秒）
     */
    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Calls at 5000 ms then 5600 ms give true. The timestamp moves even on a fast click, and
        // the first call gives false because lastClickTime starts at 0.
        val isFast = currentTime - lastClickTime < 1000
        lastClickTime = currentTime
        return isFast
    }

    fun showToast(context: Context, msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
