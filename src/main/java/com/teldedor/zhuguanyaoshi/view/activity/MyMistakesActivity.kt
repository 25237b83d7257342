/*
 * Shows the signed-in user's wrong-answer records for one chapter and lets the user delete several
 * at once. initData reads the ids and chapter code from the intent, builds the adapter over the
 * question database, and loads the records on an io thread for display on the main thread. The
 * title bar's end button runs a select-then-delete cycle. Each finished delete triggers a chapter
 * count update and a chapter lookup, and the lookup in turn triggers the parent chapter's count
 * update.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyMistakesBinding
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.generateStudyMode
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MyMistakesActivity : BaseActivity<ActivityMyMistakesBinding>() {

    /**
     * Assigned first in initData, and the adapter is built with it, so reading it any earlier
     * throws.
     */
    private lateinit var database: SQLiteDatabase

    /**
     * Stays 0 when the intent lacks the extra; it keys the chapter count update.
     */
    private var listNumId = 0L

    private var listNumParentId = 0L

    /**
     * Null when the extra is missing, in which case the list query gets an empty string.
     */
    internal var chapterCode: String? = null

    /**
     * Stays null until a deletion's chapter lookup fills it, so a redo started before any deletion
     * passes an empty parent code.
     */
    internal var parentChapterCode: String? = null

    internal var adapter: CommonRecordListAdapter<Records>? = null

    override fun onBack() {
        finish()
    }

    override fun setLayoutViewBinding(): ActivityMyMistakesBinding =
        ActivityMyMistakesBinding.inflate(layoutInflater)

    /**
     * This is a three-way toggle: the first tap only enters selection mode, a tap with nothing
     * selected shows a toast and stays in that mode, and a tap with a selection deletes it.
     */
    override fun doClickTitleBarEndTitle() {
        val recordAdapter = adapter ?: return
        if (!recordAdapter.isReadyDeleteStatus()) {
            // 进入删除状态，选择要删除的错题
            recordAdapter.setReadyDeleteItems(true)
            tvTitleBarEndTitle.text = "删除"
        } else if (recordAdapter.getSelectedItems().isEmpty()) {
            toast("没有要移除的错题，请至少选择一条。")
        } else {
            deleteMistakes(recordAdapter.getSelectedItems())
        }
    }

    /**
     * Order matters here: the database must exist before the adapter that takes it, and the
     * adapter before the query, because the result consumer drops the list if the adapter is still
     * null.
     */
    override fun initData() {
        database = DatabaseUtils.getInstance().getDatabase(this)
        listNumId = intent.getLongExtra(ListNumActivity.KEY_LIST_NUM_ID, 0)
        listNumParentId = intent.getLongExtra(ListNumActivity.KEY_LIST_NUM_PARENT_ID, 0)
        chapterCode = intent.getStringExtra(ListNumActivity.KEY_CHAPTER_CODE)
        initTitleBar(intent.getStringExtra(ListNumActivity.KEY_PAGE_TITLE) ?: "我的错题", true, true, "编辑")
        initRecyclerView()
        getMyMistakeListData()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        binding.rvMyMistakes.layoutManager = LinearLayoutManager(this)
        adapter = CommonRecordListAdapter(R.layout.item_common_record_list, database)
        binding.rvMyMistakes.adapter = adapter
        adapter?.setOnItemClickListener(MyMistakesActivityInitRecyclerViewClosure(this))
    }

    /**
     * 获取错题列表数据
     */
    private fun getMyMistakeListData() {
        BusinessDatabase.getInstance(this).getRecordsDao()
            .getErrorQuestionList(PreferenceUtils.getInstance().userId, generateStudyMode(), chapterCode ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyMistakesActivityGetMyMistakeListDataClosure(this), MyMistakesActivityGetMyMistakeListDataClosure2)
    }

    /**
     * 获取本题库所有章节列表
     */
    internal fun getChapterList(itemCode: String) {
        // The result goes to MyMistakesActivityGetChapterListClosure, which uses only the first
        // chapter's parent code.
        ListBeanDatabaseDao.getInstance().getChapterListByCode(database, itemCode)
            .subscribe(MyMistakesActivityGetChapterListClosure(this))
    }

    /**
     * 删除错题
     */
    private fun deleteMistakes(items: ArrayList<Records>) {
        // There is one delete per selected record, each with its own observer holding that record,
        // so three selected records cause three deletes and then three count updates and three
        // lookups.
        for (record in items) {
            BusinessDatabase.getInstance(this).getRecordsDao()
                .removeRecord(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyMistakesActivityDeleteMistakesClosure(this, record))
        }
        // The observers already hold their records, so emptying the passed list here does not
        // affect the deletes in flight.
        items.clear()
        // Selection mode ends and the label returns to "编辑" at once, without waiting for any
        // delete to finish.
        adapter?.setReadyDeleteItems(false)
        tvTitleBarEndTitle.text = "编辑"
    }

    /**
     * 更新list表数量
     */
    internal fun updateListNumCount(itemCode: String) {
        // Called once per deleted record; the row is picked by listNumId as a decimal string (42
        // becomes "42") plus the current user id.
        BusinessDatabase.getInstance(this).listNumDao()
            .updateMistakeCountByDeleteQuestion(listNumId.toString(), PreferenceUtils.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyMistakesActivityUpdateListNumCountClosure())
    }

    /**
     * 更新父接口数量
     */
    internal fun updateParentCodeMistakeNumByItemCode(parentCode: String) {
        // Keyed by the parent code from the chapter lookup, the current study mode and the user
        // id.
        BusinessDatabase.getInstance(this).listNumDao()
            .updateMistakeCountByDeleteQuestionParent(parentCode, generateStudyMode(), PreferenceUtils.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyMistakesActivityUpdateParentCodeMistakeNumByItemCodeClosure())
    }
}
