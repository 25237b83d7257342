/*
 * Observer that tries to resume an earlier practice. It decodes the question list stored as JSON
 * in MKQuestion.questionCode. When that list has entries, it takes the record's id, rebuilds the
 * fragments and loads the saved answers through initPractiseRecordReport. Otherwise it generates
 * new questions.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionActivityInitRelationDataClosure3 internal constructor(private  val activity: AnswerQuestionActivity) : SingleObserver<Any> {
    /**
     * Any error counts as "no resumable practice", so new question ids are generated.
     */
    override fun onError(e: Throwable) {
        //没有可继续的练习记录，重新出题
        activity.generateQuestionIds()
    }

    override fun onSubscribe(d: Disposable) {
    }

    fun onSuccess(mkQuestion: MKQuestion) {
        //继续上次的练习：还原本次练习的题目
        val answers: List<ListQuestionRelation>? = Gson().fromJson(mkQuestion.questionCode, AnswerQuestionActivityInitRelationDataOnSuccessAnswersClosure3x1().type)
        // A null or empty decoded list falls back to new questions, the same as the error path.
        // mkquestionId is left unchanged in that case.
        if (answers.isNullOrEmpty()) {
            activity.generateQuestionIds()
            return
        }
        // The id is set before initPractiseRecordReport, which runs after the fragments are set.
        activity.mkquestionId = mkQuestion.id
        activity.setFragments(answers)
        activity.initPractiseRecordReport()
    }

    override fun onSuccess(t: Any) {
        onSuccess(t as MKQuestion)
    }
}
