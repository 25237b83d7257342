/*
 * Binds a confirm-or-cancel choice to the WelcomeActivity it holds: one answer hands off to the
 * activity's main-page navigation, and the other finishes the activity.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmMode

internal class WelcomeActivityInitDataClosure7(private val activity: WelcomeActivity) : ACommonConfirmMode() {
    // 同意：进入主页面
    override fun onConfirm() {
        activity.skipToMainPage()
    }

    // 不同意：退出
    override fun onCancel() {
        activity.finish()
    }
}
