/*
 * Handles a tap on a first-level subject. It makes the tapped item the only one flagged
 * isDefaultSelected, redraws the list and asks the activity for that item's second-level subjects.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.entity.KeMuBean

internal class ChooseKeMuActivityInitDataClosure(private val activity: ChooseKeMuActivity): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.data.forEach { item ->
            item as KeMuBean

            // 将科目列表中的 默认科目状态 赋值为false。
            if (item.isDefaultSelected == true)
                item.isDefaultSelected = false
        }

        // 设置选中科目。
        (adapter.data[position] as KeMuBean).isDefaultSelected = true

        // The whole list is redrawn because the previously flagged item can be at any position.
        adapter.notifyDataSetChanged()

        activity.getNextKeMu(DatabaseUtils.getInstance().getDatabase(activity), (adapter.data[position] as KeMuBean).keMuCode)
    }
}
