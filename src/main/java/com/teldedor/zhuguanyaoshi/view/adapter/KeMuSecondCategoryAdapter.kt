/*
 * Shows second-level subject rows with a tick icon and keeps a selection list that a caller can
 * preload with setSelectedKeMuList and read back with getSelectedKeMuList; a row click toggles the
 * row's membership and refreshes the list.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.entity.KeMuBean

class KeMuSecondCategoryAdapter(layoutId: Int) : BaseQuickAdapter<KeMuBean, BaseViewHolder>(layoutId) {

    private val selectedKeMuList = arrayListOf<KeMuBean>()

    override fun convert(holder: BaseViewHolder, item: KeMuBean) {
        holder.setText(R.id.tvItemKeMuCategoryName, "  " + item.typeDesc)

        val isSelected = isSelected(item)
        holder.setImageResource(R.id.ivItemKeMuCategoryIcon, if (isSelected) R.mipmap.ke_mu_selected else R.mipmap.ke_mu_un_selected)
        // The click uses isSelected as captured at bind time, so it toggles relative to the state
        // that row last showed.
        holder.itemView.setOnClickListener {
            if (isSelected) {
                selectedKeMuList.remove(item)
            } else {
                selectedKeMuList.add(item)
            }
            holder.setImageResource(R.id.ivItemKeMuCategoryIcon, if (isSelected) R.mipmap.ke_mu_un_selected else R.mipmap.ke_mu_selected)
            notifyDataSetChanged()
        }
    }

    fun getSelectedKeMuList() = selectedKeMuList

    /**
     * 从之前选中的科目中初始化科目选中状态
     */
    fun setSelectedKeMuList(arrayList: ArrayList<KeMuBean>) {
        // No refresh is triggered here; the preloaded state appears on the next bind.
        selectedKeMuList.clear()
        selectedKeMuList.addAll(arrayList)
    }

    /**
     * Selection is matched by typeCode only; TextUtils.equals treats two nulls as equal.
     */
    private fun isSelected(item: KeMuBean): Boolean {
        var isSelectedKemu = false
        for (i in selectedKeMuList.indices) {
            if (TextUtils.equals(item.typeCode, selectedKeMuList[i].typeCode)) {
                isSelectedKemu = true
                break
            }
        }
        return isSelectedKemu
    }
}
