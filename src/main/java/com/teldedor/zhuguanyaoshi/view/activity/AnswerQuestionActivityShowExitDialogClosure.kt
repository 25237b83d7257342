/*
 * Shared stateless listener that only dismisses the exit dialog, whichever button was pressed.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

/**
 *
 *
 * Description: 退出对话框的按钮点击回调
 */
internal object AnswerQuestionActivityShowExitDialogClosure: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
