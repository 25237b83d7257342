/*
 * Mirrors the agreement checkbox into LoginActivity.isAgreeUserAgreement, so unticking resets it
 * to false and blocks login again.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.widget.CompoundButton

internal class LoginActivityInitDataClosure(private val loginActivity: LoginActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        loginActivity.isAgreeUserAgreement = isChecked
    }

}
