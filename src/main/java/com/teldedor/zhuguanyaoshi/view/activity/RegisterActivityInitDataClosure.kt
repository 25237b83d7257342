/*
 * Copies the agreement checkbox's checked state into RegisterActivity's flag, so each doRegister()
 * call reads the box's current state.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.widget.CompoundButton

internal class RegisterActivityInitDataClosure(private val activity: RegisterActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.isAgreeUserAgreement = isChecked
    }
}
