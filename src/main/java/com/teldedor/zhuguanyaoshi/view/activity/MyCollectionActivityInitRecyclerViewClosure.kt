/*
 * Handles taps on the collection list. In delete mode, a tap only toggles the tapped collection in
 * the adapter's selection. Otherwise, it queries the user's answer record for that question on the
 * io thread. Back on the main thread, a follow-up observer opens the question whether or not a
 * record is found.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

class MyCollectionActivityInitRecyclerViewClosure(val activity: MyCollectionActivity): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item is wrapped in an AtomicReference so the observer created below can read
        // it when the query finishes; the cast assumes the adapter holds Collection items.
        val collect = AtomicReference<Collection?>(adapter.getItem(position) as Collection)
        // 删除状态下点击为选择条目
        val recordAdapter = activity.adapter!!
        if (recordAdapter.isReadyDeleteStatus()) {
            if (recordAdapter.isItemSelected(collect.get()!!)) recordAdapter.removeSelectedItem(collect.get()!!)
            else recordAdapter.addSelectedItem(collect.get()!!)
            return
        }
        // 查询收藏对应的试题记录，成功后跳转
        BusinessDatabase.getInstance(activity).getRecordsDao()
            .getQuestionByUserIdAndQuestionId(PreferenceUtils.getInstance().userId, collect.get()!!.questionId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCollectionActivityInitRecyclerViewClosure1x1(this, collect))
    }
}
