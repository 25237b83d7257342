package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.omes.scorpion.OmasStub

internal class MyNotesActivityInitRecyclerViewClosure(private val activity: MyNotesActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OmasStub.omasVoid(431, arrayOf(this, adapter, view, position))
    }
}
