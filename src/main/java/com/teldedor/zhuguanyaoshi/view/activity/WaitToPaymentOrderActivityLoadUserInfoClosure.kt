package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.MyApplication
import com.teldedor.zhuguanyaoshi.common.utils.Utils
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

class WaitToPaymentOrderActivityLoadUserInfoClosure : BaseObserver<BaseBean<UserBean>>() {
    override fun onSuccess(data: BaseBean<UserBean>) {
        val userBean = data.data
        // 保存用户信息
        MyApplication.getInstance().setUserInfo(userBean)
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        Utils.showToast(MyApplication.getInstance(), e.message)
    }
}
