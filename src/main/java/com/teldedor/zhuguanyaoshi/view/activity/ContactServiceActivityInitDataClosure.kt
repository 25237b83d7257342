package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

class ContactServiceActivityInitDataClosure(private val activity: ContactServiceActivity): BaseObserver<BaseBean<CommonBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {

    }

    override fun onSuccess(data: BaseBean<CommonBean>) {

    }
}
