/*
 * Observer for loading the current chapter's question-number record. A result is stored in
 * activity.listNum. Any error is treated as "no record yet" and leads to generateListNum with a
 * new ListNum for chapterCode, the current user and questionMode.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionActivityIniListNumDataClosure internal constructor(private val activity: AnswerQuestionActivity):
    SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Every error leads here, not only a missing row. userId is read from preferences and
     * converted with toLong().
     */
    override fun onError(e: Throwable) {
        //本章节还没有题号信息时生成一条
        activity.generateListNum(
            ListNum(
                typeCode = activity.chapterCode,
                userId = PreferenceUtils.getInstance().userId.toLong(),
                studyType = activity.questionMode
            )
        )
    }

    fun onSuccess(t: ListNum) {
        activity.listNum = t
    }

    override fun onSuccess(t: Any) {
        onSuccess(t as ListNum)
    }

}
