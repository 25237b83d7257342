/*
 * Handles taps on history rows. A record whose chapter parent code equals
 * BusinessConstants.TASK_TYPE_EXAM only gets a toast. Every other record goes on to
 * getChapterList.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.teldedor.zhuguanyaoshi.constant.BusinessConstants
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion

internal class PractiseHistoryActivityInitRecyclerViewClosure(private val activity: PractiseHistoryActivity) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 获取item的数据
        val mkQuestion = adapter.getItem(position) as MKQuestion
        // Stored before the check, so parentCode changes even for a blocked row. A null code is
        // stored as an empty string and does not match the exam type.
        activity.parentCode = mkQuestion.chapterParentCode ?: ""
        if (TextUtils.equals(mkQuestion.chapterParentCode, BusinessConstants.TASK_TYPE_EXAM)) {
            Toast.makeText(activity, "请返回之后选择其他章节的题库", Toast.LENGTH_SHORT).show()
            return
        }
        activity.getChapterList(activity.parentCode, mkQuestion)
    }
}
