/*
 * Singleton dialog button listener that only dismisses the dialog; a null dialog throws through
 * !!.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.content.DialogInterface

object AnswerQuestionFragmentShowBuyVipDialogClosure1x2 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
    }
}
