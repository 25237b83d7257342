package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface

/**
 *
 *
 * Description: 跳转考试结果页前对话框的按钮点击回调
 */
internal class AnswerQuestionActivitySkipToExamResultPageClosure3(private val activity: AnswerQuestionActivity
    ) : DialogInterface.OnClickListener {
    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked (e.g.
     *
     * [Dialog.BUTTON1]) or the position
     *
     * of the item clicked.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The button index is not checked, and a null dialog still lets submitReport run after the
        // skipped dismiss.
        dialog?.dismiss()
        activity.submitReport()
    }
}
