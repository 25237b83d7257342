/*
 * Passes the fetched subject list to setTabLayout, which rebuilds all tabs on each call.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.blankj.utilcode.util.LogUtils
import com.teldedor.zhuguanyaoshi.database.question.room.entity.Special
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

internal class ListNumActivityInitTabDataClosure(private val activity: ListNumActivity) : Consumer<ArrayList<Special>> {
    override fun accept(list: ArrayList<Special>) {
        LogUtils.d("取数据===${list}")
        activity.setTabLayout(list)
    }

}
