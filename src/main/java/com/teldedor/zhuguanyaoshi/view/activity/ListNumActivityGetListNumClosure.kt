/*
 * Keeps the fetched rows on the activity and starts the chapter fetch only when there is at least
 * one row, so an empty reply leaves the list on its empty view.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.blankj.utilcode.util.LogUtils
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import io.reactivex.rxjava3.functions.Consumer

internal class ListNumActivityGetListNumClosure(private val activity: ListNumActivity) : Consumer<List<ListNum>> {
    override fun accept(data: List<ListNum>) {
        LogUtils.d("listNumData = $data")
        activity.listNumData = data
        // 有题目时再获取所有章节名称
        if (data.isNotEmpty()) {
            activity.getChapterList()
        }
    }

}
