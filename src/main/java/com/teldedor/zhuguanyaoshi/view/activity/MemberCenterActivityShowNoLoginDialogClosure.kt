/*
 * Cancel handler for the not-logged-in dialog; it only dismisses the dialog.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

internal object MemberCenterActivityShowNoLoginDialogClosure : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
