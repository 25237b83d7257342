/*
 * Turns the contact-info reply into one text block on the activity, or shows the error message as
 * a toast.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast

class ContactServiceActivityInitDataClosure(private val activity: ContactServiceActivity): BaseObserver<BaseBean<CommonBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.message ?: "获取客服信息失败")
    }

    override fun onSuccess(data: BaseBean<CommonBean>) {
        // A null payload leaves the text unchanged, and null fields inside it print as empty
        // strings after their labels.
        data.data?.let {
            activity.binding.tvContactServiceContent.text =
                "${it.content ?: ""}\n客服电话：${it.phone ?: ""}\n客服微信：${it.weChat ?: ""}"
        }
    }
}
