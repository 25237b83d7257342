/*
 * Back-button handler that goes through the activity's back-press handling instead of calling
 * finish directly.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View

internal class ExamResultActivityInitDataClosure2(private val activity: ExamResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
