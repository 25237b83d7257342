/*
 * Opens the answer screen for a history record once its chapter lookup returns. The question count
 * is the first matching chapter's subjectNum, or the record's totalNum if the list is empty.
 * Everyday-practice mode passes -1 and any other mode passes 3. A record with completed == 0
 * passes its id to resume from, and any other record passes 0.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.functions.Consumer

internal class PractiseHistoryActivityGetChapterListClosure(
    private val activity: PractiseHistoryActivity,
    private val mkQuestion: MKQuestion
) : Consumer<List<ListBean>> {

    override fun accept(list: List<ListBean>) {
        // 未完成的练习从记录处继续，已完成的重新练习该章节
        AnswerQuestionActivity.skipToAnswerQuestionPage(
            activity, mkQuestion.chapterCode ?: "", list.firstOrNull()?.subjectNum ?: mkQuestion.totalNum,
            mkQuestion.mkType, mkQuestion.itemName ?: "",
            if (mkQuestion.mkType == AnswerQuestionActivity.MODE_PRACTISE_EVERYDAY) -1 else 3,
            activity.parentCode, if (mkQuestion.completed == 0) mkQuestion.id else 0L, "all", ""
        )
    }
}
