/*
 * Puts the loaded wrong-answer records into the activity's adapter on the main thread; if the
 * adapter is null, the list is dropped.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import io.reactivex.rxjava3.functions.Consumer

/**
 * 我的错题列表数据获取完成
 */
internal class MyMistakesActivityGetMyMistakeListDataClosure(private val activity: MyMistakesActivity) :
    Consumer<List<Records>> {
    override fun accept(list: List<Records>) {
        activity.adapter?.setList(list)
    }
}
