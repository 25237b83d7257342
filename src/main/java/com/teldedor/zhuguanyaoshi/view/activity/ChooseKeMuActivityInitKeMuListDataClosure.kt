/*
 * Receives the first-level subject list and flags one item as the default. It then hands the list
 * to the activity and starts the second-level query for that item.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.teldedor.zhuguanyaoshi.entity.KeMuBean
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

class ChooseKeMuActivityInitKeMuListDataClosure(private val activity: ChooseKeMuActivity, private val database: SQLiteDatabase): BaseObserver<List<KeMuBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {

    }

    override fun onSuccess(data: List<KeMuBean>) {
            data.forEach { keMu ->
                // 将科目列表中的 默认科目状态 赋值为false。
                if (keMu.isDefaultSelected == true)
                    keMu.isDefaultSelected = false
            }

            // 设置传入的一级科目（没有则第一个科目）为默认科目。
            if (data.isEmpty()) return
            // Matches the type code passed in by the caller. indexOfFirst gives -1 when there is
            // no match or no code, and coerceAtLeast turns that into 0, so no match in a
            // three-item list selects item 0.
            val index = data.indexOfFirst { it.typeCode == activity.intent.getStringExtra(ChooseKeMuActivity.KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE) }.coerceAtLeast(0)
            data[index].isDefaultSelected = true

            // 设置科目列表数据。
            activity.firstList = data
            activity.firstCategoryAdapter?.setList(data)

            // 获取二级科目列表。
            activity.getNextKeMu(database, data[index].keMuCode)
    }
}
