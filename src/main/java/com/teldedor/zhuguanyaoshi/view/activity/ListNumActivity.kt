/*
 * Lists the question rows under one parent for a notes, mistakes or collection view, split by
 * subject tabs. Startup fetches the subject tabs and the ListNum rows independently. When rows
 * exist, the chapter list is fetched and each row's chapter is looked up in the question database.
 * Only rows whose last-level chapter belongs to the selected tab's typeId reach the list.
 * Switching tabs changes typeId and reruns the chapter step on the rows already loaded, and
 * tapping a row opens the matching detail page.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import com.teldedor.zhuguanyaoshi.database.question.room.entity.Special
import com.teldedor.zhuguanyaoshi.databinding.ActivityListNumRecordBinding
import com.teldedor.zhuguanyaoshi.network.DataManager
import com.teldedor.zhuguanyaoshi.utils.generateStudyMode
import com.teldedor.zhuguanyaoshi.view.adapter.ListNumAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import java.util.ArrayList

// 布局中标签栏、列表的控件名
private val ActivityListNumRecordBinding.tabLayout get() = tlListNumRecord
private val ActivityListNumRecordBinding.rvListNum get() = rvListNumRecord

class ListNumActivity : BaseActivity<ActivityListNumRecordBinding>() {
    companion object {
        const val KEY_LIST_NUM_PARENT_ID = "listNumParentId"
        const val KEY_LIST_NUM_ID = "listNumId"
        const val KEY_PAGE_TITLE = "pageTitle"
        const val KEY_TYPE_LIST_NUM = "typeListNum"
        const val KEY_CHAPTER_CODE = "chapterCode"
    }

    /**
     * Rows the adapter shows. Kept index-aligned with listNumChapterNames, because each match
     * appends to both and the click handler reads both at the same position.
     */
    internal val listFinallyData = ArrayList<ListNum>()
    internal var listNumParentId: Long = 0
    internal var typeListNum: Int = 0
    internal var adapter: ListNumAdapter? = null
    internal var listChapterData: List<ListBean>? = null
    internal val listNumChapterNames = ArrayList<ListBean>()
    private var isNoChildChapter: Boolean = false
    private var database: SQLiteDatabase? = null
    internal var parentChapterCode: String? = null
    /**
     * Tag of the selected subject tab. Chapter lookups keep only chapters with this typeId, and it
     * stays null until the tabs load.
     */
    internal var typeId: String? = null
    /**
     * All rows fetched for the parent. getChapterList does nothing while this is null, so a tab
     * switch before the fetch ends has no effect.
     */
    internal var listNumData: List<ListNum>? = null

    @SuppressLint("CheckResult")
    override fun initData() {
        listNumParentId = intent.extras?.getLong(KEY_LIST_NUM_PARENT_ID) ?: 0
        initTitleBar(intent.extras?.getString(KEY_PAGE_TITLE) ?: "", true, true)
        LogUtils.d("listNumParentId--$listNumParentId")
        typeListNum = intent.extras?.getInt(KEY_TYPE_LIST_NUM) ?: 0
        database = DatabaseUtils.getInstance().getDatabase(this)
        // The tab request and the list request start here without waiting on each other.
        initTabData()
        initRecyclerView()
        initListData()
    }

    /**
     * 获取tab标签数据
     */
    @SuppressLint("CheckResult")
    private fun initTabData() {
        DataManager.instance.getSpecialList().subscribe(ListNumActivityInitTabDataClosure(this))
    }

    /**
     * 设置tab标签
     */
    @SuppressLint("CheckResult")
    internal fun setTabLayout(specials: ArrayList<Special>) {
        val tabTitles = ArrayList<String>()
        for (specialItem in specials) {
            // 将每个TabItem的标题放到tabTitles中
            tabTitles.add(specialItem.specialName)
        }
        // 动态添加tab标签
        if (tabTitles.isNotEmpty()) {
            // 先清空所有的tab标签数据，防止多次刷新时数据重复添加
            viewBinding.tabLayout.removeAllTabs()
            for (item in tabTitles) {
                val tab = viewBinding.tabLayout.newTab()
                tab.text = item
                // Before addTab runs, tabCount equals the number of tabs already added, which
                // after removeAllTabs is this title's index. On the third pass it is 2, so the tag
                // comes from specials[2].
                tab.tag = specials[viewBinding.tabLayout.tabCount].typeId
                viewBinding.tabLayout.addTab(tab)
            }
            // 默认显示第一个专项
            typeId = specials[0].typeId
        } else {
            // An empty reply leaves no tabs and typeId unchanged.
            ToastUtils.showShort("请稍后再试~")
            viewBinding.tabLayout.removeAllTabs()
        }
        // 重置TabLayout的监听器，防止多次调用setTabLayout()时重复添加
        viewBinding.tabLayout.clearOnTabSelectedListeners()
        viewBinding.tabLayout.addOnTabSelectedListener(ListNumActivitySetTabLayoutClosure(this))
    }

    /**
     * 初始化列表数据
     */
    private fun initListData() {
        listFinallyData.clear()
        getListNum()
    }

    /**
     * 获取当前父级ID下的题目列表
     */
    @SuppressLint("CheckResult")
    private fun getListNum() {
        DataManager.instance.getListNumFull(listNumParentId, generateStudyMode())
            .subscribe(ListNumActivityGetListNumClosure(this), ListNumActivityGetListNumClosure2)
    }

    /**
     * 获取章节列表
     */
    @SuppressLint("CheckResult")
    internal fun getChapterList() {
        listNumData?.let {
            // Refetched on every call, including each tab switch.
            DataManager.instance.getListProfessionFull().subscribe(ListNumActivityGetChapterListInlinedLetLambda1(this))
        }
    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView() {
        viewBinding.rvListNum.layoutManager = LinearLayoutManager(this)
        adapter = ListNumAdapter(R.layout.item_list_num_v2, typeListNum)
        viewBinding.rvListNum.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_default_empty)
        adapter?.setOnItemClickListener(ListNumActivityInitRecyclerViewClosure(this))
    }

    /**
     * 第二步，生成顺序练习数据源--listFinallyData <List<ListNum>>
     * 1、和listNum 填充BusinessData表的各个字段
     * 2、获取每小题对应的父级title，并设置到数据源中，在adapter中显示
     * 3、生成的数据列表放到recyclerView中展示
     *
     * @param listData    每小题的小标题列表--章节标题等等
     * @param chapterData 按章练习中包含的大章节列表，含父id
     */
    internal fun generateListData(listData: List<ListNum>, chapterData: List<ListBean>) {
        LogUtils.d("listNumData = $listData")
        // Both aligned lists are rebuilt from scratch. The adapter is refreshed only as each
        // chapter lookup answers, so the list fills in step by step.
        listNumChapterNames.clear()
        listFinallyData.clear()
            if (listData.isEmpty()) {
                LogUtils.d("为空---")
                listFinallyData.clear()
                // Null data makes the adapter show the empty layout set in initRecyclerView.
                adapter?.setNewInstance(null)
            } else {
                // Starts one database lookup per row. Rows enter the list in the order their
                // lookups answer.
                for (listNum: ListNum in listData) {
                    // 查找每小题对应的章节标题
                    getParentCode(listNum.typeCode, listNum)
                }
            }
    }

    /**
     * 获取id对应的父级id，父级id对应的标题
     *
     * @param chapterCode
     * @param listNum
     */
    @SuppressLint("CheckResult")
    internal fun getParentCode(chapterCode: String?, listNum: ListNum) {
        LogUtils.d("chapterCode--$chapterCode")
        // The match test lives in ListNumActivityGetParentCodeClosure, which receives the row so
        // it can append it on a match.
        ListBeanDatabaseDao.getInstance().getChapterListByCode(database, chapterCode)
            .subscribe(ListNumActivityGetParentCodeClosure(this, listNum))
    }

    override fun onBack() {
        finish()
    }

    override fun setLayoutViewBinding(): ActivityListNumRecordBinding {
        return ActivityListNumRecordBinding.inflate(LayoutInflater.from(this));
    }
}
