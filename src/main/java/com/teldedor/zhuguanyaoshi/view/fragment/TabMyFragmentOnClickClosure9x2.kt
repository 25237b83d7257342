/*
 * Dialog button listener that only dismisses the dialog; the clicked button's index is ignored.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.content.DialogInterface

internal object TabMyFragmentOnClickClosure9x2 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
