/*
 * Forwards each click to WelcomeActivity's own onClick, so the handling stays in the activity.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View

internal class WelcomeActivityInitDataClosure6(private val activity: WelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onClick(v)
    }
}
