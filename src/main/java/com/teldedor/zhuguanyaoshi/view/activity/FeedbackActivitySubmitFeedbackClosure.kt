/*
 * Reports the outcome of the feedback request as a toast: the server's msg on success, or the
 * exception message on failure. Neither branch closes the form, so the user can submit again.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.blankj.utilcode.util.ToastUtils
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

class FeedbackActivitySubmitFeedbackClosure internal constructor(
    private val activity: FeedbackActivity
) : BaseObserver<BaseBean<UserBean>>() {
    override fun onSuccess(data: BaseBean<UserBean>) {
        ToastUtils.showShort(data.msg)
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        ToastUtils.showShort(e.message)
    }

}
