/*
 * Shows the current user's collected questions for one chapter and lets the user open or remove
 * them. initData reads the intent extras and opens the question database. It then builds the
 * adapter and queries the collections, which a closure loads into the adapter on the main thread.
 * A tap opens AnswerQuestionActivity for that single question, or toggles the item's selection in
 * delete mode. Each removal updates the list-row count, then looks up the question's chapter to
 * update its parent's count.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyCollectionBinding
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.generateStudyMode
import com.teldedor.zhuguanyaoshi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

class MyCollectionActivity: BaseActivity<ActivityMyCollectionBinding>() {
    /*
    * 该页面执行的流程为：先获取该用户全部的收藏列表，并将列表展示出来
    * 然后处理点击事件。组装数据之后发送本地的 Intent 跳转到模拟考试界面。
    * */

    /**
     * 数据库对象
     */
    private var database: SQLiteDatabase? = null

    /**
     * 收藏列表的适配器
     */
    internal var adapter: CommonRecordListAdapter<Collection>? = null

    /** 章节编号  */
    private var chapterCode: String? = null

    /** 父编号  */
    private var parentChapterCode: String? = null

    /**
     * 跳转到模拟系统后，请求的题目类型  单选、多选、还是全部
     */
    val KEY_QUESTION_SINGLE = "questionSingle"
    val KEY_QUESTION_ID = "questionId"

    /**
     * 用于记录需要计数的 ListNum 的 id
     */
    private var listNumId: Long = 0
    private var listNumParentId: Long = 0

    override fun setLayoutViewBinding(): ActivityMyCollectionBinding {
        return ActivityMyCollectionBinding.inflate(layoutInflater)
    }

    /**
     * Two-step button: a tap outside delete mode only enters it. Example: tap, tick two items, tap
     * again, and both are removed and the mode ends; with nothing ticked the toast shows and the
     * mode stays on.
     */
    override fun doClickTitleBarEndTitle() {
        // 先进入删除状态，选择要删除的条目
        if (!adapter!!.isReadyDeleteStatus()) {
            setDeleteStatus(true)
            return
        }
        // 在这里直接进行删除操作即可
        val collections: ArrayList<Collection> = adapter!!.getSelectedItems()

        if (collections.isEmpty()) {
            Toast.makeText(this, "没有要移除的收藏，请至少选择一条。", Toast.LENGTH_SHORT).show()
        } else {
            deleteCollections(collections)
        }
    }

    /**
     * 删除收藏
     * @param items 收藏
     */
    private fun deleteCollections(items: ArrayList<Collection>) {
        // Each removal has its own observer holding its Collection, so clearing the list below
        // does not affect removals still running on the io scheduler. The clear and the mode exit
        // run without waiting for any removal to finish.
        for (collection in items) {
            BusinessDatabase.getInstance(this).getCollectionDao()
                .removeCollection(collection)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(MyCollectionActivityDeleteCollectionsClosure(this, collection))
        }
        items.clear()
        setDeleteStatus(false)
    }

    /**
     * 切换删除状态
     */
    private fun setDeleteStatus(isDelete: Boolean) {
        adapter!!.setReadyDeleteItems(isDelete)
        tvTitleBarEndTitle.text = if (isDelete) "删除" else "编辑"
    }

    override fun onBack() {
        finish()
    }

    override fun initData() {
        // Must be set before initRecyclerView, which hands it to the adapter; getChapterList later
        // dereferences it with !!.
        this.database = DatabaseUtils.getInstance().getDatabase(this)
        // A missing chapter code is later sent to the collection query as an empty string.
        chapterCode = intent.getStringExtra(ListNumActivity.KEY_CHAPTER_CODE)
        // Defaults to 0 when absent; updateListNumCount updates the row with this id.
        listNumId = intent.getLongExtra(ListNumActivity.KEY_LIST_NUM_ID, 0)
        listNumParentId = intent.getLongExtra(ListNumActivity.KEY_LIST_NUM_PARENT_ID, 0)
        initTitleBar(intent.getStringExtra(ListNumActivity.KEY_PAGE_TITLE) ?: "我的收藏", true, true, "编辑")
        initRecyclerView()
        getCollectionList()
    }

    /**
     * 获取收藏列表
     */
    private fun getCollectionList() {
        // Observed on the main thread because the success consumer writes to the adapter; failures
        // are ignored and the list keeps its earlier contents.
        BusinessDatabase.getInstance(this).getCollectionDao()
            .getCollectionList(PreferenceUtils.getInstance().userId, chapterCode ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCollectionActivityGetCollectionListClosure(this), MyCollectionActivityGetCollectionListClosure2);
    }

    /**
     * 初始化列表
     * 这里会具体处理跳转逻辑
     */
    private fun initRecyclerView() {
        val recycler: RecyclerView = binding.rvMyCollection
        recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = CommonRecordListAdapter(R.layout.item_common_record_list, database)
        recycler.adapter = adapter

        adapter!!.setOnItemClickListener(MyCollectionActivityInitRecyclerViewClosure(this))
    }

    /**
     * 公共的跳转方法
     * @param t 试题列表
     * @param collect 收藏列表
     */
    internal fun jumpActivity(t: Records?, collect: Collection) {
        // Extras for viewing exactly one question: the previous answer (empty without a record),
        // single mode, the item code as chapter, a total of 1, the study mode and the question id.
        val bundle = Bundle()
        bundle.putString(ChapterListActivity.KEY_CHAPTER_QUESTION_USER_ANSWER, t?.userAnswer ?: "")
        bundle.putString(KEY_QUESTION_SINGLE, "single")
        // 单题查看：所属章节、标题、题数、答题模式
        bundle.putString(ChapterListActivity.KEY_CHAPTER_CODE, collect.itemCode)
        // Reads this activity's incoming intent, not the new one below; without a page title it
        // stores null, whereas the title bar falls back to a default.
        bundle.putString(ChapterListActivity.KEY_CHAPTER_TITLE, this.intent.getStringExtra(ListNumActivity.KEY_PAGE_TITLE))
        bundle.putInt(ChapterListActivity.KEY_CHAPTER_QUESTION_TOTAL_COUNT, 1)
        bundle.putInt(AnswerQuestionActivity.KEY_TYPE_QUESTION_RECORD_MODE, generateStudyMode())

        bundle.putInt(KEY_QUESTION_ID, collect.questionId.toInt())
        val intent = Intent(this, AnswerQuestionActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /** 更新当前条目的收藏数量  */
    internal fun updateListNumCount(itemCode: String) {
        // Targets the row whose id came in as listNumId, for the current user; completion and
        // errors are ignored.
        BusinessDatabase.getInstance(this).listNumDao()
            .updateCollectionCountByDeleteQuestion(listNumId.toString(), PreferenceUtils.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCollectionActivityUpdateListNumCountClosure())
    }

    /**
     * 对父记录进行收藏数量的相加操作
     */
    internal fun updateParentCodeCollectNumByItemCode(parentCode: String) {
        // Reached only when a completed removal's chapter lookup returns exactly one row; keyed by
        // parent code, study mode and user.
        BusinessDatabase.getInstance(this).listNumDao()
            .updateCollectionCountByDeleteQuestionParent(parentCode, generateStudyMode(), PreferenceUtils.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                MyCollectionActivityUpdateParentCodeCollectNumByItemCodeClosure())
    }

    /**
     * 获取章节列表
     * @param itemCode 条目编号
     */
    internal fun getChapterList(itemCode: String) {
        // Looks up the chapter rows for the item code on the io thread and needs the database
        // opened in initData.
        ListBeanDatabaseDao.getInstance()
            .getChapterListByCode(database!!, itemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(MyCollectionActivityGetChapterListClosure(this));
    }
}
