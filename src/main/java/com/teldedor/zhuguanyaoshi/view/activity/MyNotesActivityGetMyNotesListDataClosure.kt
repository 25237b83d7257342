/*
 * Puts the loaded notes into the activity's adapter on the main thread; a null adapter drops them.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import io.reactivex.rxjava3.functions.Consumer

/**
 * 我的笔记列表数据获取完成
 */
internal class MyNotesActivityGetMyNotesListDataClosure(private val activity: MyNotesActivity) :
    Consumer<List<Notes>> {
    override fun accept(list: List<Notes>) {
        activity.adapter?.setList(list)
    }
}
