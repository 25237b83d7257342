/*
 * Receives the chapter rows matching a removed item's code and, only when exactly one row matches,
 * passes that row's parent code on for the parent count update.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.functions.Consumer

class MyCollectionActivityGetChapterListClosure(private val activity: MyCollectionActivity): Consumer<List<ListBean>> {

    override fun accept(list: List<ListBean>) {
        if (list.isNotEmpty() && list.size == 1) {
            val parentCode = list[0].parentCode
            activity.updateParentCodeCollectNumByItemCode(parentCode!!)
        }
    }
}
