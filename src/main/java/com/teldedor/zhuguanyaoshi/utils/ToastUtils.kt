/*
 * Shows short, screen-centred toasts through the application context, so no Activity is needed.
 */
package com.teldedor.zhuguanyaoshi.utils

import android.view.Gravity
import android.widget.Toast
import com.teldedor.zhuguanyaoshi.QuestionApplication

fun toast(msg: String) {
    Toast.makeText(QuestionApplication.globalContext, msg, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
    }.show()
}

/**
 * Without this name, both functions would compile to the same static JVM signature.
 */
@JvmName("toastSelf")
fun String.toast() = toast(this)
