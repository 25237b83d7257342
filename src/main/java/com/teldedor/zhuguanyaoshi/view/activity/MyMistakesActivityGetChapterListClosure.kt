/*
 * For a non-empty chapter list, stores the first entry's parent code on the activity and, when
 * that code is not null, starts the parent count update with it.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.functions.Consumer

/**
 * 错题章节列表数据获取完成
 */
internal class MyMistakesActivityGetChapterListClosure(private val activity: MyMistakesActivity) :
    Consumer<List<ListBean>> {
    override fun accept(list: List<ListBean>) {
        if (list.isNotEmpty()) {
            activity.parentChapterCode = list[0].parentCode
            activity.parentChapterCode?.let { activity.updateParentCodeMistakeNumByItemCode(it) }
        }
    }
}
