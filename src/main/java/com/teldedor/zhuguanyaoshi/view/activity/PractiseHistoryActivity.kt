/*
 * Lists the user's practice records from the business database under two tabs: completed and not
 * completed. The tab listener clears the list, sets defaultType and calls getPractiseHistoryList.
 * That method queries the matching DAO on the io scheduler and passes the rows to the adapter on
 * the main thread. Tapping a row stores its chapter parent code in parentCode and calls
 * getChapterList, which looks up the chapter in the question database opened in initRecyclerView.
 * The chapter consumer then opens the answer screen.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao
import com.teldedor.zhuguanyaoshi.databinding.ActivityPractiseHistoryBinding
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.view.adapter.PractiseHistoryAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

// 布局中标签栏、列表的控件名
private val ActivityPractiseHistoryBinding.tab get() = tlPractiseHistory
private val ActivityPractiseHistoryBinding.recyclerView get() = rvPractiseHistory

class PractiseHistoryActivity : BaseActivity<ActivityPractiseHistoryBinding>() {

    internal var adapter: PractiseHistoryAdapter? = null

    /**
     * Holds the tab index directly: 0 is completed and 1 is not completed. Any other value makes
     * getPractiseHistoryList load nothing.
     */
    internal var defaultType = TYPE_PRACTISE_HISTORY_COMPLETED

    /**
     * The title order must match the type constants, because the tab position is used as the type.
     */
    private val tabTitles: List<String> = listOf("已完成", "未完成")

    /**
     * Opened in initRecyclerView before the first load and read by getChapterList; it is null
     * until then.
     */
    private var database: SQLiteDatabase? = null

    /**
     * Written by the row click listener before getChapterList runs, and read when the answer
     * screen opens.
     */
    internal var parentCode = ""

    override fun onBack() {
        finish()
    }

    override fun initData() {
        initTitleBar("练题历史", true, true)
        initTab()
        initRecyclerView()
    }

    //初始化Tab
    private fun initTab() {
        tabTitles.forEach {
            binding.tab.addTab(
                binding.tab.newTab().setText(it)
            )
        }

        binding.tab.addOnTabSelectedListener(PractiseHistoryActivityInitTabClosure(this))
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        adapter = PractiseHistoryAdapter(R.layout.item_practise_history)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The footer and empty view are inflated against the RecyclerView for layout params but
        // not attached, so the adapter places them.
        adapter!!.addFooterView(
            LayoutInflater.from(this)
                .inflate(R.layout.item_recycler_view_footer, binding.recyclerView, false)
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter!!.setEmptyView(
            LayoutInflater.from(this)
                .inflate(R.layout.layout_recycler_view_empty, binding.recyclerView, false)
        )
        adapter!!.setOnItemClickListener(PractiseHistoryActivityInitRecyclerViewClosure(this))
        // Rows can only be clicked after a load finishes, so by the time getChapterList runs this
        // is already set.
        database = DatabaseUtils.getInstance().getDatabase(this)
        getPractiseHistoryList()
    }

    /**
     * The two branches differ only in the DAO method. Each query runs inside Maybe.create on io
     * and emits one list. Errors go to the logging consumer and leave the current rows in place.
     */
    internal fun getPractiseHistoryList() {
        when (defaultType) {
            //获取已完成的刷题记录
            TYPE_PRACTISE_HISTORY_COMPLETED -> {
                Maybe.create { e: MaybeEmitter<List<MKQuestion>> ->
                    e.onSuccess(
                        BusinessDatabase.getInstance(applicationContext)
                            .mkQuestionDao()
                            .findAllCompletedQuestions(PreferenceUtils.getInstance().userId)
                    )
                }.subscribeOn(
                    Schedulers.io()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        PractiseHistoryActivityGetPractiseHistoryListClosure(this),
                        PractiseHistoryActivityGetPractiseHistoryListClosure2
                    )
            }

            //获取未完成的刷题记录
            TYPE_PRACTISE_HISTORY_UNCOMPLETED -> {
                Maybe.create { e: MaybeEmitter<List<MKQuestion>> ->
                    e.onSuccess(
                        BusinessDatabase.getInstance(applicationContext)
                            .mkQuestionDao()
                            .findAllUnCompletedQuestions(PreferenceUtils.getInstance().userId)
                    )
                }.subscribeOn(
                    Schedulers.io()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        PractiseHistoryActivityGetPractiseHistoryListClosure(this),
                        PractiseHistoryActivityGetPractiseHistoryListClosure2
                    )
            }
        }
    }

    /**
     * 查找Chapter
     */
    @SuppressLint("CheckResult")
    internal fun getChapterList(itemCode: String, mkQuestion: MKQuestion) {
        // The itemCode argument is not used; the lookup goes by mkQuestion.chapterCode. The
        // returned Disposable is not kept, hence the CheckResult suppression.
        ListBeanDatabaseDao.getInstance().getChapterListByCode(database, mkQuestion.chapterCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PractiseHistoryActivityGetChapterListClosure(this, mkQuestion))
    }

    /**
     * Must equal the tab positions, because the tab listener stores the position as defaultType
     * unchanged.
     */
    companion object {
        private const val TYPE_PRACTISE_HISTORY_COMPLETED = 0
        private const val TYPE_PRACTISE_HISTORY_UNCOMPLETED = 1
    }

    override fun setLayoutViewBinding(): ActivityPractiseHistoryBinding {
        return ActivityPractiseHistoryBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }
}
