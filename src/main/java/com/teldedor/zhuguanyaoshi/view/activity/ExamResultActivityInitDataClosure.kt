/*
 * Click handler for the redo button. It restarts the same chapter and mode through
 * AnswerQuestionActivity, using the loaded row's total count, type and parent code, then closes
 * the result page.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View

internal class ExamResultActivityInitDataClosure(private val activity: ExamResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        //重做：同一章节、同一模式重新开始答题
        activity.mkQuestion?.let {
            AnswerQuestionActivity.skipToAnswerQuestionPage(
                activity,
                activity.curChapterCode,
                it.totalNum,
                it.mkType,
                activity.curChapterName,
                if (it.mkType == AnswerQuestionActivity.MODE_PRACTISE_EVERYDAY) -1 else 3,
                it.chapterParentCode ?: "",
                0L,
                "all",
                ""
            )
        }
        // Runs even when no row has loaded yet, so an early tap only closes the page.
        activity.finish()
    }

}
