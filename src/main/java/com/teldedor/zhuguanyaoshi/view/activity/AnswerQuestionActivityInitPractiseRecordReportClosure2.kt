/*
 * Observer that loads a saved practice record and restores its answers into
 * answerQuestionRecordMap before the pager is built. The saved answers are decoded from the
 * record's JSON answers field. initViewPager runs whether the load succeeds or fails.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.entity.AnswerQuestionRecordBean

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionActivityInitPractiseRecordReportClosure2 internal constructor(private val activity: AnswerQuestionActivity) :
    SingleObserver<Any> {

    /**
     * With no record, the pager is still built, so the questions show with no restored answers.
     */
    override fun onError(e: Throwable) {
        activity.initViewPager()
    }

    override fun onSubscribe(d: Disposable) {
    }

    fun onSuccess(t: MKQuestion) {
        activity.practiseRecord = t
        //还原已作答题目的答题记录
        val answerQuestionRecords: List<AnswerQuestionRecordBean>? = Gson().fromJson(
            t.answers, AnswerQuestionActivityInitPractiseRecordReportOnSuccessAnswerQuestionRecordsClosure2x1().type
        )
        // Only questionIds already present as keys in the map are overwritten, and a null map
        // skips them all. For example, saved answers for ids 5 and 9 with map keys 5 and 7 update
        // key 5 only.
        answerQuestionRecords?.forEach {
            if (activity.answerQuestionRecordMap?.containsKey(it.questionId) == true) {
                activity.answerQuestionRecordMap!![it.questionId] = it
            }
        }
        activity.initViewPager()
    }

    override fun onSuccess(t: Any) {
        onSuccess(t as MKQuestion)
    }
}
