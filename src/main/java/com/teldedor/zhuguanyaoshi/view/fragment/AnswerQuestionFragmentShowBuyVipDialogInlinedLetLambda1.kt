/*
 * Dialog button listener that builds an intent for MemberCenterActivity from the captured context,
 * launches it through the fragment, and then dismisses the dialog.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import com.teldedor.zhuguanyaoshi.view.activity.MemberCenterActivity

class AnswerQuestionFragmentShowBuyVipDialogInlinedLetLambda1(
    private val context: Context,
    private val fragment: AnswerQuestionFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val intent = Intent(
            context,
            MemberCenterActivity::class.java
        )
        // Launching through the fragment ties the start to the fragment's host rather than to the
        // raw context.
        fragment.startActivity(intent)
        di.dismiss()
    }
}
