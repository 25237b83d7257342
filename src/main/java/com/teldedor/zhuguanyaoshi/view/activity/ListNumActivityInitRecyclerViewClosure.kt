package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.constant.BusinessConstants

internal class ListNumActivityInitRecyclerViewClosure(private val activity: ListNumActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val listNum = activity.listFinallyData[position]
        if (activity.listNumChapterNames.size > 0) {
            activity.parentChapterCode = listNum.chapterCode
        }
        LogUtils.d("parentChapterCode==${activity.parentChapterCode}")
        val questionBundle = Bundle()
        questionBundle.putInt(ExamActivity.KEY_TYPE_MK, BusinessConstants.TYPE_MK_LIST_NUM)
        // listNum.length 作为模拟考试的时间
        questionBundle.putInt(ExamActivity.KEY_AUTO_EXAM_TIME, if (!TextUtils.isEmpty(listNum.length)) listNum.length.toInt() else 0)
        val name = listNum.name
        val years = listNum.years
        questionBundle.putString(ExamActivity.KEY_PAPER_TITLE, "$name\n$years")
        // 考试开始时，后台接口需要该参数为paperId(ListNum中ID)
        questionBundle.putInt(ExamActivity.KEY_PAPER_ID, listNum.id.toInt())
        questionBundle.putInt(ExamActivity.KEY_PARENT_CHAPTER_CODE, activity.parentChapterCode?.toIntOrNull() ?: 0)
        activity.startTargetActivity(ExamActivity::class.java, Intent().putExtras(questionBundle))
    }

}
