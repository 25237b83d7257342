/*
 * Runs one page of a question-answering screen: it loads a question by id, builds one option row
 * per parsed option, then grades and records the user's choice. lazyLoad reads the arguments and
 * the host activity's index, then starts async loads for the collection state, the question and
 * the note. setQuestionResult draws the stem and options and replays any earlier answer. A single
 * choice goes through setSingleChoice, multi-choice toggles go through setUndefinedChoice, and the
 * confirm button is graded in onClick. Each graded answer goes to the host
 * AnswerQuestionActivity's current record and counters, and is written as Records and PBRecords
 * rows in BusinessDatabase.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.database.business.room.entity.PBRecords
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.database.question.room.dao.QuestionDatabaseDao
import com.teldedor.zhuguanyaoshi.database.question.room.entity.Question
import com.teldedor.zhuguanyaoshi.databinding.FragmentAnswerQuestionBinding
import com.teldedor.zhuguanyaoshi.entity.QuestionOptionBean
import com.teldedor.zhuguanyaoshi.network.CommonNetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.AESUtils
import com.teldedor.zhuguanyaoshi.utils.AndroidUtils
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils
import com.teldedor.zhuguanyaoshi.utils.HtmlUtils
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.TimeUtils
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity
import com.teldedor.zhuguanyaoshi.view.activity.AnswerResolveFeedBackActivity
import com.teldedor.zhuguanyaoshi.view.activity.NotesActivity
import com.teldedor.zhuguanyaoshi.view.base.BaseLazyFragment
import com.teldedor.zhuguanyaoshi.view.helper.LoginSingleton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * A page of the question pager; it is always hosted by AnswerQuestionActivity, because many
 * methods cast activity or requireActivity() to that type without checking.
 */
class AnswerQuestionFragment : BaseLazyFragment<FragmentAnswerQuestionBinding>() {
    companion object {

        const val KEY_QUESTION_ID = "questionId"

        private const val KEY_QUESTION_TOTAL_COUNT = "questionTotalCount"

        private const val KEY_QUESTION_KE_MU_CODE = "keMuCode"

        private const val KEY_QUESTION_ITEM_CODE = "itemCode"

        const val KEY_ANSWER_RESOLVE_FLAG = "answerResolveFlag"

        private const val KEY_SOURCE_TYPE = "sourceType"

        private const val KEY_USER_ANSWER = "userAnswer"


        /**
         * Type codes compared with Question.questionType: 1 draws single-choice styling, 2 and 3
         * draw multi-choice styling, and any larger value is treated as a written-answer question.
         */
        const val TYPE_QUESTION_SINGLE = 1
        const val TYPE_QUESTION_MULTIPLE = 2
        const val TYPE_QUESTION_UNDEFINED = 3


        /**
         * Packs every value that lazyLoad reads back into the arguments Bundle; keMuCode and
         * itemCode must be present there or lazyLoad throws.
         */
        fun newInstance(
            questionId: Int,
            totalCount: Int,
            isResolveFlag: Boolean = false,
            keMuCode: String,
            itemCode: String,
            sourceType: Int,
            userAnswer: String
        ): AnswerQuestionFragment {
            val bundle = Bundle()
            val fragment = AnswerQuestionFragment()
            // The Bundle is attached before it is filled, which is fine because the fragment keeps
            // a reference to the same object the puts go into.
            fragment.arguments = bundle
            bundle.putInt(KEY_QUESTION_ID, questionId)
            bundle.putInt(KEY_QUESTION_TOTAL_COUNT, totalCount)
            bundle.putBoolean(KEY_ANSWER_RESOLVE_FLAG, isResolveFlag)
            bundle.putString(KEY_QUESTION_KE_MU_CODE, keMuCode)
            bundle.putString(KEY_QUESTION_ITEM_CODE, itemCode)
            bundle.putInt(KEY_SOURCE_TYPE, sourceType)
            bundle.putString(KEY_USER_ANSWER, userAnswer)
            return fragment
        }
    }

    /**
     * Holds the favourite for this question: set when the database lookup finds one or when
     * collectionQuestion builds one, and cleared by removeCollection.
     */
    internal var collection: Collection? = null

    /**
     * Id of the stored note, filled by getQuestionNoteInfo and passed to NotesActivity so that it
     * edits the note rather than adding a new one.
     */
    internal var noteId: String? = null

    /**
     * Copied from the activity once in lazyLoad and only used for the counter text; the
     * last-question checks read the activity's live currentIndex instead.
     */
    private var currentIndex = 0

    private var questionId = 0

    //总题数
    private var totalCount = 0

    //默认由解析页进来
    private var isAnswerResolve = true

    //默认试题类型为单选题/判断题
    internal var currentQuestionType = TYPE_QUESTION_SINGLE

    //答案
    private var answer = ""

    //用户答案
    private var singleUserAnswer = ""

    //解析
    private var resolve = ""

    private var itemCode = ""

    /**
     * lateinit, so it must be filled by lazyLoad before generateRecord runs.
     */
    private lateinit var questionKeMuCode: String

    private var sourceType = 0

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the result API requires; skipToAddNotePage launches it.
     */
    private val startAddNoteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result with data has any effect; a cancelled note screen leaves the
            // counts and the shown note unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    if (intent.getStringExtra("typeQuestionNote") == "add") {
                        //新增笔记，更新笔记数
                        (requireActivity() as AnswerQuestionActivity).listNum?.let { listNumBean ->
                            listNumBean.noteNum += 1
                        }
                        (requireActivity() as AnswerQuestionActivity).parentChapterListNum?.let { parentChapterListNumBean ->
                            parentChapterListNumBean.noteNum += 1
                        }
                    }
                    // Any returned note text replaces the shown note, whether it was added or
                    // edited.
                    intent.getStringExtra("questionNote")?.let { questionNote ->
                        binding.tvQuestionAnswerNoteContent.text = questionNote
                    }
                }
            }
        }

    override fun setLayoutViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAnswerQuestionBinding =
        FragmentAnswerQuestionBinding.inflate(inflater, container, false)


    /**
     * Setup runs here instead of in onCreateView, so the fragment reads its arguments and starts
     * its database work only when the base class decides the page should load.
     */
    override fun lazyLoad() {
        arguments?.let {
            questionId = it.getInt(KEY_QUESTION_ID)
            // String?.toString() turns a missing argument into the text "null", not an empty
            // string, so a missing value would still count as an earlier answer later on.
            singleUserAnswer = it.getString(KEY_USER_ANSWER).toString()
            totalCount = it.getInt(KEY_QUESTION_TOTAL_COUNT)
            binding.tvQuestionTotalCount.text = "/$totalCount"
            isAnswerResolve = it.getBoolean(KEY_ANSWER_RESOLVE_FLAG, false)
            // A missing subject or item code throws here, before any view is filled.
            questionKeMuCode =
                it.getString(KEY_QUESTION_KE_MU_CODE)
                    ?: throw NullPointerException()
            itemCode = it.getString(KEY_QUESTION_ITEM_CODE)
                ?: throw NullPointerException()
            sourceType = it.getInt(KEY_SOURCE_TYPE)
        }

        activity?.let {
            currentIndex = (it as AnswerQuestionActivity).currentIndex

            // The index is zero-based, so the first page shows 1.
            binding.tvQuestionCurrentIndex.text = (currentIndex + 1).toString()
        }


        // Reset to "not collected" first; getCollectionInfo flips it to true only if a stored
        // favourite is found.
        setParentCollectionStyle(isCollection = false)

        getCollectionInfo()

        // Three independent async loads; their callbacks can run in any order, and each one
        // touches different views and fields.
        getQuestion()

        getQuestionNoteInfo()

        binding.tvQuestionAnswerAddNote.setOnClickListener(this)

        binding.tvQuestionAnswerFeedback.setOnClickListener(this)

        binding.btnMultipleChooseSure.setOnClickListener(this)
    }


    /**
     * Only the confirm button has real logic; the note and feedback buttons just open other
     * screens.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvQuestionAnswerAddNote -> skipToAddNotePage()
            R.id.tvQuestionAnswerFeedback -> skipToFeedbackPage()
            R.id.btnMultipleChooseSure -> {
                var isRight = false
                // In resolve mode the button only moves on, to the result page when a VIP user is
                // on the last page and otherwise to the next page. The grading below still runs
                // afterwards, because there is no return here.
                if (isAnswerResolve) {
                    if (PreferenceUtils.getInstance().isVip && totalCount == (requireActivity() as AnswerQuestionActivity).currentIndex + 1) {
                        //如果已经跳转至最后一道题目，直接跳转结果页面
                        (requireActivity() as AnswerQuestionActivity).skipToExamResultPage()
                    } else {
                        (requireActivity() as AnswerQuestionActivity).skipNextQuestionPage()
                    }
                } else {
                    // In answer mode, pressing the button reveals the explanation and hides the
                    // button, so it can be graded only once per view.
                    binding.clQuestionResolveLayout.visibility = View.VISIBLE

                    binding.btnMultipleChooseSure.visibility = View.GONE
                }

                // Builds a list such as "A,C," from every option title whose tag is "1";
                // setUndefinedChoice keeps those tags in sync as the user taps options.
                val builder = StringBuilder()
                for (i in 0 until binding.llQuestionOptions.childCount) {
                    val childView = binding.llQuestionOptions.getChildAt(i)
                        .findViewById<TextView>(R.id.tvItemOptionTitle)
                    val option =
                        childView.text.toString()

                    if (TextUtils.equals("1", AndroidUtils.getViewStringTag(childView))) {
                        builder.append(option)
                        builder.append(",")
                    }
                }

                //问答题不做对错判断
                if (currentQuestionType > TYPE_QUESTION_UNDEFINED) {
                    // For written-answer types the selection is recorded as wrong and can be
                    // empty. The return keeps such questions out of the non-empty check and the
                    // colouring below.
                    updatePractiseHistoryQuestionRecord(false, builder.toString())
                    generateRecord(builder.toString(), false)
                    updateListNum(false)
                    binding.tvQuestionRightAnswerText.text =
                        HtmlUtils.convertHtmlText("正确答案 ", answer, "#FF018786")
                    binding.tvQuestionUserAnswerText.text =
                        HtmlUtils.convertHtmlText("您的答案", builder.toString(), "#FE3E4F")
                    binding.tvQuestionAnswerResolveContent.text =
                        HtmlUtils.convertHtml(resolve, requireContext(), binding.tvQuestionAnswerResolveContent)
                    return
                }

                // This check also guarantees the builder ends with a comma, so the substring below
                // never gets a negative end index.
                if ("" == builder.toString()) {
                    toast("请至少选择一项")
                    return
                }

                for (i in 0 until binding.llQuestionOptions.childCount) {
                    val childView = binding.llQuestionOptions.getChildAt(i)
                        .findViewById<TextView>(R.id.tvItemOptionTitle)
                    val option =
                        childView.text.toString()
                    // Uses substring matching on the answer text, for example answer "A,C": A and
                    // C get the right style, a selected B gets the error style, and an unselected
                    // B stays normal.
                    if (answer.contains(option)) {
                        childView.setBackgroundResource(R.mipmap.question_options_right_dx)
                    } else if (builder.contains(option) && !answer.contains(option)) {
                        childView.setBackgroundResource(R.mipmap.question_options_error_dx)
                    } else {
                        childView.setBackgroundResource(R.mipmap.question_options_normal_dx)
                    }
                }
                //与答案做对比
                val answerList =
                    answer.split(",")
                // For example, the builder "A,C," becomes ["A","C"] once the trailing comma is cut
                // off.
                val builderLength = builder.length
                //截取最后一个逗号
                val userAnswerList = builder.substring(0, builderLength - 1).split(",")
                // Correct only when the counts match and every picked option appears in the
                // answer. With answer "A,C", picking A and C gives 2 == 2 and both found, so true;
                // picking A and B fails at B; picking A alone fails on count.
                if (userAnswerList.size == answerList.size) {
                    //两次循环判断答案是否一致
                    run loop@{
                        userAnswerList.forEach { userAnswer ->
                            var hasOneRight = 0
                            answerList.forEach { correctAnswer ->
                                if (userAnswer == correctAnswer) {
                                    hasOneRight++
                                }
                            }
                            if (hasOneRight == 0) {
                                isRight = false
                                // Leaves the whole forEach as soon as one choice is not in the
                                // answer, so a later match cannot set isRight back to true.
                                return@loop
                            } else {
                                isRight = true
                            }
                        }
                    }
                } else {
                    isRight = false
                }

                // The same three updates follow every graded answer: the activity's live record,
                // the database rows and the chapter counters.
                updatePractiseHistoryQuestionRecord(isRight, builder.toString())

                generateRecord(builder.toString(), isRight)

                updateListNum(isRight)

                binding.tvQuestionRightAnswerText.text =
                    HtmlUtils.convertHtmlText("正确答案 ", answer, "#FF018786")
                binding.tvQuestionUserAnswerText.text =
                    HtmlUtils.convertHtmlText("您的答案", builder.toString(), "#FE3E4F")
                binding.tvQuestionAnswerResolveContent.text =
                    HtmlUtils.convertHtml(resolve, requireContext(), binding.tvQuestionAnswerResolveContent)
            }
            else -> {}
        }

    }

    //进入反馈页
    private fun skipToFeedbackPage() {
        // Does nothing if the fragment is no longer attached to a context.
        context?.run {
            val intent = Intent(this, AnswerResolveFeedBackActivity::class.java)
            intent.putExtra(AnswerResolveFeedBackActivity.KEY_QUESTION_ID, questionId)
            startActivity(intent)
        }
    }

    //添加笔记
    private fun skipToAddNotePage() {
        // Sends the current note id and text so the note screen opens on the existing note; the
        // result returns through startAddNoteLauncher.
        val intent = Intent(requireContext(), NotesActivity::class.java)
        intent.apply {
            putExtra("questionId", questionId)
            putExtra("chapterCode", getChapterCode())
            putExtra("questionNoteId", noteId)
            putExtra("questionNote", binding.tvQuestionAnswerNoteContent.text.toString())
        }
        startAddNoteLauncher.launch(intent)
    }

    //查询笔记
    private fun getQuestionNoteInfo() {

        // Looks up this user's note for the question on the io scheduler; if one is found, its id
        // and text are applied on the main thread, and errors go to a separate handler.
        context?.run {
            val database = BusinessDatabase.getInstance(this)
            database.getNotesDao()
                .getNotes(
                    questionId.toString(),
                    PreferenceUtils.getInstance().userId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    noteId = it.id.toString()
                    binding.tvQuestionAnswerNoteContent.text = it.note
                }, AnswerQuestionFragmentGetQuestionNoteInfoClosure1x2)
        }


    }

    //查询是否已收藏
    private fun getCollectionInfo() {
        // Uses requireContext, so unlike the note lookup this throws if called while detached; a
        // found row becomes collection and turns the parent's favourite style on.
        val database = BusinessDatabase.getInstance(requireContext())
        database.getCollectionDao()
            .getCollection(
                questionId.toString(),
                PreferenceUtils.getInstance().userId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                collection = it
                setParentCollectionStyle(isCollection = true)
            }, AnswerQuestionFragmentGetCollectionInfoClosure2)
    }

    /**
     * Runs only when the activity exposes a question database. The query runs inside fromCallable,
     * and the result reaches setQuestionResult through the BaseObserver handed to the shared
     * schedulers transform; its failure callback does nothing.
     */
    private fun getQuestion() {
        (requireActivity() as AnswerQuestionActivity).database?.run {
            Observable.fromCallable {
                QuestionDatabaseDao
                    .getInstance()
                    .queryQuestion(this, questionId)
            }
                .compose(
                    CommonNetworkRequestUtils.getInstance()
                        .schedulersTransform(object : BaseObserver<Question>() {
                            override fun onSuccess(data: Question?) {
                                setQuestionResult(data)
                            }

                            // Failures are ignored, so the page keeps the views it already had.
                            override fun onFail(e: HandleHttpException.ResponseException) {

                            }
                        })
                )
        }
    }

    //设置题目信息
    @SuppressLint("SetTextI18n")
    private fun setQuestionResult(data: Question?) {
        // A null question leaves the page untouched.
        data?.let {
            currentQuestionType = it.questionType
            val questionTypeDesc = when (currentQuestionType) {
                TYPE_QUESTION_SINGLE -> {
                    "单选题/判断题"
                }
                TYPE_QUESTION_MULTIPLE,
                TYPE_QUESTION_UNDEFINED -> {
                    "多选题/不定项选择题"
                }
                else -> {
                    "问答题"
                }
            }

            // The confirm button is only for multi-choice types; written-answer types show it
            // again further down with a different label.
            if (currentQuestionType != TYPE_QUESTION_MULTIPLE &&
                currentQuestionType != TYPE_QUESTION_UNDEFINED
            ) {
                binding.btnMultipleChooseSure.visibility = View.GONE
            }

            // Resolve mode always hides the confirm button and shows the explanation, whatever the
            // type.
            if (isAnswerResolve) {
                binding.btnMultipleChooseSure.visibility = View.GONE
                binding.clQuestionResolveLayout.visibility = View.VISIBLE
            }

            binding.tvQuestionType.text = questionTypeDesc
            answer = it.answer
            resolve = it.resolve.toString()

            // An empty explanation is replaced with a placeholder so that the explanation area
            // always has text.
            if (resolve == "") {
                resolve = "暂无解析"
            }
            // The stored stem goes through AESUtils.decode before it is rendered as HTML, while
            // the options are rendered straight from answerJson.
            val decodeQuestion = AESUtils.decode(it.question)
            binding.tvQuestionStem.text =
                HtmlUtils.convertHtml(decodeQuestion, requireContext(), binding.tvQuestionStem)

            // The list type token comes from a separate class, so Gson can parse answerJson into a
            // List of QuestionOptionBean.
            val listType = AnswerQuestionFragmentSetQuestionResultTypeClosure1x1().type
            val answerOptions: List<QuestionOptionBean>? =
                Gson().fromJson<List<QuestionOptionBean>?>(
                    it.answerJson,
                    listType
                )

            // Clearing the old rows first keeps the pager from showing duplicate rows if the
            // question is applied a second time.
            binding.llQuestionOptions.removeAllViews()

            //与选项点击事件共用的用户答案
            val userAnswer = AtomicReference<String?>(
                if (activity == null) { //未作答
                    "未作答"
                } else (activity as AnswerQuestionActivity).getUserAnswerByHistoryRecord(data.id.toInt())
            )
            // An answer passed in the arguments takes priority over the one read from the
            // activity's history.
            if (singleUserAnswer != "") {
                userAnswer.set(singleUserAnswer)

            }
            // The shared AtomicReference lets each row's click handler read the user answer at tap
            // time instead of the value it had when the row was built.
            answerOptions?.forEach { option ->

                val childView = layoutInflater.inflate(
                    R.layout.item_question_options,
                    binding.llQuestionOptions,
                    false
                )

                val tvOptionTitle =
                    childView.findViewById<TextView>(R.id.tvItemOptionTitle)

                val tvOptionContent =
                    childView.findViewById<TextView>(R.id.tvItemOptionContent)

                tvOptionTitle.text = option.itemDesc

                if (!TextUtils.isEmpty(option.answer)) {
                    tvOptionContent.text = HtmlUtils.convertHtml(option.answer, requireContext(), tvOptionContent)
                } else {
                    // An option with empty content has its title hidden, but the row is still
                    // added and its click handler is still set.
                    tvOptionTitle.visibility = View.GONE
                }

                if (data.questionType == TYPE_QUESTION_MULTIPLE ||
                    data.questionType == TYPE_QUESTION_UNDEFINED
                ) {
                    // Replays a saved multi-choice answer. A title whose own option text contains
                    // the user's choice is styled right, otherwise it is styled as an error. Any
                    // option whose title appears in the correct answer is then forced to right.
                    val tempUserChoiceList = userAnswer.get()!!.split(",")

                    if (userAnswer.get() != "") {
                        //不定项选择题
                        for (userChoice in tempUserChoiceList) {
                            if (TextUtils.equals(userChoice, option.itemDesc) && option.answer.contains(
                                    userChoice
                                )
                            ) {
                                tvOptionTitle.setBackgroundResource(R.mipmap.question_options_right_dx)
                                break
                            } else if (TextUtils.equals(
                                    userChoice,
                                    option.itemDesc
                                ) && !option.answer.contains(userChoice)
                            ) {
                                tvOptionTitle.setBackgroundResource(R.mipmap.question_options_error_dx)
                                break
                            }
                        }

                        if (data.answer.contains(option.itemDesc)) {
                            tvOptionTitle.setBackgroundResource(R.mipmap.question_options_right_dx)
                        }
                    } else {
                        // With no saved answer, every multi-choice title starts with the normal
                        // style.
                        tvOptionTitle.setBackgroundResource(R.mipmap.question_options_normal_dx)
                    }

                } else if (data.questionType == TYPE_QUESTION_SINGLE) {
                    //单选/判断题选中样式设置
                    var optionBackground = R.mipmap.question_options_right
                    // Starts from the right style and changes it only for rows that are not
                    // already selected. For example, with answer "B" and user answer "A": A
                    // becomes error, B stays right and C becomes normal. With no user answer, B
                    // stays right unless sourceType is -1 or 3, and A and C become normal.
                    if (!option.selected && (!TextUtils.equals(
                            option.itemDesc,
                            userAnswer.get()
                        ) || !TextUtils.equals(
                            data.answer,
                            userAnswer.get()
                        ))
                    ) {
                        if (TextUtils.equals(
                                option.itemDesc,
                                userAnswer.get()
                            ) && !TextUtils.equals(data.answer, userAnswer.get())
                        ) {
                            optionBackground = R.mipmap.question_options_error
                        } else if (!TextUtils.equals(
                                option.itemDesc,
                                data.answer
                            ) || "" == userAnswer.get()
                        ) {
                            if (TextUtils.equals(option.itemDesc, data.answer)) {
                                if (sourceType == -1 || sourceType == 3) {
                                    optionBackground = R.mipmap.question_options_normal
                                }
                            } else {
                                optionBackground = R.mipmap.question_options_normal
                            }
                        }
                    }
                    tvOptionTitle.setBackgroundResource(optionBackground)
                }

                // In resolve mode the rows are disabled, so taps never reach the option listener.
                childView.isEnabled = !isAnswerResolve
                childView.setOnClickListener(
                    AnswerQuestionFragmentSetQuestionResultInlinedLetLambda1(
                        option,
                        tvOptionTitle,
                        userAnswer,
                        this@AnswerQuestionFragment,
                        data
                    )
                )

                binding.llQuestionOptions.addView(childView)
            }

            // Written-answer questions reuse the confirm button to reveal the explanation; onClick
            // then records them as wrong.
            if (currentQuestionType > TYPE_QUESTION_UNDEFINED) {
                binding.btnMultipleChooseSure.visibility = View.VISIBLE
                binding.btnMultipleChooseSure.text = "查看解析"
            }


            val questionSingle = (requireActivity() as AnswerQuestionActivity).questionSingle
            // Leaves the page in its unanswered state only when there is no answer, sourceType is
            // -1 or 3, and the activity's questionSingle is not "single". Every other case goes on
            // to show the result block.
            if (TextUtils.isEmpty(userAnswer.get()) &&
                ((sourceType == -1) || (sourceType == 3))
                && (questionSingle != "single")
            ) {
                return
            }
            //做过的题目展示练习结果
            binding.clQuestionResolveLayout.visibility = View.VISIBLE

            if (data.questionType == TYPE_QUESTION_MULTIPLE ||
                data.questionType == TYPE_QUESTION_UNDEFINED
            ) {
                binding.btnMultipleChooseSure.visibility = View.GONE
            }

            //正确答案
            binding.tvQuestionRightAnswerText.text =
                HtmlUtils.convertHtmlText("正确答案 ", answer, "#FF018786")

            //用户答案
            if (userAnswer.get() == "") {
                // An empty answer is shown as the not-answered placeholder rather than as a blank.
                userAnswer.set("未作答")
            }
            binding.tvQuestionUserAnswerText.text =
                HtmlUtils.convertHtmlText("你的答案 ", userAnswer.get(), "#FF0000")

            binding.tvQuestionAnswerResolveContent.text =
                HtmlUtils.convertHtml(resolve, requireContext(), binding.tvQuestionAnswerResolveContent)

        }

    }

    //单选/判断类题处理逻辑
    @SuppressLint("SetTextI18n")
    internal fun setSingleChoice(
        option: QuestionOptionBean,
        tvOptionTitle: TextView,
        isRight: Boolean,
        data: Question,
        userAnswer: String?
    ) {
        // Grades only the first tap; once a user answer exists the call returns at once, and
        // marking the option selected records that this one was the pick.
        if (TextUtils.isEmpty(userAnswer)) {

            updatePractiseHistoryQuestionRecord(isRight, tvOptionTitle.text.toString())
            generateRecord(tvOptionTitle.text.toString(), isRight)
            updateListNum(isRight)

            option.selected = true
        } else return

        binding.tvQuestionUserAnswerText.text =
            HtmlUtils.convertHtmlText(
                "您的答案 ",
                option.itemDesc,
                if (isRight) "#52b370" else "#FE3E4F"
            )

        binding.tvQuestionRightAnswerText.text =
            HtmlUtils.convertHtmlText("正确答案 ", data.answer, "#FF018786")

        // Only an empty string gets the placeholder here; any other value is rendered as it is.
        val resolveDesc = if ("" == data.resolve) "暂无解析" else data.resolve
        binding.tvQuestionAnswerResolveContent.text = HtmlUtils.convertHtml(
            resolveDesc,
            requireContext(), binding.tvQuestionAnswerResolveContent
        )

        tvOptionTitle.setBackgroundResource(
            if (isRight) R.mipmap.question_options_right else R.mipmap.question_options_error
        )

        // When the pick is wrong, every row is restyled: the correct one is marked right, the pick
        // is marked as an error, and the rest become normal.
        if (!isRight) {
            for (i in 0 until binding.llQuestionOptions.childCount) {
                val childView = binding.llQuestionOptions.getChildAt(i)
                    .findViewById<TextView>(R.id.tvItemOptionTitle)

                val currentOption = childView.text.toString()
                if (TextUtils.equals(currentOption, data.answer)) {
                    childView.setBackgroundResource(R.mipmap.question_options_right)
                } else if (!TextUtils.equals(option.itemDesc, data.answer) && TextUtils.equals(
                        currentOption,
                        option.itemDesc
                    )
                ) {
                    childView.setBackgroundResource(R.mipmap.question_options_error)
                } else {
                    childView.setBackgroundResource(R.mipmap.question_options_normal)
                }
            }
        }

        // Locks every row so a second tap cannot grade the question again.
        for (i in 0 until binding.llQuestionOptions.childCount) {
            val childAt = binding.llQuestionOptions.getChildAt(i)
            childAt.isEnabled = false
        }

        // The mode comes from a shared constant instead of the activity's questionMode. Study mode
        // waits for the user, and any other mode moves on by itself.
        if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == AnswerQuestionActivity.MODE_PRACTISE_STUDY) {
            //展示解析，由用户自己点击下一题，否则自动跳转下一题
            binding.clQuestionResolveLayout.visibility = View.VISIBLE
        } else {
            binding.clQuestionResolveLayout.visibility = View.GONE

            // A VIP user on the last page goes to the result screen instead of asking for a next
            // page.
            if (PreferenceUtils.getInstance().isVip && totalCount == (requireActivity() as AnswerQuestionActivity).currentIndex + 1) {
                //如果已经跳转至最后一道题目，直接跳转结果页面
                (requireActivity() as AnswerQuestionActivity).skipToExamResultPage()
                return
            }

            (requireActivity() as AnswerQuestionActivity).skipNextQuestionPage()

        }
    }

    //不定项选择题选择题处理逻辑
    internal fun setUndefinedChoice(
        option: QuestionOptionBean,
        tvOptionTitle: TextView
    ) {
        // Each title's tag flips between "0" and "1", with the matching background, and that tag
        // is the selection state that onClick reads when grading.
        if (TextUtils.equals(
                AndroidUtils.getViewStringTag(tvOptionTitle),
                "1"
            )
        ) {
            tvOptionTitle.setBackgroundResource(R.mipmap.question_options_normal_dx)
            tvOptionTitle.tag = "0"
        } else {
            tvOptionTitle.setBackgroundResource(R.mipmap.question_options_selected_dx)
            tvOptionTitle.tag = "1"
        }

        // The button is shown only while at least one title is tagged "1", so grading never starts
        // from an empty selection.
        val builder = StringBuilder()

        for (i in 0 until binding.llQuestionOptions.childCount) {
            val childAt = binding.llQuestionOptions.getChildAt(i)
            val childView = childAt.findViewById<TextView>(R.id.tvItemOptionTitle)
            val tempOption = childView.text.toString()

            if (TextUtils.equals("1", AndroidUtils.getViewStringTag(childView))) {
                builder.append(tempOption)
                builder.append(",")
            }
        }

        if ("" == builder.toString()) {
            binding.btnMultipleChooseSure.visibility = View.GONE
        } else {
            binding.btnMultipleChooseSure.visibility = View.VISIBLE
        }
    }

    //提醒购买弹窗
    internal fun showBuyVipDialog() {
        // Logged-in users get the purchase prompt; others get a login prompt, and the button
        // actions come from separate listener classes.
        context?.let {
            if (LoginSingleton.getInstance().isLogin) {

                AlertDialog.Builder(it)
                    .setTitle("您尚未开通题库，加入VIP进行授权")
                    .setMessage("购买后有效期内可以无限制使用APP的所有功能，独享APP里所有的题目和内容")
                    .setPositiveButton(
                        "立即购买",
                        AnswerQuestionFragmentShowBuyVipDialogInlinedLetLambda1(it, this@AnswerQuestionFragment)
                    )
                    .setNegativeButton(
                        "取消",
                        AnswerQuestionFragmentShowBuyVipDialogClosure1x2
                    )
                    .create()
                    .show()
            } else {
                // The login flow is marked before the dialog opens, so it is already set whichever
                // button the user presses.
                PreferenceUtils.getInstance().setLoginFlow("questionLogin")

                AlertDialog.Builder(it)
                    .setTitle("您未登录，前往【登录】页面进行登录")
                    .setMessage("")
                    .setNegativeButton(
                        "取消",
                        AnswerQuestionFragmentShowBuyVipDialogClosure1x3
                    )
                    .setPositiveButton(
                        "登录/注册",
                        AnswerQuestionFragmentShowBuyVipDialogInlinedLetLambda2(it, this@AnswerQuestionFragment)
                    )
                    .create()
                    .show()
            }

        }
    }

    /**
     * Every graded answer adds one to readyNum. A wrong one also adds one to errorNum and
     * pbErrorNum, for both the current chapter and its parent when the activity has them.
     */
    private fun updateListNum(right: Boolean) {
        activity?.let {
            (it as AnswerQuestionActivity).listNum?.let { listNumBean ->
                listNumBean.readyNum += 1

                if (!right) {
                    listNumBean.errorNum += 1
                    listNumBean.pbErrorNum += 1
                }
            }
        }

        //更新父章节答题汇总数据
        activity?.let {
            (it as AnswerQuestionActivity).parentChapterListNum?.let { parentChapterListNumBean ->
                parentChapterListNumBean.readyNum += 1

                if (!right) {
                    parentChapterListNumBean.errorNum += 1
                    parentChapterListNumBean.pbErrorNum += 1
                }
            }
        }

    }

    //更新当前答题记录
    private fun updatePractiseHistoryQuestionRecord(answerRight: Boolean, userAnswer: String) {
        // Changes the activity's current record in place, so the activity sees the answer without
        // any callback.
        activity?.let {
            (it as AnswerQuestionActivity).currentAnswerQuestionRecord?.run {
                this.isAnswer = true
                this.isRight = answerRight
                this.userAnswer = userAnswer
            }
        }
    }

    /**
     * Builds one Records row and one PBRecords row from the same answer and saves both on the io
     * scheduler, each with its own result handler. Only Records stores whether the answer was
     * right.
     */
    private fun generateRecord(answer: String, answerRight: Boolean) {
        val subjectRecord = Records()

        val pbRecords = PBRecords()
        subjectRecord.userId = PreferenceUtils.getInstance().userId.toLong()
        pbRecords.userId = PreferenceUtils.getInstance().userId.toLong()
        subjectRecord.questionId = questionId.toLong()
        pbRecords.questionId = questionId.toLong()
        subjectRecord.qsType = currentQuestionType
        pbRecords.qsType = currentQuestionType
        subjectRecord.isRight = if (answerRight) 1 else 0
        subjectRecord.userAnswer = answer
        pbRecords.userAnswer = answer
        if (activity != null) {
            // This chapter code is overwritten below by the fragment's own itemCode, which is the
            // value that gets saved.
            subjectRecord.itemCode =
                (activity as AnswerQuestionActivity).chapterCode
            pbRecords.itemCode = subjectRecord.itemCode
        }
        subjectRecord.typeCode = questionKeMuCode

        subjectRecord.itemCode = itemCode

        pbRecords.typeCode = questionKeMuCode

        pbRecords.itemCode = itemCode
        subjectRecord.rawAddTime =
            TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
        pbRecords.rawAddTime =
            TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
        if (activity != null) {
            subjectRecord.studyType = (activity as AnswerQuestionActivity).questionMode
            pbRecords.studyType = subjectRecord.studyType
        }


        // When detached there is no context, so both rows are dropped without being saved.
        context?.let {
            val database = BusinessDatabase.getInstance(it)
            database.getRecordsDao().generateQuestionRecord(subjectRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerQuestionFragmentGenerateRecordClosure3x1())

            database.getPBRecordsDao()
                .generateGlobalQuestionRecord(pbRecords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerQuestionFragmentGenerateRecordClosure3x2())
        }

    }

    //生成试题收藏实体Bean
    fun collectionQuestion(): Collection? {
        // A question id of 0 means the question never loaded, so no favourite is built.
        if (this.questionId == 0) {
            //试题id为0时不生成收藏
            return null
        }

        val collectionBean = Collection()
        collectionBean.apply {
            questionId = this@AnswerQuestionFragment.questionId.toLong()
            userId = PreferenceUtils.getInstance().userId.toLong()
            rawAddTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
        }
        if (activity != null) {
            collectionBean.itemCode =
                (activity as AnswerQuestionActivity).chapterCode
        }
        collectionBean.qsType = currentQuestionType

        // Storing the new bean makes it visible through collectionBean right away.
        this@AnswerQuestionFragment.collection = collectionBean

        return collectionBean
    }

    //获取收藏实体Bean
    val collectionBean: Collection? get() = collection

    //删除收藏NULL
    fun removeCollection() {
        collection = null
    }

    /**
     * Returns an empty string when the fragment is not attached to an activity.
     */
    private fun getChapterCode() =
        activity?.let {
            (activity as AnswerQuestionActivity).chapterCode
        } ?: ""

    /**
     * Hands the favourite state to the host activity, which presumably owns the favourite control;
     * it does nothing while detached.
     */
    private fun setParentCollectionStyle(isCollection: Boolean) {
        activity?.let {
            (it as AnswerQuestionActivity).setCollectionStyle(isCollection)
        }
    }
}
