package com.teldedor.zhuguanyaoshi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyMistakesBinding
import com.teldedor.zhuguanyaoshi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class MyMistakesActivity : BaseActivity<ActivityMyMistakesBinding>() {

    private lateinit var database: SQLiteDatabase

    private var listNumId = 0L

    private var listNumParentId = 0L

    internal var chapterCode: String? = null

    internal var parentChapterCode: String? = null

    internal var adapter: CommonRecordListAdapter<Records>? = null

    override fun onBack() {
        OmasStub.omasVoid(383, arrayOf(this))
    }

    override fun setLayoutViewBinding(): ActivityMyMistakesBinding =
        OmasStub.omasObject(385, arrayOf(this)) as ActivityMyMistakesBinding

    override fun doClickTitleBarEndTitle() {
        OmasStub.omasVoid(381, arrayOf(this))
    }

    override fun initData() {
        OmasStub.omasVoid(382, arrayOf(this))
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        OmasStub.omasVoid(378, arrayOf(this))
    }

    /**
     * 获取错题列表数据
     */
    private fun getMyMistakeListData() {
        OmasStub.omasVoid(377, arrayOf(this))
    }

    /**
     * 获取本题库所有章节列表
     */
    internal fun getChapterList(itemCode: String) {
        OmasStub.omasVoid(376, arrayOf(this, itemCode))
    }

    /**
     * 删除错题
     */
    private fun deleteCollections(items: ArrayList<Records>) {
        OmasStub.omasVoid(375, arrayOf(this, items))
    }

    /**
     * 更新list表数量
     */
    internal fun updateListNumCount(itemCode: String) {
        OmasStub.omasVoid(379, arrayOf(this, itemCode))
    }

    /**
     * 更新父接口数量
     */
    internal fun updateParentCodeCollectNumByItemCode(parentCode: String) {
        OmasStub.omasVoid(380, arrayOf(this, parentCode))
    }
}
