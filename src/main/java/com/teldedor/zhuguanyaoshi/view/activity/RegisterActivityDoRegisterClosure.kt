/*
 * Handles the server's reply to the registration request. On success it shows a toast asking the
 * user to log in and finishes the RegisterActivity it holds, which returns to the previous screen.
 * On failure it shows the error message as a toast and logs the exception, and the form stays open
 * for another try.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.QuestionApplication
import com.teldedor.zhuguanyaoshi.common.utils.LogUtil
import com.teldedor.zhuguanyaoshi.common.utils.Utils
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

/**
 * 用户注册监听器
 */
class RegisterActivityDoRegisterClosure(private val activity: RegisterActivity) : BaseObserver<BaseBean<UserBean>>() {

    override fun onSuccess(data: BaseBean<UserBean>) {
        // 注册成功，到达登录页面
        Utils.showToast(QuestionApplication.getInstance(), "注册成功，请登录")
        activity.finish()
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        Utils.showToast(QuestionApplication.getInstance(), e.message)
        LogUtil.e("TAG", "e = $e")
    }
}
