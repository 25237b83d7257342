/*
 * Handles clicks on child views inside items of the home tab's list adapter, choosing the action
 * by the clicked view's id. Two of the ids, btnItemVipBuy and buyLayOut, open
 * MemberCenterActivity. The third, tvItemCategoryTitleQuestionMode, opens a QuestionModeDialog
 * preset to the current count and mode. When a mode is picked in that dialog, the fragment's
 * vipChapterTitleAdapter is redrawn and then onShowData runs. Clicks on any other id fall through
 * the when and do nothing.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils
import com.teldedor.zhuguanyaoshi.view.activity.MemberCenterActivity
import com.teldedor.zhuguanyaoshi.widget.dialog.QuestionModeDialog

internal class TabHomePageFragmentInitRecyclerViewClosure2 constructor(val fragment: TabHomePageFragment) :
        OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btnItemVipBuy -> {
                // Uses the nullable fragment.context, while the dialog branch uses requireContext.
                fragment.startActivity(Intent(fragment.context, MemberCenterActivity::class.java))
            }
            R.id.tvItemCategoryTitleQuestionMode -> {
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the tap arrives.
                QuestionModeDialog.create(fragment.requireContext())
                        .setDefaultCountType(ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT)
                        .setDefaultModeType(ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE)
                        .setSelectedListener(object : QuestionModeDialog.IQuestionModeSelectedListener {
                            // Runs only after the user selects a mode in the dialog, not when the
                            // dialog is built.
                            override fun onQuestionModeSelected() {
                                // Redraws every row of the chapter list before onShowData runs on
                                // the fragment.
                                fragment.vipChapterTitleAdapter.notifyDataSetChanged()
                                fragment.onShowData()
                            }
                        })
                        .show()
            }
            // Same action as btnItemVipBuy, so either view leads to the member screen.
            R.id.buyLayOut -> {
                fragment.startActivity(Intent(fragment.context, MemberCenterActivity::class.java))
            }
        }
    }

}
