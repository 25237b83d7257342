/*
 * Shows one course, passed in as JSON, in three tabs of HTML built from its fields. Its actions
 * are trial video, subject switching, contact, login and purchase. initViewPager parses the course
 * and attaches the mediator, and initTab then relabels the tabs that the mediator created. Clicks
 * go through onClick, and purchases go through OrderHelper to WaitToPaymentOrderActivity. The
 * contact, subject and payment pages all start through activityResultLauncher.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.databinding.ActivityCourseDetailBinding
import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.utils.LogUtils
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import com.teldedor.zhuguanyaoshi.view.fragment.CourseIntroduceFragment
import com.teldedor.zhuguanyaoshi.view.helper.LoginSingleton
import com.teldedor.zhuguanyaoshi.view.helper.OrderHelper

/**
 * 课程详情页面。
 */
class CourseDetailActivity: BaseActivity<ActivityCourseDetailBinding>() {
    companion object {
        // 入参 简要课程信息 key
        const val KEY_COURSE_DATA_JSON_STRING = "courseDataJsonString"
    }

    /**
     * Parsed from the intent in initViewPager. It is null when the extra is missing, and
     * doBuyCourse then does nothing.
     */
    private var course: KeMuCourseBean? = null
    private var adapter: CourseDetailPagerAdapter? = null
    /**
     * Must keep the same order as the fragments list and the labels in
     * CourseDetailActivityInitViewPagerClosure.
     */
    private val tabTitles = listOf<String>("课程介绍", "课程大纲", "老师介绍")

    private var fragments: ArrayList<Fragment>? = null

    override fun setLayoutViewBinding(): ActivityCourseDetailBinding {
        this.binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        return this.binding
    }

    override fun initData() {
        // 更改状态栏的颜色，使其为ff2d2d2d。
        setStatusBar(R.color.black_2d2d2d, false)

        // 初始化返回按钮，标题栏右侧为试看视频。
        initTitleBar("课程详情", true, false, "试看")
        // The end title opens a fixed trial video rather than one taken from course.
        tvTitleBarEndTitle.setOnClickListener(CourseDetailActivityStartPlayVideoClosure(this))

        // 初始化viewpager。
        initViewPager()

        // 初始化标签页。
        initTab()

        binding.apply {
            // 切换科目按钮点击事件。
            tvSwitchKemu.setOnClickListener (this@CourseDetailActivity)

            // 联系客服跳转客服页面。
            lyContactService.container.setOnClickListener (this@CourseDetailActivity)

            // 登录提示点击事件。
            tvLoginTips.setOnClickListener (this@CourseDetailActivity)

            // 立即购买点击事件。
            tvImmediateBuy.setOnClickListener (this@CourseDetailActivity)
        }
    }

    private fun initViewPager() {
        this.course = Gson().fromJson(intent.getStringExtra(KEY_COURSE_DATA_JSON_STRING), KeMuCourseBean::class.java)

        // The tab order is introduction, outline, teachers. The first tab falls back to an empty
        // KeMuCourseBean so its HTML is still built, with blank fields.
        fragments = arrayListOf(
            CourseIntroduceFragment.newInstance(courseIntroduceHtml(course ?: KeMuCourseBean())),
            CourseIntroduceFragment.newInstance(course?.outline ?: ""),
            CourseIntroduceFragment.newInstance(teacherIntroduceHtml())
        )

        // 创建viewpager adapter。
        this.adapter = CourseDetailPagerAdapter(this, fragments as List<Fragment>)
        // 将适配器设置给PagerAdapter
        binding?.apply {
            // With three pages, the offscreen limit of 2 below keeps both other pages built from
            // any position.
            vpTab.adapter = adapter

            // 设置左右两页预加载
            vpTab.offscreenPageLimit = 2;
            // tab与vp绑定
            TabLayoutMediator(binding.tabTitle, binding.vpTab, CourseDetailActivityInitViewPagerClosure).attach();
        }
    }

    private fun initTab() {
        // Runs after the mediator has attached in initViewPager, because before that getTabAt
        // returns null and every title would be skipped.
        this.tabTitles.forEachIndexed { index, title ->
            binding.tabTitle.getTabAt(index)?.text = title
        }
    }

    /**
     * 页面控件点击事件。
     */
    override fun onClick(v: View) {
        // Compares the clicked view by identity with the bound views; any other view, such as a
        // title bar view, goes to the base handler.
        when(v) {
            // 联系客服跳转客服页面。
            binding.lyContactService.container -> {
                this.skipToContactServicePage()
            }

            // 切换科目按钮点击事件。
            binding.tvSwitchKemu -> {
                switchKeMu()
            }

            // 登录按钮点击事件。
            binding.tvLoginTips -> {
                skipToLoginActivity()
            }

            // 立即购买按钮点击事件。
            binding.tvImmediateBuy -> {
                doBuyCourse()
            }

            else -> super.onClick(v)
        }
    }

    /**
     * 切换科目。
     */
    private fun switchKeMu() {
        // The dialog buttons forward to the closure, and only onConfirm opens the subject page.
        val listener = CourseDetailActivitySwitchKeMuClosure(this)
        AlertDialog.Builder(this)
            .setMessage("是否要切换科目?")
            .setPositiveButton("确定") { _, _ -> listener.onConfirm() }
            .setNegativeButton("取消") { _, _ -> listener.onCancel() }
            .show()
    }

    /**
     * 跳转到客服页面。
     */
    private fun skipToContactServicePage() {
        val intent = Intent(this@CourseDetailActivity, ContactServiceActivity::class.java)

        activityResultLauncher.launch(intent)
    }

    /**
     * One launcher serves the contact, subject and payment pages. On RESULT_OK it only writes a
     * log line and leaves the page as it is.
     */
    internal val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {result ->
        if (result.resultCode == Activity.RESULT_OK) {
            LogUtils.logInfo("切换科目")
        }
    })

    /**
     * 跳转到登陆页面。
     */
    fun skipToLoginActivity() {
        LoginActivity.skipToLoginActivityPage(this)
    }


    /**
     * 播放视频。
     *
     * @param videoUrl 视频链接地址。
     * @param title 视频标题。
     */
    fun startPlayVideo(videoUrl: String, title: String) {
        val videoPlayIntent = Intent(this@CourseDetailActivity, VideoPlayActivity::class.java)

        videoPlayIntent.putExtra(VideoPlayActivity.KEY_PARAMS_VIDEO_URL, videoUrl)
        videoPlayIntent.putExtra(VideoPlayActivity.KEY_PARAMS_VIDEO_TITLE, title)

        startActivity(videoPlayIntent)
    }

    /**
     * 购买商品。
     */
    private fun doBuyCourse() {
        // Nothing happens without a parsed course. A logged-in user gets an order created for
        // courseSku, and anyone else gets a dialog that offers login.
        if (course != null) {
            if (LoginSingleton.getInstance().isLogin) {
                // 生成订单号。
                OrderHelper.create(this, CourseDetailActivityDoBuyCourseClosure3(this), course?.courseSku)
            } else {
                // 需要登录，则先提示登录。
                AlertDialog.Builder(this)
                    .setMessage("购买课程前需要先登录，是否前往登录?")
                    .setPositiveButton("确定", CourseDetailActivityDoBuyCourseClosure(this))
                    .setNegativeButton("取消", CourseDetailActivityDoBuyCourseClosure2)
                    .show()
            }
        }
    }

    /**
     * 前往订单支付页面。
     */
    internal fun skipToWaitToPaymentOrderPage(order: OrderBean) {
        WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(activityResultLauncher, this, order.type, order)
    }

    /**
     * 课程介绍页面内容：课程名称、课时、价格及介绍。
     */
    private fun courseIntroduceHtml(course: KeMuCourseBean): String {
        // Example: className "A", 12 videos, length "3.5" and price "99" give an h3 of A, then
        // "课时：12节  共 3.5 小时" with the red price, followed by the raw introduce HTML.
        return "<h3>${course.className ?: ""}</h3><p>课时：${course.videoTotalNumber}节  共 ${course.strVideoTotalLength ?: ""} 小时  " +
                "<font color='#FE3E4F'>￥${course.salePrice ?: ""}</font></p>" + (course.introduce ?: "")
    }

    /**
     * 老师介绍页面内容。
     */
    private fun teacherIntroduceHtml(): String {
        // Each teacher becomes an image, name and description block, joined with no separator. A
        // missing course or teacher list gives an empty page.
        return course?.videoTeacherDtoList?.joinToString("") {
            "<p><img src='${it.teacherImg}'/></p><h4>${it.teacherName}</h4><p>${it.teacherDesc ?: ""}</p>"
        } ?: ""
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back on the first tab leaves the page, and on any other tab it returns to the first tab.
        // For example, back on the outline tab shows the introduction and a second back exits.
        if (binding.tabTitle.selectedTabPosition == 0) {
            // 主课程介绍页面在最外层，其他子页面都在主课程介绍页面内部，所以需要根据子页面索引来进行退出当前页面。
            super.onBackPressed()
        } else {
            // 若点击了子tab，则返回主课程介绍页面。
            binding.tabTitle.getTabAt(0)?.select()

            binding.vpTab.setCurrentItem(0)
        }
    }

    /**
     * Login is checked again on every resume, so the tip hides after returning from LoginActivity.
     */
    override fun onResume() {
        super.onResume()
        // 未登录时显示登录提示。
        binding.tvLoginTips.visibility = if (LoginSingleton.getInstance().isLogin) View.GONE else View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Returns the prebuilt fragments by position instead of creating new ones; getItemCount keeps
     * each position within the list size.
     */
    class CourseDetailPagerAdapter(fragmentActivity: FragmentActivity, private val fragments: List<Fragment>): FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return this.fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return this.fragments[position]
        }
    }
}
