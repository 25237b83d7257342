/*
 * Opens the detail page from the course information response, using only the first course,
 * serialized with Gson into a JSON string. Example: data holding two courses sends the first; null
 * or empty data opens nothing. Failures are ignored, so the tap then has no visible effect.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

class MyCoursesActivityInitRecyclerViewClosure1x1(private val listener: MyCoursesActivityInitRecyclerViewClosure):
    BaseObserver<BaseBean<List<KeMuCourseBean>>>() {
    override fun onSuccess(data: BaseBean<List<KeMuCourseBean>>) {
        val course = data.data?.firstOrNull() ?: return
        listener.activity.skipToCourseDetailsPage(Gson().toJson(course))
    }

    override fun onFail(e: HandleHttpException.ResponseException?) {}
}
