/*
 * Upload-button handler that starts a feedback request on every tap, so repeated taps send
 * repeated requests.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View

internal class FeedbackActivityInitDataClosure(private val activity: FeedbackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submitFeedback()
    }

}
