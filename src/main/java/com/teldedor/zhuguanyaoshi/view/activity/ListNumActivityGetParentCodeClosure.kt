/*
 * Handles one chapter lookup for one ListNum row. The row is kept only if the first returned
 * chapter is a last-level chapter of the selected subject, and the adapter is then refreshed with
 * both aligned lists.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.functions.Consumer

internal class ListNumActivityGetParentCodeClosure(
    private val activity: ListNumActivity,
    private val listNum: ListNum
) : Consumer<List<ListBean>> {
    override fun accept(list: List<ListBean>) {
        // 只显示当前专项下的末级章节
        if (list.isNotEmpty() && list[0].flag == 1 && TextUtils.equals(list[0].typeId, activity.typeId)) {
            val chapter = list[0]
            // 取到标签名，与ListNum对应
            activity.listNumChapterNames.add(chapter)
            activity.listFinallyData.add(listNum)
            LogUtils.d("listFinallyData size --" + activity.listFinallyData.size)
        }
        LogUtils.d("list.get(0)=--" + list.firstOrNull() + " きたよー=--" + listNum.typeCode + " listFinallyData size --" + activity.listFinallyData.size)
        // Runs for matches and misses alike, so the adapter is reset to the current lists after
        // every lookup.
        activity.adapter?.run {
            setListNumTitle(activity.listNumChapterNames)
            setList(activity.listFinallyData)
        }
    }
}
