/*
 * HTTP observer for a fetched question list. If the list has entries, it builds the fragments and
 * pager and creates a practice record. If it is empty, it either restarts the chapter or reports
 * that there are no questions. A request failure shows a toast.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast

class AnswerQuestionActivityProcessQuestionIdsClosure internal constructor(private val activity: AnswerQuestionActivity) :
    BaseObserver<Any>() {
    override fun onSuccess(t: Any) {
        @Suppress("UNCHECKED_CAST")
        onSuccess(t as List<ListQuestionRelation?>?)
    }

    fun onSuccess(data: List<ListQuestionRelation?>?) {
        val list = data?.filterNotNull() ?: emptyList()
        // An empty result while allQuestionIds is non-empty means every question was already done.
        // processQuestionIds is called again with no records to start over.
        if (list.isEmpty() && !activity.allQuestionIds.isNullOrEmpty()) {
            //本章节试题已全部做过，从头开始
            toast("本章节试题已全部做过，重新开始答题")
            activity.processQuestionIds(emptyList())
            return
        }
        // Empty with no known question ids means the chapter has no questions, so nothing is
        // built.
        if (list.isEmpty()) {
            toast("本章节暂无试题")
            return
        }
        // Fragments are set, then the pager is built, then an empty MKQuestion is passed to
        // generatePractiseRecord.
        activity.setFragments(list)
        activity.initViewPager()
        activity.generatePractiseRecord(MKQuestion())
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        toast("试题加载失败")
    }
}
