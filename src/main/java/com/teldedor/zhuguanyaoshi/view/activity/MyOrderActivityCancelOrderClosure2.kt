/*
 * A click handler with no action, so its button only dismisses the dialog and sends no request.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

internal object MyOrderActivityCancelOrderClosure2 : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // 仅关闭对话框
    }

}
