package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

import com.omes.scorpion.OmasStub

/**
 *
 *
 * Description: 计时暂停对话框的按钮点击回调
 */
internal class AnswerQuestionActivityShowTimerPauseDialogDialogClosure(private val activity: AnswerQuestionActivity
    ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        OmasStub.omasVoid(762, arrayOf<Any?>(this, dialog, which))
    }
}
