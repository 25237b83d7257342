package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

class MyCollectionActivityInitRecyclerViewClosure(val activity: MyCollectionActivity): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val collect = AtomicReference<Collection?>(adapter.getItem(position) as Collection)
        // 查询收藏对应的试题记录，成功后跳转
        RecordsFun
            .findByItemCode(activity, collect.get()!!.getItemCode())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCollectionActivityInitRecyclerViewClosure1x1(this, collect))
    }
}
