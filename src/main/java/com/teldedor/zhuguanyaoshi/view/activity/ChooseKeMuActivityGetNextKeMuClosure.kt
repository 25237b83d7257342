/*
 * Receives the second-level subject list for the chosen first-level category and puts it into the
 * activity's second adapter, replacing the previous items.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.teldedor.zhuguanyaoshi.entity.KeMuBean
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast

class ChooseKeMuActivityGetNextKeMuClosure(private val activity: ChooseKeMuActivity, private val database: SQLiteDatabase): BaseObserver<List<KeMuBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {

    }

    override fun onSuccess(data: List<KeMuBean>) {
        // An empty list is still set so the old category's items disappear, and then a toast tells
        // the user.
        if (data.isEmpty()) {
            // 当前一级科目下暂无二级科目。
            activity.secondCategoryAdapter?.setList(data)
            toast("该一级科目暂无二级科目")
            return
        }

        // 设置二级科目列表数据。
        activity.secondCategoryAdapter?.setList(data)
    }
}
