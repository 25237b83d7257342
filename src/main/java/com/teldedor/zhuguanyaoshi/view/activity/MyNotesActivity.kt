package com.teldedor.zhuguanyaoshi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyNotesBinding
import com.teldedor.zhuguanyaoshi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class MyNotesActivity : BaseActivity<ActivityMyNotesBinding>() {
    private lateinit var database: SQLiteDatabase
    private var listNumId = 0L
    private var listNumParentId = 0L
    private var chapterCode: String? = null
    internal var adapter: CommonRecordListAdapter<Notes>? = null

    override fun onBack() {
        OmasStub.omasVoid(122, arrayOf(this))
    }

    override fun setLayoutViewBinding(): ActivityMyNotesBinding =
        OmasStub.omasObject(124, arrayOf(this)) as ActivityMyNotesBinding

    override fun doClickTitleBarEndTitle() {
        OmasStub.omasVoid(120, arrayOf(this))
    }

    override fun initData() {
        OmasStub.omasVoid(121, arrayOf(this))
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        OmasStub.omasVoid(116, arrayOf(this))
    }

    /**
     * 获取笔记列表数据
     */
    private fun getMyNotesListData() {
        OmasStub.omasVoid(115, arrayOf(this))
    }

    /**
     * 获取本题库所有章节列表
     */
    internal fun getChapterList(itemCode: String) {
        OmasStub.omasVoid(114, arrayOf(this, itemCode))
    }

    /**
     * 删除笔记
     */
    private fun deleteCollections(items: ArrayList<Notes>) {
        OmasStub.omasVoid(113, arrayOf(this, items))
    }

    /**
     * 更新list表数量
     */
    internal fun updateListNumCount(itemCode: String) {
        OmasStub.omasVoid(118, arrayOf(this, itemCode))
    }

    /**
     * 跳转页面
     */
    internal fun jumpActivity(records: Records, note: Notes) {
        OmasStub.omasVoid(117, arrayOf(this, records, note))
    }

    /**
     * 更新父接口数量
     */
    internal fun updateParentCodeCollectNumByItemCode(parentCode: String) {
        OmasStub.omasVoid(119, arrayOf(this, parentCode))
    }
}
