package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyCoursesBinding
import com.teldedor.zhuguanyaoshi.network.entity.MyCourseBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.view.adapter.MyCoursesListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MyCoursesActivity: BaseActivity() {

    private var adapter: MyCoursesListAdapter? = null

    override fun setLayoutViewBinding(): ActivityMyCoursesBinding {
        return ActivityMyCoursesBinding.inflate(layoutInflater)
    }

    override fun onBack() {
        finish()
    }

    override fun initData() {
        initRecyclerView()
        getMyCourses()
    }

    /**
     * 获取我的课程
     */
    private fun getMyCourses() {
        CourseRequest()
            .getMyCourses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCoursesActivityGetMyCoursesClosure(this));
    }

    internal fun setMyCoursesData(result: BaseBean<List<MyCourseBean>>) {
        adapter!!.setDatas(result.data.toMutableList() as ArrayList<MyCourseBean>)
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = MyCoursesListAdapter()
        recycler.adapter = adapter
        adapter!!.setOnItemClickListener(MyCoursesActivityInitRecyclerViewClosure(this))
    }

    /**
     * 跳转到我的课程详情页面
     */
    internal fun skipToCourseDetailsPage(course: String) {
        val intent = Intent(this, CourseDetailsActivity::class.java)
        intent.putExtra("courseCode", course)
        startActivity(intent)
    }

    private fun test() {
    }
}
