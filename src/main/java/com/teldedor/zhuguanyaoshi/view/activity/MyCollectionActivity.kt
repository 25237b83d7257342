package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.databinding.ActivityMyCollectionBinding
import com.teldedor.zhuguanyaoshi.view.adapter.CommonRecordListAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

class MyCollectionActivity: BaseActivity() {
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

    override fun doClickTitleBarEndTitle() {
        // 在这里直接进行删除操作即可
        val collections: ArrayList<Collection> = adapter!!.selectItem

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
        for (collection in items) {
            CollectionFun
                .deleteById(this, collection.getItemCode())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(MyCollectionActivityDeleteCollectionsClosure(this, collection))
        }
    }

    override fun onBack() {
        // 这个界面不需要处理
    }

    override fun initData() {
        this.database = LocalDatabase.getDatabase()
        initRecyclerView()
        getCollectionList()
    }

    /**
     * 获取收藏列表
     */
    private fun getCollectionList() {
        CollectionFun
            .findAll(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCollectionActivityGetCollectionListClosure(this), MyCollectionActivityGetCollectionListClosure2);
    }

    /**
     * 初始化列表
     * 这里会具体处理跳转逻辑
     */
    private fun initRecyclerView() {
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = CommonRecordListAdapter(this)
        recycler.adapter = adapter

        adapter!!.setOnItemClickListener(MyCollectionActivityInitRecyclerViewClosure(this))
    }

    /**
     * 公共的跳转方法
     * @param t 试题列表
     * @param collect 收藏列表
     */
    internal fun jumpActivity(t: Records?, collect: Collection) {
        val bundle = Bundle()
        bundle.putLong(Retain.ID, t!!.getId())
        bundle.putInt(KEY_QUESTION_SINGLE, Retain.QUESTION_COLLECTION)

        bundle.putString(KEY_QUESTION_ID, collect.getItemCode())
        val intent = Intent(this, SimultaneousTrainingActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /** 更新当前条目的收藏数量  */
    internal fun updateListNumCount(itemCode: String) {
        ListNumFun
            .reduceCollectNum(itemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyCollectionActivityUpdateListNumCountClosure())
    }

    /**
     * 对父记录进行收藏数量的相加操作
     */
    internal fun updateParentCodeCollectNumByItemCode(parentCode: String) {
        ListNumFun
            .addCollectNumByParentCode(parentCode)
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
        val newDatabase = this.database!!
        ChapterFun
            .findChapter(newDatabase, itemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(MyCollectionActivityGetChapterListClosure(this));
    }
}
