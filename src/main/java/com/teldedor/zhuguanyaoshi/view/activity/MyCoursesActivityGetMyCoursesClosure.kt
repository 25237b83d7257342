/*
 * Receives the course-list response through BaseObserver. A successful response is passed whole to
 * setMyCoursesData. A failed one only shows the exception's message through the toast helper,
 * leaving the list untouched.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.entity.MyCourseBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast

class MyCoursesActivityGetMyCoursesClosure(private val activity: MyCoursesActivity): BaseObserver<BaseBean<List<MyCourseBean>>>() {
    override fun onSuccess(t: BaseBean<List<MyCourseBean>>) {
        activity.setMyCoursesData(t)
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.msg)
    }
}
