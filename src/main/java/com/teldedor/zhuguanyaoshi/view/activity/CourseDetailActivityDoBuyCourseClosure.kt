/*
 * Positive button of the login-required dialog in doBuyCourse; it opens the login page, and the
 * purchase is left for another tap.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

internal class CourseDetailActivityDoBuyCourseClosure(private val activity: CourseDetailActivity): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, position: Int) {
        // 需要登录，则先跳转登录页面。
        activity.skipToLoginActivity()
    }

}
