package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

import com.omes.scorpion.OmasStub

/**
 *
 *
 * Description: 退出对话框的按钮点击回调
 */
internal object AnswerQuestionActivityShowExitDialogClosure: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        OmasStub.omasVoid(418, arrayOf<Any?>(this, dialog, which))
    }
}
