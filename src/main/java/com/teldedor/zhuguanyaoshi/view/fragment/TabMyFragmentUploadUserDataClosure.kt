/*
 * Network observer for a user-data sync request that shows a toast with the outcome. On success it
 * shows the server's message field; on failure it shows the error text.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast
import okhttp3.ResponseBody
import org.json.JSONObject

class TabMyFragmentUploadUserDataClosure internal constructor() : BaseObserver<ResponseBody>() {
    /**
     * A null body parses as "{}", so the toast shows the default text; a body that is not valid
     * JSON makes JSONObject throw.
     */
    override fun onSuccess(data: ResponseBody?) {
        // 提示服务器返回的结果
        toast(JSONObject(data?.string() ?: "{}").optString("message", "同步完成"))
    }

    override fun onFail(e: HandleHttpException.ResponseException?) {
        // Falls back to the default failure text when the exception or its msg is null.
        toast(e?.msg ?: "同步失败")
    }

}
