package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

class LoginActivityDoLoginClosure(
    private val loginActivity: LoginActivity,
    private val phone: String
) : BaseObserver<BaseBean<UserBean>>() {

    public override fun onSuccess(data: BaseBean<UserBean>) {

    }

    public override fun onFail(e: HandleHttpException.ResponseException) {

    }
}
