/*
 * Opens the detail page for a tapped row. The extras carry the row id, the id of the row for its
 * parent chapter, the chapter title and the row's own code, and typeListNum picks the notes,
 * mistakes or collection page.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.view.adapter.ListNumAdapter

internal class ListNumActivityInitRecyclerViewClosure(private val activity: ListNumActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val listNum = activity.listFinallyData[position]
        // When no chapter names exist, parentChapterCode keeps whatever an earlier tap set.
        if (activity.listNumChapterNames.size > 0) {
            activity.parentChapterCode = activity.listNumChapterNames[position].parentCode
        }
        LogUtils.d("parentChapterCode==${activity.parentChapterCode}")
        val questionBundle = Bundle()
        questionBundle.putLong(ListNumActivity.KEY_LIST_NUM_ID, listNum.id ?: 0L)
        // 父章节对应的ListNum
        val parentListNum = activity.listNumData?.firstOrNull { TextUtils.equals(it.typeCode, activity.parentChapterCode) }
        questionBundle.putLong(ListNumActivity.KEY_LIST_NUM_PARENT_ID, parentListNum?.id ?: 0L)
        questionBundle.putString(ListNumActivity.KEY_PAGE_TITLE, activity.listNumChapterNames[position].title)
        questionBundle.putString(ListNumActivity.KEY_CHAPTER_CODE, listNum.typeCode)
        // 按类型进入收藏、笔记、错题列表
        val target = when (activity.typeListNum) {
            ListNumAdapter.TYPE_SHOW_MY_NOTE -> MyNotesActivity::class.java
            ListNumAdapter.TYPE_SHOW_MY_MISTAKE -> MyMistakesActivity::class.java
            else -> MyCollectionActivity::class.java
        }
        // Any type other than note or mistake opens the collection page.
        activity.startActivity(Intent(activity, target).putExtras(questionBundle))
    }

}
