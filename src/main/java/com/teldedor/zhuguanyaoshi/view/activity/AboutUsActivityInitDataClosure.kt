/*
 * Handles the about-us response by writing its content into the activity's text view, or toasting
 * the error message on failure.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast

/**
 * @Description: 页面初始化数据请求事件订阅
 */
class AboutUsActivityInitDataClosure(private val activity: AboutUsActivity) : BaseObserver<BaseBean<CommonBean>>() {

    override fun onSuccess(data: BaseBean<CommonBean>) {
        // Leaves the text unchanged when data or content is null.
        data.data?.content?.let { activity.binding.tvAboutUsContent.text = it }
    }

    override fun onFail(e:HandleHttpException.ResponseException) {
        // Falls back to a fixed message when the exception has none.
        toast(e.message ?: "获取信息失败")
    }

}
