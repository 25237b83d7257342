package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import android.widget.Checkable
import android.widget.TextView

/**
 *
 *
 * Description: 反馈选项的点击事件
 */
internal class AnswerResolveFeedBackActivityInitOptionsClosure(private val activity: AnswerResolveFeedBackActivity,
                          private val option: String, private val optionTitle: TextView) :
    View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Membership is toggled, so the list never holds duplicates, and its order is the click
        // order.
        if (activity.listSelectedOptions.contains(option)) {
            activity.listSelectedOptions.remove(option)
        } else {
            activity.listSelectedOptions.add(option)
        }
        (optionTitle as? Checkable)?.isChecked = activity.listSelectedOptions.contains(option)
    }
}
