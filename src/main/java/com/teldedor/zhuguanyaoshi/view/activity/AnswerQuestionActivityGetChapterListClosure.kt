/*
 * Consumer run after the chapter list loads: it may fill in the parent chapter code, then sets up
 * question-number data and loads questions for the current mode and the given opt.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean

import io.reactivex.rxjava3.functions.Consumer

internal class AnswerQuestionActivityGetChapterListClosure(private val activity: AnswerQuestionActivity, private val opt: String) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        accept(t as List<ListBean?>?)
    }

    fun accept(t: List<ListBean?>?) {
        //取父章节编码，用于父章节的题号统计
        if (activity.parentChapterCode.isNullOrEmpty()) {
            activity.parentChapterCode = t?.firstOrNull()?.parentId
        }
        // List-number data is set up before questions are loaded.
        activity.iniListNumData()
        activity.initQuestionData(activity.questionMode, opt)
    }
}
