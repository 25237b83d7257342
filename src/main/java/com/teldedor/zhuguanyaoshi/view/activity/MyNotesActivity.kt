/*
 * Lists the signed-in user's notes for one chapter, opens the question behind a tapped note, and
 * deletes selected notes. initData reads the ids and chapter code from the intent, builds the
 * adapter over the question database, and loads the notes on an io thread for display on the main
 * thread. jumpActivity opens a single question with a count of 1. It uses the note's type code
 * (else chapterCode, else an empty string) and the record's user answer (else an empty string).
 * Deletion follows the same select-then-delete cycle as the wrong-answer screen: each finished
 * delete updates the chapter note count, and a chapter lookup then updates the parent chapter's
 * count.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyNotesBinding
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.generateStudyMode
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MyNotesActivity : BaseActivity<ActivityMyNotesBinding>() {
    /**
     * Assigned first in initData; the adapter is built with it, so reading it earlier throws.
     */
    private lateinit var database: SQLiteDatabase
    /**
     * Stays 0 without the extra; as a decimal string it keys the chapter note count update.
     */
    private var listNumId = 0L
    private var listNumParentId = 0L
    /**
     * Null when the extra is missing; the list query then gets an empty string, and jumpActivity
     * uses it only when the note has no type code.
     */
    private var chapterCode: String? = null
    internal var adapter: CommonRecordListAdapter<Notes>? = null

    override fun onBack() {
        finish()
    }

    override fun setLayoutViewBinding(): ActivityMyNotesBinding =
        ActivityMyNotesBinding.inflate(layoutInflater)

    /**
     * The first tap enters selection mode, a tap with nothing selected shows a toast and stays in
     * that mode, and a tap with a selection deletes it.
     */
    override fun doClickTitleBarEndTitle() {
        val recordAdapter = adapter ?: return
        if (!recordAdapter.isReadyDeleteStatus()) {
            // 进入删除状态，选择要删除的笔记
            recordAdapter.setReadyDeleteItems(true)
            tvTitleBarEndTitle.text = "删除"
        } else if (recordAdapter.getSelectedItems().isEmpty()) {
            toast("没有要移除的笔记，请至少选择一条。")
        } else {
            deleteNotes(recordAdapter.getSelectedItems())
        }
    }

    /**
     * The adapter must be created before the list query, since the result consumer drops the list
     * while the adapter is null.
     */
    override fun initData() {
        database = DatabaseUtils.getInstance().getDatabase(this)
        listNumId = intent.getLongExtra(ListNumActivity.KEY_LIST_NUM_ID, 0)
        listNumParentId = intent.getLongExtra(ListNumActivity.KEY_LIST_NUM_PARENT_ID, 0)
        chapterCode = intent.getStringExtra(ListNumActivity.KEY_CHAPTER_CODE)
        initTitleBar(intent.getStringExtra(ListNumActivity.KEY_PAGE_TITLE) ?: "我的笔记", true, true, "编辑")
        initRecyclerView()
        getMyNotesListData()
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        binding.rvMyNotes.layoutManager = LinearLayoutManager(this)
        adapter = CommonRecordListAdapter(R.layout.item_common_record_list, database)
        binding.rvMyNotes.adapter = adapter
        adapter?.setOnItemClickListener(MyNotesActivityInitRecyclerViewClosure(this))
    }

    /**
     * 获取笔记列表数据
     */
    private fun getMyNotesListData() {
        // Unlike the wrong-answer list, this query takes no study mode, only the user id and
        // chapter code.
        BusinessDatabase.getInstance(this).getNotesDao()
            .getNotesList(PreferenceUtils.getInstance().userId, chapterCode ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyNotesActivityGetMyNotesListDataClosure(this), MyNotesActivityGetMyNotesListDataClosure2)
    }

    /**
     * 获取本题库所有章节列表
     */
    internal fun getChapterList(itemCode: String) {
        // The result goes to MyNotesActivityGetChapterListClosure, which reads only the first
        // chapter's parent code.
        ListBeanDatabaseDao.getInstance().getChapterListByCode(database, itemCode)
            .subscribe(MyNotesActivityGetChapterListClosure(this))
    }

    /**
     * 删除笔记
     */
    private fun deleteNotes(items: ArrayList<Notes>) {
        // Each note gets its own delete and observer, so two selected notes cause two deletes, two
        // count updates and two lookups.
        for (note in items) {
            BusinessDatabase.getInstance(this).getNotesDao()
                .removeNote(note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyNotesActivityDeleteNotesClosure(this, note))
        }
        // The observers hold their own notes, so emptying the passed list does not affect deletes
        // in flight.
        items.clear()
        // Selection mode ends immediately, before any delete has completed.
        adapter?.setReadyDeleteItems(false)
        tvTitleBarEndTitle.text = "编辑"
    }

    /**
     * 更新list表数量
     */
    internal fun updateListNumCount(itemCode: String) {
        // Runs once per deleted note and is keyed by listNumId and the user id.
        BusinessDatabase.getInstance(this).listNumDao()
            .updateNoteCountByDeleteQuestion(listNumId.toString(), PreferenceUtils.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyNotesActivityUpdateListNumCountClosure())
    }

    /**
     * 跳转页面
     */
    internal fun jumpActivity(records: Records, note: Notes) {
        // 单题查看笔记所属的试题及作答
        AnswerQuestionActivity.skipToAnswerQuestionPage(
            this, note.typeCode ?: chapterCode ?: "", 1, generateStudyMode(),
            intent.getStringExtra(ListNumActivity.KEY_PAGE_TITLE) ?: "", 3, "", 0L,
            "single", records.userAnswer ?: "", note.questionId.toInt()
        )
    }

    /**
     * 更新父接口数量
     */
    internal fun updateParentCodeNoteNumByItemCode(parentCode: String) {
        // Keyed by the parent code from the chapter lookup, the study mode and the user id.
        BusinessDatabase.getInstance(this).listNumDao()
            .updateNoteCountByDeleteQuestionParent(parentCode, generateStudyMode(), PreferenceUtils.getInstance().userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyNotesActivityUpdateParentCodeNoteNumByItemCodeClosure())
    }
}
