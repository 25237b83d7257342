package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.omes.scorpion.OmasStub

internal class MyMistakesActivityInitRecyclerViewClosure(private val activity: MyMistakesActivity) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OmasStub.omasVoid(756, arrayOf(this, adapter, view, position))
    }
}
