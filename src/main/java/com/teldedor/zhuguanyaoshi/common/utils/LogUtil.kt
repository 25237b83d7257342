/*
 * Forwards error-level messages to Android's Log.e under the caller's tag.
 */
package com.teldedor.zhuguanyaoshi.common.utils

import android.util.Log

object LogUtil {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
