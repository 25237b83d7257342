package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.functions.Consumer

internal class PractiseHistoryActivityGetChapterListClosure(
    private val activity: PractiseHistoryActivity,
    private val mkQuestion: MKQuestion
) : Consumer<List<ListBean>> {

    override fun accept(list: List<ListBean>) {
        activity.startActivity(
            ChapterIntentBuilder(
                list as ArrayList<ListBean>?, activity.parentCode,
                mkQuestion.chapterCode, mkQuestion.chapterName, false
            )
        )
    }
}
