package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import android.widget.TextView

import com.omes.scorpion.OmasStub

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
        OmasStub.omasVoid(262, arrayOf<Any?>(this, v))
    }
}
