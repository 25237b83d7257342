/*
 * Button listener for the exit dialog that closes the dialog first and then has the activity run
 * doExit.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

/**
 *
 *
 * Description: 退出对话框的按钮点击回调
 */
internal class AnswerQuestionActivityShowExitDialogClosure2(private val activity: AnswerQuestionActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.doExit()
    }
}
