/*
 * Observer that behaves like the activity's query observer. The loaded MKQuestion goes to setData,
 * while subscription and failure are only logged, so an error leaves the placeholder text and an
 * empty answer card.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.blankj.utilcode.util.LogUtils
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class ExamResultActivityGetMkQuestionDataClosure2 internal constructor(
    private val activity: ExamResultActivity
) : SingleObserver<MKQuestion> {
    override fun onSubscribe(d: Disposable) {
        LogUtils.d("getMkQuestionData_onSubscribe");
    }

    override fun onSuccess(data: MKQuestion) {
        LogUtils.d("getMkQuestionData_onSuccess_$data")
        activity.setData(data)
    }

    override fun onError(e: Throwable) {
        LogUtils.d("getMkQuestionData_onError_$e")
    }

}
