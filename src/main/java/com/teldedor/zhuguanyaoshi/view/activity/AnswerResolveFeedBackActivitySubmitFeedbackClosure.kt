/*
 * Observer for the feedback request. On success it shows a thank-you toast and finishes the
 * activity; on failure it shows the server's message or a fallback text.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast

/**
 *
 *
 * Description: 提交反馈的观察者
 */
class AnswerResolveFeedBackActivitySubmitFeedbackClosure internal constructor(private val activity: AnswerResolveFeedBackActivity
                             ) : BaseObserver<Any?>() {

    /**
     * The response is not read, so any success, even one with a null body, closes the page.
     */
    fun onSuccess(data: BaseBean<UserBean>?) {
        toast("反馈成功，感谢您的反馈")
        activity.finish()
    }

    /**
     * 成功
     *
     * @param t 值
     */
    override fun onSuccess(t: Any?) {
        // A value of another type throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        onSuccess(t as BaseBean<UserBean>?)
    }

    /**
     * A null message falls back to the fixed retry text.
     */
    override fun onFail(ex: HandleHttpException.ResponseException) {
        toast(ex.message ?: "提交失败，请稍后再试")
    }
}
