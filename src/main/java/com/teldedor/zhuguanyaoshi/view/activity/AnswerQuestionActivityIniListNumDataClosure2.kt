/*
 * Observer for loading the parent chapter's question-number record. A result is stored in
 * parentChapterListNum. Any error leads to generateParentChapterListNum with a new ListNum for the
 * parent code, the current user and questionMode.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class AnswerQuestionActivityIniListNumDataClosure2 internal constructor(private val activity: AnswerQuestionActivity) :
    SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    fun onSuccess(t: ListNum) {
        activity.parentChapterListNum = t
    }

    override fun onSuccess(t: Any) {
        onSuccess(t as ListNum)
    }

    /**
     * typeCode comes from parentChapterCode, which is filled from the first chapter's parentId
     * when the chapter list loads. Any error, not only a missing row, creates a record.
     */
    override fun onError(e: Throwable) {
        //父章节还没有题号信息时生成一条
        activity.generateParentChapterListNum(
            ListNum(
                typeCode = activity.parentChapterCode,
                userId = PreferenceUtils.getInstance().userId.toLong(),
                studyType = activity.questionMode
            )
        )
    }
}
