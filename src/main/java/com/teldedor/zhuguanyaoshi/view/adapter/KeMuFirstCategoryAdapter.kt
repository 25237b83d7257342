/*
 * Binds each subject entry to a row whose root view is a TextView: the description becomes the
 * text, and the selection flag picks the color.
 */
package com.teldedor.zhuguanyaoshi.view.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.entity.KeMuBean

/**
 * 科目列表适配器（一级科目、首页科目弹窗），条目布局为一个TextView
 */
class KeMuFirstCategoryAdapter(layoutId: Int) : BaseQuickAdapter<KeMuBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: KeMuBean) {
        // The cast requires the row layout's root to be a TextView; otherwise binding throws
        // ClassCastException.
        val tvName = holder.itemView as TextView
        tvName.text = item.typeDesc
        // 选中的科目高亮
        tvName.setTextColor(ContextCompat.getColor(context, if (item.isDefaultSelected == true) R.color.main_blue else R.color.black_2d2d2d))
    }
}
