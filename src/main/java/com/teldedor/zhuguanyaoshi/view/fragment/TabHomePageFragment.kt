/*
 * Builds the home tab as one scrolling list stacked from five adapters: a network banner, an
 * exercise summary, shortcut entries, a chapter title row and the chapter list. initData opens the
 * question database, builds the adapters, then loads data and the banner. When MainActivity
 * reports a new subject, onSecondKeMuChanged stores its code and initDefaultTypeId resolves a
 * default type id before getHomePageListData fills the shortcuts and chapters and calls onShowData
 * again. onShowData reloads the chapter codes, then the per-user answer counts, then the total
 * question count. Every query is run on the io scheduler and delivered on the main thread, so the
 * adapters are only touched on the UI thread.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao
import com.teldedor.zhuguanyaoshi.database.question.room.dao.SpecialDataBaseDao
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import com.teldedor.zhuguanyaoshi.database.question.room.entity.Special
import com.teldedor.zhuguanyaoshi.databinding.FragmentTabQuestionBankBinding
import com.teldedor.zhuguanyaoshi.entity.HomePageMultiItem
import com.teldedor.zhuguanyaoshi.entity.KeMuBean
import com.teldedor.zhuguanyaoshi.network.CommonNetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.api.APIService
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.BannerBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils
import com.teldedor.zhuguanyaoshi.utils.LogUtils
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.generateStudyMode
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity
import com.teldedor.zhuguanyaoshi.view.activity.ChapterListActivity
import com.teldedor.zhuguanyaoshi.view.activity.CourseDetailActivity
import com.teldedor.zhuguanyaoshi.view.activity.ListNumActivity
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity
import com.teldedor.zhuguanyaoshi.view.activity.MemberCenterActivity
import com.teldedor.zhuguanyaoshi.view.activity.PractiseHistoryActivity
import com.teldedor.zhuguanyaoshi.view.adapter.BannerAdapter
import com.teldedor.zhuguanyaoshi.view.adapter.ChapterListAdapter
import com.teldedor.zhuguanyaoshi.view.adapter.HomePageSpecialAdapter
import com.teldedor.zhuguanyaoshi.view.adapter.ListNumAdapter
import com.teldedor.zhuguanyaoshi.view.adapter.VipChapterTitleLayoutAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import com.teldedor.zhuguanyaoshi.view.base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class TabHomePageFragment : BaseFragment<FragmentTabQuestionBankBinding>(),
    MainActivity.IKeMuChangedListener {

    /**
     * Empty until getHomePageListData has run for a subject. onResume uses that emptiness to
     * decide whether to resolve a subject, and the daily practice entry passes this code on, even
     * while it is still empty.
     */
    private var defaultSecondKeMuCode: String = ""
    internal var currentKeMuCode: String = ""
    private lateinit var specialAdapter: HomePageSpecialAdapter
    internal lateinit var chapterListAdapter: ChapterListAdapter
    internal lateinit var vipChapterTitleAdapter: VipChapterTitleLayoutAdapter
    /**
     * Holds the last count from getAllQuestionCount, which is pushed to exercisesAdapter at the
     * same time.
     */
    var totalCount = 0
    /**
     * Cleared at the start of every onShowData and filled when the chapter query returns.
     * generateListData matches answer counts against it, so it must be loaded before getListNum
     * runs.
     */
    private var listChapterData: List<ListBean>? = null
    internal lateinit var exercisesAdapter: VipChapterTitleLayoutAdapter
    internal lateinit var bannerAdapter: BannerAdapter
    /**
     * Obtained in initData. Every DAO query in this fragment receives it, so queries issued before
     * initData would get null.
     */
    private var database: SQLiteDatabase? = null
    private lateinit var adapter: ConcatAdapter
    /**
     * One list instance is reused: generateListData clears and refills it on every call, then
     * hands this same object to exercisesAdapter.
     */
    private val listFinallyData: ArrayList<ListNum> = ArrayList()

    companion object {
        const val KEY_CODE_SECOND_KE_MU = "codeSecondKeMu"
    }

    /**
     * Registered as a field initializer because the Activity Result API requires launchers to be
     * registered before the fragment is started. Only an OK result redraws the chapter rows, and
     * the rows' data is not reloaded.
     */
    private val startToAnswerQuestion =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            chapterListAdapter.notifyDataSetChanged()
        }

    override fun setLayoutViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentTabQuestionBankBinding {
        return FragmentTabQuestionBankBinding.inflate(inflater, container, false)
    }

    /**
     * The database is fetched before onShowData because its queries pass it. initRecyclerView must
     * come before both data loads, since their callbacks write into the lateinit adapters.
     */
    override fun initData() {
        binding.rlTabHomeTitleBar.setOnClickListener(this)
        database = DatabaseUtils.getInstance().getDatabase(requireContext())
        initRecyclerView()
        onShowData()
        getHomePageBanner()
    }

    fun onShowData() {
        (activity as MainActivity?)?.let {
            it.currentSecondKeMu?.let { mainCurrentSecondKeMu ->
                val function: () -> Unit =
                    TabHomePageFragmentOnShowDataInlinedLetLambda1(mainCurrentSecondKeMu, this)
                function()
            }
        }
        // Reset so counts cannot be matched against the previous subject's chapters. getListNum is
        // started inside the subscription, so the matching always uses the freshly loaded list.
        listChapterData = null
        ListBeanDatabaseDao.getInstance().getChapterListByTypeCode(
            database, PreferenceUtils.getInstance().cacheKeMuCode
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { list ->
                listChapterData = list
                // 取到章节后再统计做题数（只计末级章节）
                getListNum()
            })
        // Runs independently of the chapter query above, so the total count and the done counts
        // may arrive in either order.
        getAllQuestionCount()
        updateCurrentQuestionMode()
    }

    private fun initRecyclerView() {
        binding.rvHomePage.layoutManager = LinearLayoutManager(requireContext())
        bannerAdapter =
            BannerAdapter(R.layout.item_home_page_type_banner).apply {
                setBannerClickerListener(object : BannerAdapter.IBannerItemClickListener {
                    override fun onClickBanner(bean: BannerBean) {
                        LogUtils.logInfo(bean.params)
                        this@TabHomePageFragment.context?.let {
                            val intent = Intent(it, CourseDetailActivity::class.java)
                            intent.putExtra("courseDataJsonString", bean.params)
                            startActivity(intent)
                        }
                    }
                })
            }
        // exercisesAdapter and vipChapterTitleAdapter share one class and differ only in their
        // item types (3 and 1 here, 2 below).
        exercisesAdapter = VipChapterTitleLayoutAdapter(
            listOf(
                HomePageMultiItem("", 3),
                HomePageMultiItem("", 1)
            )
        )
        exercisesAdapter.setOnItemChildClickListener(TabHomePageFragmentInitRecyclerViewClosure2(this))
        specialAdapter = HomePageSpecialAdapter(R.layout.item_home_page_type_special_layout)
        specialAdapter.setSpecialClickerListener(object :
        HomePageSpecialAdapter.ISpecialItemClickListener {
            override fun onClickSpecial(title: String?, special: Special) {
                // The six fixed titles are the entries that buildSpecialData appends. Any other
                // title comes from the database and opens that special's chapter list.
                when (title) {
                    "会员中心" -> skipToVipCenterPage()
                    "我的收藏" -> skipToMyCollectionPage()
                    "我的笔记" -> skipToMyNotesPage()
                    "我的错题" -> skipToMyMistakesPage()
                    "每日一练" -> skipToEverydayPractisePage()
                    "练题历史" -> skipToPractiseHistoryPage()
                    else -> skipToChapterPage(special)
                }
            }
        })
        chapterListAdapter = ChapterListAdapter(R.layout.item_chapter_list)
        // Initial mode only. updateCurrentQuestionMode later replaces it with generateStudyMode()
        // on every resume and every onShowData.
        chapterListAdapter.answerQuestionMode =
            if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == AnswerQuestionActivity.MODE_PRACTISE_STUDY) AnswerQuestionActivity.MODE_PRACTISE_STUDY else AnswerQuestionActivity.MODE_PRACTISE_PRACTICE
        chapterListAdapter.setOnItemClickListener { adapter, _, position ->
            val (_, typeCode, _, typeDesc, _, _, flag, questionTotalCount) =
                adapter.data[position] as ListBean
            val questionSingle = "all"
            // flag 1 opens the questions directly, anything else opens the chapter list
            PreferenceUtils.getInstance()
                .setTypeId(PreferenceUtils.getInstance().defaultTypeId)
            val intent = Intent(
                requireContext(), if (flag == 1) AnswerQuestionActivity::class.java
                else ChapterListActivity::class.java
            )
            intent.putExtra("topicCode", typeCode)
            intent.putExtra("topicTitle", typeDesc)
            intent.putExtra("questionTotalCount", questionTotalCount)
            intent.putExtra("questionSingle", questionSingle)
            intent.putExtra("questionRecordMode", chapterListAdapter.answerQuestionMode)
            // Started through the launcher, so an OK result on return redraws the chapter rows.
            startToAnswerQuestion.launch(intent)
        }
        vipChapterTitleAdapter = VipChapterTitleLayoutAdapter(
            listOf(HomePageMultiItem("", 2))
        )
        vipChapterTitleAdapter.setOnItemChildClickListener(TabHomePageFragmentInitRecyclerViewClosure5(this))
        // The order of the adapters here is the order of the sections on screen, from top to
        // bottom.
        adapter = ConcatAdapter(
            bannerAdapter,
            exercisesAdapter,
            specialAdapter,
            vipChapterTitleAdapter,
            chapterListAdapter
        )
        binding.rvHomePage.adapter = adapter
    }

    private fun skipToChapterPage(
        special: Special
    ) {
        context?.let {
            // The type id is stored in preferences before the activity starts, because the target
            // page reads it from there and not from the intent.
            val intent = Intent(it, ChapterListActivity::class.java)
            intent.putExtra("topicCode", special.typeCode)
            intent.putExtra("topicTitle", special.typeName)
            PreferenceUtils.getInstance().setTypeId(special.typeId)
            startActivity(intent)
        }
    }

    private fun skipToEverydayPractisePage() {
        context?.apply {
            // Uses defaultSecondKeMuCode, not cacheKeMuCode, so the subject must have gone through
            // getHomePageListData first.
            AnswerQuestionActivity.skipToAnswerQuestionPage(
                this,
                defaultSecondKeMuCode,
                10,
                AnswerQuestionActivity.MODE_PRACTISE_EVERYDAY,
                "每日一练",
                -1,
                "a",
                0L,
                "all",
                ""
            )
        }
    }

    private fun skipToVipCenterPage() {
        context?.let { startActivity(Intent(it, MemberCenterActivity::class.java)) }
    }

    private fun skipToMyCollectionPage() {
        context?.let {
            // The collection, mistakes and notes pages differ only in title and typeListNum, and
            // all three are scoped to the cached subject code.
            val intent = Intent(it, ListNumActivity::class.java)
            intent.putExtra("pageTitle", "我的收藏")
            intent.putExtra("chapterCode", PreferenceUtils.getInstance().cacheKeMuCode)
            intent.putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_COLLECTION)
            startActivity(intent)
        }
    }

    private fun skipToMyMistakesPage() {
        context?.let {
            val intent = Intent(it, ListNumActivity::class.java)
            intent.putExtra("pageTitle", "我的错题")
            intent.putExtra("chapterCode", PreferenceUtils.getInstance().cacheKeMuCode)
            intent.putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_MISTAKE)
            startActivity(intent)
        }
    }

    private fun skipToMyNotesPage() {
        context?.let {
            val intent = Intent(it, ListNumActivity::class.java)
            intent.putExtra("pageTitle", "我的笔记")
            intent.putExtra("chapterCode", PreferenceUtils.getInstance().cacheKeMuCode)
            intent.putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_NOTE)
            startActivity(intent)
        }
    }

    private fun skipToPractiseHistoryPage() {
        context?.let {
            startActivity(Intent(it, PractiseHistoryActivity::class.java))
        }
    }

    /**
     * 获取首页特殊展示列表数据
     */
    @Synchronized
    private fun getHomePageListData(secondKeMu: KeMuBean) {
        // @Synchronized covers only the calls that issue the queries. Their results arrive later
        // on the main thread, outside the lock.
        defaultSecondKeMuCode = secondKeMu.typeCode

        binding.tvTabStudyTitle.text = secondKeMu.typeDesc
        SpecialDataBaseDao.getInstance()
            .getHomePageSpecialList(database, secondKeMu.typeCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { list ->
                buildSpecialData(list)
            })
        // onShowData is called again here so the summary counts follow the newly selected subject.
        getHomePageChapterList(secondKeMu)
        onShowData()
    }

    private fun buildSpecialData(specials: ArrayList<Special>) {
        // Expects at least one special, because specials[0] throws on an empty list. For example,
        // a query returning [A, B] becomes [每日一练, A, B, 练题历史, 我的错题, 我的收藏, 我的笔记]. The database list
        // is mutated in place and wrapped as the only element of an outer list, so the adapter
        // receives one row holding every entry.
        PreferenceUtils.getInstance().setTypeId(specials[0].typeId)
        specials.add(Special(typeName = "练题历史"))
        specials.add(0, Special(typeName = "每日一练"))
        specials.add(Special(typeName = "我的错题"))
        specials.add(Special(typeName = "我的收藏"))
        specials.add(Special(typeName = "我的笔记"))
        val newList = ArrayList<ArrayList<Special>>().apply {
            add(specials)
        }
        specialAdapter.setList(newList)
    }

    private fun getHomePageChapterList(secondKeMu: KeMuBean) {
        // Filtered by defaultTypeId, which initDefaultTypeId stores before calling
        // getHomePageListData, so chapters and shortcuts refer to the same type.
        ListBeanDatabaseDao.getInstance().getHomePageChapterList(
            database, secondKeMu.typeCode, PreferenceUtils.getInstance().defaultTypeId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { list ->
                chapterListAdapter.setList(list)
            })
    }

    private fun getHomePageBanner() {
        CommonNetworkRequestUtils.getInstance().relationActivity(requireActivity() as BaseActivity<*>)
            .getService(APIService::class.java).getBanner("zzgys_home_banner")
            .compose(CommonNetworkRequestUtils.getInstance().schedulersTransform(object :
                BaseObserver<BaseBean<List<BannerBean>>?>() {
                override fun onSuccess(o: BaseBean<List<BannerBean>>?) {
                    // A null body or success == false leaves the existing banners in place without
                    // any message. Only a transport-level failure reaches onFail and shows a
                    // toast.
                    if (o != null && o.success) {
                        bannerAdapter.setList(o.data)
                    }
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    e.msg.toast()
                }
            })
            )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The popup is anchored to the title bar. Picking a subject in it comes back through
            // onSecondKeMuChanged.
            R.id.rlTabHomeTitleBar -> (requireActivity() as MainActivity).showKeMuPopup(binding.rlTabHomeTitleBar)
        }
    }

    /**
     * 初始化首页展示的数据, 即通过设置默认科目和首页初始化的科目Code找到对应的二级考试分类
     */
    private fun initDefaultTypeId(keMuBean: KeMuBean) {
        // The check reads defaultTypeCode, but the branch below writes defaultTypeId. With no
        // stored code, MainActivity's helper picks the first subject, which is expected to report
        // back through onSecondKeMuChanged.
        if ("" == PreferenceUtils.getInstance().defaultTypeCode) {
            // 初始化的科目编码为空时，表示程序刚完成初始化
            context?.let { (it as MainActivity).keMuHelper.switchFirstKeMu() }
        } else {
            // 查询出二级考试分类下的二级分类
            SpecialDataBaseDao.getInstance()
                .getHomePageSpecialList(database, keMuBean.typeCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    // 判断是否有这一项，如果有，则更新defaultTypeId并更新首页数据
                    if (list.isNotEmpty()) {
                        // The first special's id becomes the default type id used by
                        // getHomePageChapterList.
                        PreferenceUtils.getInstance().setDefaultTypeId(list[0].typeId)
                        //获取该科目的数据
                        getHomePageListData(keMuBean)
                    } else {    //不存在这一项则重新初始化科目
                        // A subject with no specials is never shown; the helper switches to the
                        // first subject instead.
                        context?.let { (it as MainActivity).keMuHelper.switchFirstKeMu() }
                    }
                })
        }
    }

    override fun onSecondKeMuChanged(keMuBean: KeMuBean) {
        // Stored before initDefaultTypeId, so the onShowData run inside getHomePageListData
        // queries the new subject's code.
        PreferenceUtils.getInstance().setCacheKeMuCode(keMuBean.typeCode)
        initDefaultTypeId(keMuBean)
    }

    override fun onResume() {
        super.onResume()
        // Resolves a subject only while none has been loaded. The mode and counts are refreshed on
        // every resume, so on first display both initData and this method issue the onShowData
        // queries.
        if (TextUtils.isEmpty(defaultSecondKeMuCode)) {
            (requireActivity() as MainActivity).currentSecondKeMu?.run {
                initDefaultTypeId(this)
            }
        }
        updateCurrentQuestionMode()
        onShowData()
    }

    private fun updateCurrentQuestionMode() {
        vipChapterTitleAdapter?.let {
            // The title row's mode text and the chapter rows' counting mode are refreshed
            // together, so both reflect the current study mode.
            vipChapterTitleAdapter.updateCurrentModeText()
            // 章节列表按当前做题模式统计已做题数
            chapterListAdapter.answerQuestionMode = generateStudyMode()
            chapterListAdapter.notifyDataSetChanged()
        }
    }

    private fun getListNum() {
        context?.apply {
            // The counts are keyed by the current study mode and the stored user id, so switching
            // either changes which rows are returned.
            BusinessDatabase.getInstance(this).listNumDao.getListNum(
                generateStudyMode(), PreferenceUtils.getInstance().userId
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { listNums ->
                    generateListData(listNums, listChapterData)
                }, TabHomePageFragmentGetListNumClosure1x2)
        }
    }

    private fun generateListData(listData: List<ListNum>?, chapterData: List<ListBean>?) {
        listFinallyData.clear()
        // Keeps the count rows whose typeCode equals the code of a chapter with flag 1. For
        // example, counts for A and B, with chapters A (flag 1) and B (flag 0), give [count A]. A
        // count matching two such chapters is added twice. If either input is null or empty, an
        // empty list is sent to the adapter.
        if (!listData.isNullOrEmpty() && !chapterData.isNullOrEmpty()) {
            listData.forEach { num ->
                chapterData.forEach { bean ->
                    if (TextUtils.equals(num.typeCode, bean.code) && bean.flag == 1) {
                        listFinallyData.add(num)
                    }
                }
            }
        }
        exercisesAdapter.setQuestionCount(listFinallyData)
    }

    private fun getAllQuestionCount() {
        // Counts are scoped to cacheKeMuCode, the same key the chapter query in onShowData uses.
        ListBeanDatabaseDao.getInstance()
            .getQuestionCount(database, PreferenceUtils.getInstance().cacheKeMuCode)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { count: Int ->
                totalCount = count
                exercisesAdapter.setTotalCount(totalCount)
            })
    }
}
