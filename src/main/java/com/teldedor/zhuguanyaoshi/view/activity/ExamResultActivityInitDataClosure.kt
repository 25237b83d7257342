package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.teldedor.zhuguanyaoshi.constant.BusinessConstants
import org.greenrobot.eventbus.EventBus

internal class ExamResultActivityInitDataClosure(private val activity: ExamResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val questionBundle = Bundle()
        val questionJumpIntent = Intent()
        activity.curChapterCode = BusinessConstants.CHAPTER_CODE_TEN
        questionBundle.putString(ExamResultActivity.KEY_CHAPTER_CODE, activity.curChapterCode)
        questionBundle.putLong(ExamResultActivity.KEY_MK_QUESTION_ID, 0L)
        questionBundle.putString(ExamResultActivity.KEY_STUDY_MODE, BusinessConstants.STUDY_MODE_EXAM)
        questionJumpIntent.putExtras(questionBundle)
        when(activity.parentChapterCode) {
            BusinessConstants.TASK_TYPE_EXAM -> {
                EventBus.getDefault().postSticky(questionBundle)
                activity.startTargetActivity(ExamActivity::class.java, questionJumpIntent)
            }
            BusinessConstants.TASK_TYPE_QUESTION -> {
                activity.startTargetActivity(QuestionActivity::class.java, questionJumpIntent)
            }
        }
    }

}
