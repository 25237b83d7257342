/*
 * Click listener that moves WelcomeActivity on to the main page by calling its skipToMainPage().
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View

internal class WelcomeActivityInitDataClosure5(private val activity: WelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // 跳转到主页面
        activity.skipToMainPage()
    }
}
