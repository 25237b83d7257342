/*
 * Shows the result of a saved exam or practice session. The page reads a row id from the launching
 * intent and loads the matching MKQuestion from the business database through an RxJava Single. It
 * then fills the title, chapter, session type and a grid answer card from that row. The loaded row
 * stays in fields that the redo button reuses to restart the same session, and the back button
 * closes the page.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.constant.BusinessConstants
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.databinding.ActivityExamResultBinding
import com.teldedor.zhuguanyaoshi.entity.AnswerQuestionRecordBean
import com.teldedor.zhuguanyaoshi.view.adapter.AnswerQuestionCardAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

/**
 * 考试结果界面
 */
class ExamResultActivity : BaseActivity<ActivityExamResultBinding>() {

    companion object {
        const val KEY_STUDY_MODE = "studyMode"
        const val KEY_CHAPTER_CODE = "chapterCode"
        const val KEY_MK_QUESTION_ID = "mkQuestionId"
    }

    /**
     * Created in initRecyclerView. setData writes into it, so it must exist before any query
     * result arrives.
     */
    internal lateinit var answerQuestionAdapter: AnswerQuestionCardAdapter

    // 章节code
    var curChapterCode = ""
    var curChapterName = ""

    // 做题类型：考试 / 单元章节
    var taskType = ""

    var mkQuestionId: Long = 0L

    /**
     * Null until the database query succeeds. While it is null, the redo handler only closes the
     * page.
     */
    var mkQuestion: MKQuestion? = null

    override fun setLayoutViewBinding(): ActivityExamResultBinding {
        return ActivityExamResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Placeholder text that stays until setData replaces it with the session type.
        viewBinding.tvParentChapterCode.text = "模拟考试暂无章节类型"
        // Runs before the query starts, so the lateinit adapter is ready when setData fills it.
        initRecyclerView()
        viewBinding.btnBack.setOnClickListener(ExamResultActivityInitDataClosure2(this))
        // A missing extras bundle and a missing key both give 0.
        mkQuestionId = intent.extras?.getLong(KEY_MK_QUESTION_ID) ?: 0L
        LogUtils.d("getMkQuestionData_mkQuestionId_$mkQuestionId")
        getMkQuestionData()
        viewBinding.btnRedo.setOnClickListener(ExamResultActivityInitDataClosure(this))
    }

    private fun getMkQuestionData() {
        BusinessDatabase.getInstance(this).mkQuestionDao().queryMkQuestionById(mkQuestionId)
            .subscribe(ExamResultActivityGetMkQuestionDataClosure(this))
    }

    internal fun setData(data: MKQuestion) {
        mkQuestion = data
        curChapterCode = data.chapterCode ?: ""
        curChapterName = data.chapterName ?: ""
        // Any parent code other than the exam constant counts as chapter practice, so taskType
        // always ends as one of the two constants.
        taskType = if (data.chapterParentCode == BusinessConstants.TASK_TYPE_EXAM) BusinessConstants.TASK_TYPE_EXAM else BusinessConstants.TASK_TYPE_QUESTION
        viewBinding.tvTitle.text = data.title
        viewBinding.tvChapterName.text = curChapterName
        viewBinding.tvParentChapterCode.text = when (taskType) {
            BusinessConstants.TASK_TYPE_EXAM -> "考试"
            BusinessConstants.TASK_TYPE_QUESTION -> "单元/章节"
            else -> "类型错误"
        }
        // 答题记录以JSON保存，解析后显示到答题卡中
        data.answers?.let {
            // The TypeToken subclass keeps the element type that Gson needs to build typed
            // records. A null answers column leaves the card empty.
            val answers: List<AnswerQuestionRecordBean> =
                Gson().fromJson(it, ExamResultActivitySetDataAnswersClosure1x1().type)
            answerQuestionAdapter.setList(answers)
        }
    }

    private fun initRecyclerView() {
        answerQuestionAdapter = AnswerQuestionCardAdapter(R.layout.item_answer_question_card)
        viewBinding.rvAnswerQuestionCard.run {
            adapter = answerQuestionAdapter
            // Four columns per row, so 10 answer records fill rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this@ExamResultActivity, 4, RecyclerView.VERTICAL, false)
        }
    }

    override fun onBack() {
        finish()
    }
}
