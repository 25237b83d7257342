/*
 * Shows a banner list above a course list in one RecyclerView, and opens the course detail screen
 * when either is tapped. Banners load once from initData, while the course list is requested again
 * on every resume that has a selected second-level subject and on every subject change that
 * MainActivity reports. Course requests take the subject code cached in PreferenceUtils plus
 * courseType. Tapping the title asks MainActivity to show its subject popup.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.databinding.FragmentTabStudyBinding
import com.teldedor.zhuguanyaoshi.entity.KeMuBean
import com.teldedor.zhuguanyaoshi.network.CommonNetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.api.APIService
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.BannerBean
import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.LogUtils
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.activity.CourseDetailActivity
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity
import com.teldedor.zhuguanyaoshi.view.adapter.BannerAdapter
import com.teldedor.zhuguanyaoshi.view.adapter.StudyCourseAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import com.teldedor.zhuguanyaoshi.view.base.BaseFragment
import okhttp3.ResponseBody

/**
 * The host must be MainActivity, because several methods cast requireActivity() to it and would
 * throw ClassCastException under any other activity.
 */
class TabStudyFragment : BaseFragment<FragmentTabStudyBinding>(),
    MainActivity.IKeMuChangedListener {

    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var courseAdapter: StudyCourseAdapter
    /**
     * Sent as the classType request parameter, so the default 0 is sent as "0"; no shown code
     * changes it.
     */
    private var courseType = 0
    private var defaultKeMuTypeCode = ""

    override fun setLayoutViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTabStudyBinding {
        return FragmentTabStudyBinding.inflate(inflater, container, false)
    }


    /**
     * The adapters are created before the banner request starts, so the lateinit fields exist when
     * a response calls setList on them.
     */
    override fun initData() {
        initRecyclerView()
        initBanner()

        // Passing this routes title taps to the onClick override below.
        binding.rlTabStudyTitle.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The base handler runs first; only the title id is handled here, and the popup is
        // anchored to the title layout.
        super.onClick(v)
        when (v.id) {
            R.id.rlTabStudyTitle -> {
                (requireActivity() as MainActivity).showKeMuPopup(binding.rlTabStudyTitle)
            }
        }
    }

    private fun initBanner() {
        getBanner()
    }

    private fun initRecyclerView() {
        binding.rvTabStudy.layoutManager = LinearLayoutManager(requireContext())
        bannerAdapter = BannerAdapter(R.layout.item_home_page_type_banner)
        bannerAdapter.setBannerClickerListener(object : BannerAdapter.IBannerItemClickListener {
            override fun onClickBanner(bean: BannerBean) {

                context?.let {
                    // The banner's params string is passed unchanged under the same extra key that
                    // skipToCourseDetailsPage uses, so the detail screen reads both sources the
                    // same way.
                    startActivity(Intent(it, CourseDetailActivity::class.java).apply {
                        this.putExtra("courseDataJsonString", bean.params)
                    })
                }
            }
        })
        courseAdapter = StudyCourseAdapter(R.layout.item_tab_study_course)
        // ConcatAdapter places every banner row before every course row in the single list.
        binding.rvTabStudy.adapter = ConcatAdapter(bannerAdapter, courseAdapter)
        courseAdapter.setOnItemClickListener { adapter, _, i ->
            val keMuCourseBean = adapter.data[i] as KeMuCourseBean
            // The whole course bean is serialized to JSON so the detail screen gets a string in
            // the same extra as banner taps.
            val courseJson = Gson().toJson(keMuCourseBean)
            skipToCourseDetailsPage(courseJson)
        }
    }

    fun skipToCourseDetailsPage(course: String) {
        context?.let {
            startActivity(Intent(it, CourseDetailActivity::class.java).apply {
                this.putExtra("courseDataJsonString", course)
            })
        }
    }

    private fun getCourseList() {
        // Both requests below share this parameter map.
        val map: HashMap<String, String> = HashMap()

        map["kmCode"] = PreferenceUtils.getInstance().cacheKeMuCode
        map["classType"] = courseType.toString()
        /**
         * 上课
         */
        NetworkRequestUtils.getInstance().relationActivity(requireActivity() as MainActivity)
            .getService(APIService::class.java)
            .getCourseList(map)
            .compose(NetworkRequestUtils.getInstance()
                .schedulersTransform(object: BaseObserver<BaseBean<List<KeMuCourseBean>>>(){
                    override fun onSuccess(data: BaseBean<List<KeMuCourseBean>>) {
                        LogUtils.logInfo("result: "+Gson().toJson(data))
                        // The list is replaced only when the response reports success; otherwise
                        // the current rows stay and nothing is shown to the user.
                        if(data.success){
                            courseAdapter.setList(data.data)
                        }
                    }

                    // Network and HTTP errors surface as a toast of the exception's message.
                    override fun onFail(e: HandleHttpException.ResponseException) {
                        e.msg.toast()
                    }

                })
            )
        /**
         * 同一参数请求临时课程列表，结果只写入日志
         */
        NetworkRequestUtils.getInstance().relationActivity(requireActivity() as MainActivity)
            .getService(APIService::class.java)
            .getCourseListTemp(map)
            .compose(NetworkRequestUtils.getInstance()
                .schedulersTransform(object: BaseObserver<ResponseBody>(){
                    override fun onSuccess(data: ResponseBody) {
                        // string() consumes the response body, so it can be read only once here.
                        LogUtils.logInfo("result: "+data.string())
                    }

                    override fun onFail(e: HandleHttpException.ResponseException) {
                        e.msg.toast()
                    }

                })
            )
    }


    /**
     * 获取banner
     */
    private fun getBanner(){
        // The service comes from CommonNetworkRequestUtils bound to the BaseActivity host, while
        // the thread scheduling still uses NetworkRequestUtils.
        CommonNetworkRequestUtils.getInstance()
            .relationActivity(requireActivity() as BaseActivity<*>)
            .getService(APIService::class.java)
            .getBanner("zzgys_shangke_banner")
            .compose(
                NetworkRequestUtils.getInstance()
                    .schedulersTransform(object : BaseObserver<BaseBean<List<BannerBean>>>() {
                        override fun onSuccess(response: BaseBean<List<BannerBean>>?) {
                            // A null response is ignored; an unsuccessful one leaves the banner
                            // list unchanged.
                            response?.let {
                                if (it.success) {
                                    bannerAdapter.setList(it.data)
                                }
                            }
                        }

                        override fun onFail(e: HandleHttpException.ResponseException) {
                            e.msg.toast()
                        }
                    })
            )
    }

    /**
     * Called by MainActivity when the user picks a subject; it updates the title and reloads
     * courses immediately.
     */
    override fun onSecondKeMuChanged(keMuBean: KeMuBean) {
        binding.tvTabStudyTitle.text = keMuBean.typeDesc
        defaultKeMuTypeCode = keMuBean.typeCode?:""
        getCourseList()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).currentSecondKeMu?.let {
            binding.tvTabStudyTitle.text = it.typeDesc
            defaultKeMuTypeCode = it.typeCode?:""
            getCourseList()
        }
    }
}
