/*
 * Positive handler for the not-logged-in dialog: opens LoginActivity from the member center, which
 * stays open beneath it.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

internal class MemberCenterActivityShowNoLoginDialogClosure2(private val memberCenterActivity: MemberCenterActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        LoginActivity.skipToLoginActivityPage(memberCenterActivity)
    }
}
