package com.teldedor.zhuguanyaoshi.view.fragment

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import okhttp3.ResponseBody

class TabMyFragmentUploadUserDataClosure internal constructor() : BaseObserver<ResponseBody>() {
    override fun onSuccess(data: ResponseBody?) {
    }

    override fun onFail(e: HandleHttpException.ResponseException?) {
    }

}
