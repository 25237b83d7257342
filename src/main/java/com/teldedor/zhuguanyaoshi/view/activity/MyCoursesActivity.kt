/*
 * Lists the current user's courses and opens a course's detail page when one is tapped. initData
 * sets the title, builds the adapter and then requests the course list. The result arrives in
 * MyCoursesActivityGetMyCoursesClosure, which calls setMyCoursesData to fill the list and toggle
 * the empty-state view. A tap goes to MyCoursesActivityInitRecyclerViewClosure, which fetches
 * course details and hands them to skipToCourseDetailsPage as JSON.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyCoursesBinding
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.api.APIService
import com.teldedor.zhuguanyaoshi.network.entity.MyCourseBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.view.adapter.MyCoursesListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class MyCoursesActivity: BaseActivity<ActivityMyCoursesBinding>() {

    private var adapter: MyCoursesListAdapter? = null

    override fun setLayoutViewBinding(): ActivityMyCoursesBinding {
        return ActivityMyCoursesBinding.inflate(layoutInflater)
    }

    override fun onBack() {
        finish()
    }

    override fun initData() {
        initTitleBar("我的课程", true, true)
        // Must come before getMyCourses, because setMyCoursesData dereferences adapter with !!.
        initRecyclerView()
        getMyCourses()
    }

    /**
     * 获取我的课程
     */
    private fun getMyCourses() {
        // The observer is handed to schedulersTransform and the value returned by compose is not
        // used, so delivery of the response rests on that transformer.
        NetworkRequestUtils.getInstance().relationActivity(this).getService(APIService::class.java)
            .getMyCourses()
            .compose(NetworkRequestUtils.getInstance().schedulersTransform(MyCoursesActivityGetMyCoursesClosure(this)))
    }

    internal fun setMyCoursesData(result: BaseBean<List<MyCourseBean>>) {
        adapter!!.setList(result.data)
        // The no-data view shows when data is null or empty: data = [] shows it, and a list of
        // three courses hides it.
        binding.includeNoData.root.visibility = if (result.data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        val recycler = binding.rvMyCourses
        recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = MyCoursesListAdapter(R.layout.item_my_courses_list)
        recycler.adapter = adapter
        adapter!!.setOnItemClickListener(MyCoursesActivityInitRecyclerViewClosure(this))
    }

    /**
     * 跳转到我的课程详情页面
     */
    internal fun skipToCourseDetailsPage(course: String) {
        val intent = Intent(this, CourseDetailActivity::class.java)
        intent.putExtra(CourseDetailActivity.KEY_COURSE_DATA_JSON_STRING, course)
        startActivity(intent)
    }

    private fun test() {
    }
}
