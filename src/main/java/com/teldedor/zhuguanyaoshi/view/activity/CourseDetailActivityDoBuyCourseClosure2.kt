/*
 * Negative button of the same dialog; it only dismisses the dialog and leaves the course page as
 * it was.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

internal object CourseDetailActivityDoBuyCourseClosure2 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, position: Int) {
        // 点击取消按钮直接关闭对话框。
        di.dismiss()
    }
}
