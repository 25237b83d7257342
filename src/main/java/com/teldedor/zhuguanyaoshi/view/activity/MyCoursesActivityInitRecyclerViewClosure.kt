/*
 * Click listener for the course list. It takes the tapped MyCourseBean and requests course
 * information for its kemuCode. The response goes to MyCoursesActivityInitRecyclerViewClosure1x1,
 * which reaches the activity through this listener's activity property.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.network.entity.MyCourseBean
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.api.APIService

class MyCoursesActivityInitRecyclerViewClosure(val activity: MyCoursesActivity): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a MyCourseBean.
        val bean: MyCourseBean = adapter.getItem(position) as MyCourseBean
        NetworkRequestUtils.getInstance().getService(APIService::class.java)
            .getCourseInfo(bean.kemuCode)
            .compose(NetworkRequestUtils.getInstance().schedulersTransform(MyCoursesActivityInitRecyclerViewClosure1x1(this)))
    }
}
