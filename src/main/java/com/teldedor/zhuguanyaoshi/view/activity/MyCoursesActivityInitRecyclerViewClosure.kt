package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.network.entity.MyCourseBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MyCoursesActivityInitRecyclerViewClosure(val activity: MyCoursesActivity): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean: MyCourseBean = adapter.getItem(position) as MyCourseBean
        CourseRequest()
            .getCourseInfo(bean.kemuCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCoursesActivityInitRecyclerViewClosure1x1(this))
    }
}
