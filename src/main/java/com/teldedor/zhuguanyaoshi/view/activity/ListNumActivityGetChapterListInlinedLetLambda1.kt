/*
 * Stores the fetched chapter list on the activity. When question rows are already loaded, it
 * rebuilds the shown list from those rows.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.functions.Consumer

internal class ListNumActivityGetChapterListInlinedLetLambda1(
    private val activity: ListNumActivity
) : Consumer<List<ListBean>> {
    override fun accept(chapterList: List<ListBean>) {
        activity.listChapterData = chapterList
        activity.listNumData?.let {
            // 生成顺序练习各题所属章节的数据源
            activity.generateListData(it, chapterList)
        }
    }

}
