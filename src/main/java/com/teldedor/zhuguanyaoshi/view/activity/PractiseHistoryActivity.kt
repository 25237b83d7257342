package com.teldedor.zhuguanyaoshi.view.activity

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.view.LayoutInflater
import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import com.teldedor.zhuguanyaoshi.databinding.ActivityPractiseHistoryBinding
import com.teldedor.zhuguanyaoshi.view.adapter.PractiseHistoryAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class PractiseHistoryActivity : BaseActivity() {

    internal var adapter: PractiseHistoryAdapter? = null

    internal var defaultType = TYPE_PRACTISE_HISTORY_COMPLETED

    private val tabTitles: List<String> = listOf("已完成", "未完成")

    private var database: SQLiteDatabase? = null

    internal var parentCode = ""

    override fun onBack() {
        finish()
    }

    override fun initData() {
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
        adapter = PractiseHistoryAdapter(this, null)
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
        database = DBManager.getInstance(this).openDatabase("data.db")
        getPractiseHistoryList()
    }

    internal fun getPractiseHistoryList() {
        when (defaultType) {
            //获取已完成的刷题记录
            TYPE_PRACTISE_HISTORY_COMPLETED -> {
                Maybe.create { e: MaybeEmitter<List<MKQuestion>> ->
                    e.onSuccess(
                        AppDatabase.getDatabase(applicationContext)
                            .mkQuestionDao()
                            .findAllCompletedQuestions()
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
                        AppDatabase.getDatabase(applicationContext)
                            .mkQuestionDao()
                            .findAllUnCompletedQuestions()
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
        Observable.fromIterable(
            AppDatabase.getDatabase(applicationContext).fMKChapterDao()
                .findCategoryByParentCode(itemCode)
        ).flatMap { item: MKChapter ->
            Observable.create { emitter: ObservableEmitter<List<ListBean>> ->
                val name = item.name
                QuestionUtils.parseData(database, item.code, "", "", name)
                val cursor = database!!.rawQuery(
                    "SELECT * FROM MK_ITEM WHERE _chapterCode = ? ",
                    arrayOf(
                        item.code
                    )
                )
                val currentList = ArrayList<ListBean>()
                while (cursor.moveToNext()) {
                    currentList.add(
                        Gson().fromJson(
                            cursor.getString(cursor.getColumnIndex("_item")),
                            ListBean::class.java
                        )
                    )
                }
                cursor.close()
                emitter.onNext(currentList)
                emitter.onComplete()
            }
        }.flatMap { item: List<ListBean> ->
            Observable.fromIterable(item)
                .filter { target: ListBean ->
                    TextUtils.equals(
                        target.id, mkQuestion.questionCode
                    )
                }
        }.toList()
            .toObservable()
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PractiseHistoryActivityGetChapterListClosure(this, mkQuestion))
    }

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
