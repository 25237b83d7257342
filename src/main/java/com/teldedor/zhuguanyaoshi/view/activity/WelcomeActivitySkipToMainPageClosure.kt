/*
 * Starts MainActivity from WelcomeActivity and then dismisses the activity's dialog. The dialog
 * must be set before this runs, or the non-null assertion throws.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent

internal class WelcomeActivitySkipToMainPageClosure(private val activity: WelcomeActivity) : Runnable {
    override fun run() {
        // 跳转到主页面
        val i = Intent(activity, MainActivity::class.java)
        activity.startActivity(i)
        activity.dialog!!.dismiss()
    }
}
