package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.entity.MyCourseBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import io.reactivex.rxjava3.functions.Consumer

class MyCoursesActivityGetMyCoursesClosure(private val activity: MyCoursesActivity): Consumer<BaseBean<List<MyCourseBean>>> {
    override fun accept(t: BaseBean<List<MyCourseBean>>) {
        activity.setMyCoursesData(t)
    }
}
