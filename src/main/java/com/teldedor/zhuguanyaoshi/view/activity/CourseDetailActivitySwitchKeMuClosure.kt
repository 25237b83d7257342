/*
 * Confirm handler for the switch-subject dialog. It opens ChooseKeMuActivity through the course
 * page's shared launcher, so that page's result reaches the launcher's callback.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmMode

/**
 * 切换科目确认弹框，确认后跳转科目选择页面。
 */
class CourseDetailActivitySwitchKeMuClosure(private val activity: CourseDetailActivity): ACommonConfirmMode() {

    override fun onConfirm() {
        // 跳转科目选择页面。
        activity.activityResultLauncher.launch(Intent(activity, ChooseKeMuActivity::class.java))
    }
}
