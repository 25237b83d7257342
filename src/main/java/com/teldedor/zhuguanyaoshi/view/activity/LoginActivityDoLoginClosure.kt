/*
 * Handles the login response: success persists the session and hands control back to
 * LoginActivity, while failure only shows the server message.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.helper.LoginSingleton

class LoginActivityDoLoginClosure(
    private val loginActivity: LoginActivity,
    private val phone: String
) : BaseObserver<BaseBean<UserBean>>() {

    public override fun onSuccess(data: BaseBean<UserBean>) {
        val user = data.data
        // 保存登录信息
        PreferenceUtils.getInstance().userId = user.userId
        // A null token or VIP due date is stored as an empty string.
        PreferenceUtils.getInstance().loginToken = user.token ?: ""
        // The user name saved is the phone typed in, not a field of the response.
        PreferenceUtils.getInstance().userName = phone
        PreferenceUtils.getInstance().vip = user.isVip
        PreferenceUtils.getInstance().vipDueDateStr = user.vipDueDate ?: ""
        PreferenceUtils.getInstance().isLogin = true
        // Preferences are written before this call and gotoPage, so both run after the session is
        // saved.
        LoginSingleton.getInstance().loginSuccess(user)
        toast("登录成功")
        loginActivity.gotoPage()
    }

    public override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.msg)
    }
}
