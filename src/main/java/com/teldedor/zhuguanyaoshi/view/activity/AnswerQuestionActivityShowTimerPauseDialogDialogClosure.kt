/*
 * When the pause dialog's button is pressed, restarts the answer timer from the time already
 * recorded, then closes the dialog.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.DialogInterface
import android.os.SystemClock
import android.widget.Chronometer

import com.teldedor.zhuguanyaoshi.R

/**
 *
 *
 * Description: 计时暂停对话框的按钮点击回调
 */
internal class AnswerQuestionActivityShowTimerPauseDialogDialogClosure(private val activity: AnswerQuestionActivity
    ) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        //继续计时
        activity.findViewById<Chronometer>(R.id.tvAnswerQuestionTime)?.run {
            // Setting base back by recordingTime keeps the display continuous; for example, 90000
            // ms recorded resumes at 01:30.
            base = SystemClock.elapsedRealtime() - activity.recordingTime
            start()
        }
        dialog?.dismiss()
    }
}
