/*
 * Runs a timed answering screen for one chapter. It reads the launch extras, loads the question
 * list for the chosen mode, and shows one fragment per question in a view pager. It keeps an
 * answer map keyed by question id, a practice record header, and chapter and parent-chapter count
 * rows, all held in the business database. Reads run on the io scheduler and report to observer
 * classes that receive this activity. setFragments must run before initViewPager and
 * generatePractiseRecord, since both read the lists it fills. Every way out (back, exit dialog,
 * submit) writes the counts, and the exit paths also write the header, before finish.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhuguanyaoshi.databinding.ActivityAnswerQuestionBinding
import com.teldedor.zhuguanyaoshi.entity.AnswerQuestionRecordBean
import com.teldedor.zhuguanyaoshi.network.CommonNetworkRequestUtils
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils
import com.teldedor.zhuguanyaoshi.utils.LogUtils
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.TimeUtils
import com.teldedor.zhuguanyaoshi.utils.generateStudyMode
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.adapter.AnswerQuestionAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import com.teldedor.zhuguanyaoshi.view.fragment.AnswerQuestionFragment
import com.teldedor.zhuguanyaoshi.widget.dialog.AnswerQuestionCardDialog
import com.teldedor.zhuguanyaoshi.widget.dialog.ModeSettingDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

//答题页面
open class AnswerQuestionActivity : BaseActivity<ActivityAnswerQuestionBinding>()
{
    private var optType = ""
    /**
     * Question list for the session, in pager order; only setFragments assigns it, so readers must
     * check isInitialized first.
     */
    private lateinit var relationlist: List<ListQuestionRelation>
    private lateinit var relationlistold: List<ListQuestionRelation>
    private lateinit var code : String
    /**
     * Pager position of the current question; initViewPager sets the start value, and collection
     * handling uses it to pick the fragment.
     */
    internal var currentItemIndex = 0
    /**
     * One AnswerQuestionFragment per entry of relationlist, in the same order; setFragments clears
     * and refills it.
     */
    internal val fragments = ArrayList<Fragment>()
    private lateinit var title : String
    /**
     * Launch mode (1 study, 2 practice, 5 mistakes, 6 everyday); stored as mkType and used as a
     * filter in every records and count query.
     */
    private var currentQuestionMode = 1
    /**
     * Number of questions in relationlist; becomes totalNum and drives the unanswered count in the
     * submit dialog.
     */
    private var count = 0
    var database: SQLiteDatabase? = null
    /**
     * Keyed by question id; a LinkedHashMap keeps insertion order, so its values line up with
     * pager positions. It is null until setFragments runs.
     */
    internal var answerQuestionRecordMap: LinkedHashMap<Int, AnswerQuestionRecordBean>? = null
    private var questionCount = 0
    /**
     * "single" means viewing one question by id; the default when the extra is missing is "all".
     */
    private var single = ""
    private var sourceType = 0
    internal var parentChapterCode : String? = null
    private lateinit var adapter: AnswerQuestionAdapter
    /**
     * 0 means no saved history to resume; any other value makes initRelationData load that record.
     */
    internal var mkquestionId = 0L
    /**
     * Header row for this session; it stays null in single-question view, which is why
     * skipToExamResultPage returns early.
     */
    internal var practiseRecord: MKQuestion? = null
    internal var allQuestionIds: String? = null
    var listNum: ListNum? = null
    var parentChapterListNum: ListNum? = null
    /**
     * True only when the global mode constant equals 3; it is then passed to every fragment and
     * the answer card.
     */
    private var answerResolveFlag = false
    /**
     * Elapsed milliseconds captured when the timer is paused.
     */
    internal var recordingTime : Long = 0

    /**
     * Subscribes with no scheduler given; the observer only logs the outcome.
     */
    open fun deleteMkQuestion(mkQuestion: MKQuestion){
        BusinessDatabase.getInstance(this).mkQuestionDao().removeMKQuestion(mkQuestion).subscribe(DeleteMkQuestionObserver())
    }
    val chapterCode: String get() = code
    /**
     * Looks up the relation at currentItemIndex, then its map entry by question id; it yields null
     * before setFragments, for an out-of-range index, or when there is no entry.
     */
    val currentAnswerQuestionRecord: AnswerQuestionRecordBean? get() = if (this::relationlist.isInitialized) relationlist.getOrNull(currentItemIndex)?.let { answerQuestionRecordMap?.get(it.questionId) } else null
    /**
     * Reads the pager's live position rather than currentItemIndex.
     */
    open val currentIndex: Int get() = binding.vpAnswerQuestion.currentItem
    val questionMode: Int get() = currentQuestionMode
    open val questionSingle : String get() = single
    /**
     * Returns "" when the map or the entry is missing.
     */
    fun getUserAnswerByHistoryRecord(questionId: Int): String { return answerQuestionRecordMap?.get(questionId)?.userAnswer ?: "" }
    /**
     * The chapter's own counts are zeroed, while the parent's are reduced by what this chapter
     * held. For example, with 10 records of which 3 have status 1, a parent at 25/4 becomes 15/1;
     * maxOf keeps both at or above 0. Clearing practiseRecord and mkquestionId makes the next load
     * start a new session. Deletes are merged into one completable that finishes when all of them
     * do.
     */
    open fun removeRecord(records: List<Records>, code: String){
        //清空本章节的做题数与错题数
        val errorCount = records.count { it.status == 1 }
        listNum?.let { it.readyNum = 0; it.errorNum = 0 }
        parentChapterListNum?.let {
            it.readyNum = maxOf(0, it.readyNum - records.size)
            it.errorNum = maxOf(0, it.errorNum - errorCount)
        }
        practiseRecord = null
        mkquestionId = 0L
        LogUtils.logInfo("删除章节答题记录：$code ${records.size}")
        val recordsDao = BusinessDatabase.getInstance(this).getRecordsDao()
        Observable.fromIterable(records).flatMapCompletable { recordsDao.removeRecord(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AnswerQuestionActivityRemoveRecordClosure(this))
    }
    /**
     * Runs two independent reads, one for the unfinished header and one for the first emitted
     * records list; there is no guaranteed order between their callbacks.
     */
    open fun removeRecordByUserIdAndItemCode(code: String){
        val businessDatabase = BusinessDatabase.getInstance(this)
        val userId = PreferenceUtils.getInstance().userId
        //删除本章节未完成的练习记录表头
        businessDatabase.mkQuestionDao().getUncompletedPractiseHistory(currentQuestionMode, code, userId)
            .subscribe(AnswerQuestionActivityRemoveRecordByUserIdAndItemCodeClosure2(this, code))
        businessDatabase.getRecordsDao().getQuestionListByItemCode(userId, currentQuestionMode, code)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AnswerQuestionActivityRemoveRecordByUserIdAndItemCodeClosure(this, code))
    }
    open fun setCollectionStyle(isCollection: Boolean){
        binding.tvAnswerQuestionCollection.text = if (isCollection) "已收藏" else "收藏"
        binding.tvAnswerQuestionCollection.isSelected = isCollection
    }
    /**
     * Marks the header completed before saving it, then saves the counts and opens the result page
     * with mkquestionId. RESULT_OK lets the caller refresh.
     */
    fun submitReport(){
        refreshPractiseRecord(true)
        doUpdatePractiseHistory()
        doUpdateListNum()
        val intent = Intent(this, ExamResultActivity::class.java)
        intent.putExtra(KEY_MK_QUESTION_ID, mkquestionId)
        startActivity(intent)
        setResult(RESULT_OK)
        finish()
    }
    companion object{
        // 答题页面模式
        const val KEY_TYPE_QUESTION_RECORD_MODE = "questionRecordMode"
        const val MODE_PRACTISE_STUDY = 1
        const val MODE_PRACTISE_PRACTICE = 2
        const val MODE_PRACTISE_MISTAKE = 5
        const val MODE_PRACTISE_EVERYDAY = 6
        const val KEY_PRACTISE_ALREADY_COUNT = "alreadyCount"
        const val KEY_QUESTION_ID = "questionId"
        const val KEY_QUESTION_SINGLE = "questionSingle"
        const val KEY_SOURCE_TYPE = "sourceType"
        const val KEY_PARENT_CHAPTER_CODE = "parentChapterCode"
        const val KEY_MK_QUESTION_ID = "mkQuestionId"

        /**
         * JvmOverloads gives Java callers an overload without questionId, which then defaults to
         * 0.
         */
        @JvmStatic @JvmOverloads
        fun skipToAnswerQuestionPage(
            c: Context,
            chapterCode: String,
            questionTotalCount: Int,
            questionRecordMode: Int,
            title: String,
            sourceType: Int,
            parentChapterCode: String,
            mkquestionId: Long,
            single: String,
            userAnswer: String,
            questionId: Int = 0
        ) {
            val intent = Intent(c, AnswerQuestionActivity::class.java)
            intent.putExtra(ChapterListActivity.KEY_CHAPTER_CODE, chapterCode)
            intent.putExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_TOTAL_COUNT, questionTotalCount)
            intent.putExtra(KEY_TYPE_QUESTION_RECORD_MODE, questionRecordMode)
            intent.putExtra(ChapterListActivity.KEY_CHAPTER_TITLE, title)
            intent.putExtra(KEY_SOURCE_TYPE, sourceType)
            intent.putExtra(KEY_PARENT_CHAPTER_CODE, parentChapterCode)
            intent.putExtra(KEY_MK_QUESTION_ID, mkquestionId)
            intent.putExtra(KEY_QUESTION_SINGLE, single)
            intent.putExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_USER_ANSWER, userAnswer)
            intent.putExtra(KEY_QUESTION_ID, questionId)
            c.startActivity(intent)
        }
    }
    override fun setLayoutViewBinding(): ActivityAnswerQuestionBinding {
        return ActivityAnswerQuestionBinding.inflate(layoutInflater)
    }
    /**
     * Order matters: the extras must be read and database opened before getChapterList, which
     * queries with both.
     */
    override fun initData() {
        code = intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_CODE) ?: ""
        title = intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_TITLE) ?: ""
        questionCount = intent.getIntExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_TOTAL_COUNT, 0)
        // Falls back to generateStudyMode() when the caller passes no mode.
        currentQuestionMode = intent.getIntExtra(KEY_TYPE_QUESTION_RECORD_MODE, generateStudyMode())
        //-1 每日一练，3 章节练习：未作答的题目不显示答案
        sourceType = intent.getIntExtra(KEY_SOURCE_TYPE, 3)
        parentChapterCode = intent.getStringExtra(KEY_PARENT_CHAPTER_CODE)
        mkquestionId = intent.getLongExtra(KEY_MK_QUESTION_ID, 0L)
        single = intent.getStringExtra(KEY_QUESTION_SINGLE) ?: "all"
        //背题模式直接显示答案与解析
        answerResolveFlag = ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == 3
        initTitleBar(title, true, true, "设置")
        binding.tvAnswerQuestionCollection.setOnClickListener(this)
        binding.tvAnswerQuestionCard.setOnClickListener(this)
        binding.tvAnswerQuestionTime.setOnClickListener(this)
        //开始计时
        binding.tvAnswerQuestionTime.base = SystemClock.elapsedRealtime()
        binding.tvAnswerQuestionTime.start()
        database = DatabaseUtils.getInstance().getDatabase(this)
        getChapterList(code, single)
    }
    /**
     * Whole seconds since base; for example, 125400 ms elapsed gives 125.
     */
    private fun getTotalTime(): Int {
        return ((SystemClock.elapsedRealtime() - binding.tvAnswerQuestionTime.base) / 1000).toInt()
    }
    private fun getSystemDate(): String{
        return TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
    }
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvTitleBarEndTitle -> showAnswerSetting()
            R.id.tvAnswerQuestionCollection -> {
                // Returns quietly when there is no fragment at the current index, for example when
                // the list is empty.
                val fragment = fragments.getOrNull(currentItemIndex) as AnswerQuestionFragment? ?: return
                val collection = fragment.collectionBean
                // A non-null collectionBean on the fragment means the question is already
                // collected, so the tap removes it; otherwise it adds it.
                if (collection == null) doCollection() else doRemoveCollection(collection)
            }
            R.id.tvAnswerQuestionCard -> showAnswerCardDialog()
            R.id.tvAnswerQuestionTime -> showTimerPauseDialog()
            else -> {}
        }
    }
    private fun getChapterList(
        itemCode: String,
        answerSetting: String
    ) {
        // Uses the question database opened in initData; answerSetting is passed on to the
        // observer.
        ListBeanDatabaseDao.getInstance().getChapterListByCode(database, itemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AnswerQuestionActivityGetChapterListClosure(this, answerSetting))
    }

    //设置右上角答题设置样式
    private fun showAnswerSetting() {
        ModeSettingDialog.create(this).setListener(AnswerQuestionActivityShowAnswerSettingClosure(this)).show()
    }

    //初始化试题数据
    @SuppressLint("Range")
    internal fun initQuestionData(mode: Int, onlyCollect: String) {
        val list = ArrayList<ListQuestionRelation>()
        if (onlyCollect == "single") {
            //单题查看
            list.add(ListQuestionRelation(intent.getIntExtra(KEY_QUESTION_ID, 0), code))
        } else if (mode == MODE_PRACTISE_MISTAKE) {
            //错题练习：本章节答错的试题
            val cursor = BusinessDatabase.getInstance(this).openHelper.readableDatabase.query(
                "SELECT DISTINCT question_id FROM tb_records WHERE user_id = ? AND item_code = ? AND status = 1",
                arrayOf(PreferenceUtils.getInstance().userId, code)
            )
            while (cursor.moveToNext()) {
                list.add(ListQuestionRelation(cursor.getInt(cursor.getColumnIndex("question_id")), code))
            }
            cursor.close()
        } else {
            initRelationData()
            return
        }
        setFragments(list)
        initViewPager()
        if (mode == MODE_PRACTISE_MISTAKE) generatePractiseRecord(MKQuestion())
    }

    /**
     * Index 1 gives the green tint and any other value gives white; fragments whose view is not
     * created yet are skipped because view is null.
     */
    internal fun setBackColor(itemIndex: Int){
        //0 日间模式，1 护眼模式
        val color = if (itemIndex == 1) Color.parseColor("#C7EDCC") else Color.WHITE
        binding.vpAnswerQuestion.setBackgroundColor(color)
        fragments.forEach { it.view?.setBackgroundColor(color) }
    }
    /**
     * Chooses one of three sources: a saved history when mkquestionId is set, the everyday list in
     * mode 6, or otherwise a check for an unfinished practice in this chapter and mode.
     */
    private fun initRelationData(){
        val mkQuestionDao = BusinessDatabase.getInstance(this).mkQuestionDao()
        if (mkquestionId != 0L) {
            //从练习历史继续答题
            mkQuestionDao.getMkQuestionPractiseHistory(mkquestionId.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerQuestionActivityInitRelationDataClosure3(this))
        } else if (currentQuestionMode == MODE_PRACTISE_EVERYDAY) {
            ListBeanDatabaseDao.getInstance().getEverydayQuestionList(database, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerQuestionActivityInitRelationDataClosure(this), AnswerQuestionActivityInitRelationDataClosure2)
        } else {
            //本章节有未完成的练习时继续答题
            mkQuestionDao.getUncompletedPractiseHistory(currentQuestionMode, code, PreferenceUtils.getInstance().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerQuestionActivityInitRelationDataClosure4(this))
        }
    }
    /**
     * Takes only the first list the records query emits, so later database changes do not trigger
     * it again.
     */
    internal fun generateQuestionIds(){
        BusinessDatabase.getInstance(this).getRecordsDao()
            .getQuestionListByItemCode(PreferenceUtils.getInstance().userId, currentQuestionMode, code)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AnswerQuestionActivityGenerateQuestionIdsClosure(this), AnswerQuestionActivityGenerateQuestionIdsClosure2)
    }
    /**
     * Joins the done question ids into a comma list, for example 3, 7 and 9 give "3,7,9", and an
     * empty list gives "". Observable.just evaluates its argument at once, so the relation query
     * runs on the calling thread before any scheduler applies.
     */
    internal fun processQuestionIds(records: List<Records>){
        //排除已做过的试题
        allQuestionIds = records.joinToString(",") { it.questionId.toString() }
        Observable.just(ListBeanDatabaseDao.getInstance().queryQuestionRelationList(database, code, allQuestionIds))
            .compose(
                CommonNetworkRequestUtils.getInstance()
                    .schedulersTransform(AnswerQuestionActivityProcessQuestionIdsClosure(this))
            )
    }
    /**
     * When the pager already exists, the header is read with the first observer; otherwise the
     * second observer is used, the one that restores answers on resume.
     */
    internal fun initPractiseRecordReport(){
        val practiseHistory = BusinessDatabase.getInstance(this).mkQuestionDao().queryMkQuestionById(mkquestionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        //试题页已创建时只读取表头，继续练习时还原答题记录
        if (this::adapter.isInitialized) {
            practiseHistory.subscribe(AnswerQuestionActivityInitPractiseRecordReportClosure(this))
        } else {
            practiseHistory.subscribe(AnswerQuestionActivityInitPractiseRecordReportClosure2(this))
        }
    }
    /**
     * Does nothing when practiseRecord is null. Otherwise it serialises every map value to JSON
     * and counts the answered ones; for example, 20 entries with 8 answered give alreadyNum 8. It
     * sets completed to 1 only when finishing, and refreshes both time fields.
     */
    private fun refreshPractiseRecord(isFinish: Boolean){
        practiseRecord?.apply {
            val answerQuestionRecords = ArrayList(answerQuestionRecordMap?.values ?: emptyList<AnswerQuestionRecordBean>())
            answers = Gson().toJson(answerQuestionRecords, AnswerQuestionActivityRefreshPractiseRecordAnswerQuestionRecordsClosure().type)
            alreadyNum = answerQuestionRecords.count { it.isAnswer }
            completed = if (isFinish) 1 else 0
            addTime = getSystemDate()
            defaultTime = System.currentTimeMillis()
        }
    }

    //设置试题fragment列表
    internal fun setFragments(itemListDetail: List<ListQuestionRelation>) {
        relationlist = itemListDetail
        count = itemListDetail.size
        fragments.clear()
        answerQuestionRecordMap = LinkedHashMap()
        val userAnswer = intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_USER_ANSWER) ?: ""
        itemListDetail.forEach {
            answerQuestionRecordMap!![it.questionId] = AnswerQuestionRecordBean(false, false, "", it.questionId)
            fragments.add(
                AnswerQuestionFragment.newInstance(
                    it.questionId, count, answerResolveFlag,
                    //背题模式未作答的题目也显示答案
                    it.typeCode ?: PreferenceUtils.getInstance().cacheKeMuCode, code, if (answerResolveFlag) 0 else sourceType, userAnswer
                )
            )
        }
    }

    //初始化试题viewpager
    internal fun initViewPager() {
        // The adapter gets a copy of fragments, so later changes to the list do not reach the
        // pager until this runs again.
        adapter = AnswerQuestionAdapter(supportFragmentManager, ArrayList(fragments))
        val pageChangeListener = AnswerQuestionActivityInitViewPagerClosure(this)
        // Clearing first stops listeners from stacking up when the pager is built again.
        binding.vpAnswerQuestion.clearOnPageChangeListeners()
        binding.vpAnswerQuestion.addOnPageChangeListener(pageChangeListener)
        //保留全部试题页，已加载的题目不再重复加载
        binding.vpAnswerQuestion.offscreenPageLimit = maxOf(1, fragments.size)
        binding.vpAnswerQuestion.adapter = adapter
        //继续练习时从第一道未作答的题开始
        currentItemIndex = maxOf(0, answerQuestionRecordMap?.values?.indexOfFirst { !it.isAnswer } ?: 0)
        binding.vpAnswerQuestion.currentItem = currentItemIndex
        // Calls the listener's page setup directly for the start page, so that page is prepared
        // the same way as one reached by swiping.
        pageChangeListener.onPageSelected(currentItemIndex)
    }

    //生成答题记录表头
    internal fun generatePractiseRecord(practiseRecord: MKQuestion) {
        practiseRecord.apply {
            userId = PreferenceUtils.getInstance().userId.toLong()
            chapterCode = code
            chapterName = this@AnswerQuestionActivity.title
            chapterParentCode = parentChapterCode
            itemName = this@AnswerQuestionActivity.title
            mkType = currentQuestionMode
            totalNum = count
            questionCode = Gson().toJson(relationlist)
            addTime = getSystemDate()
            defaultTime = System.currentTimeMillis()
        }
        this.practiseRecord = practiseRecord
        //写入操作同步执行，保证离开页面前已保存
        BusinessDatabase.getInstance(this).mkQuestionDao().addPractiseHistory(practiseRecord)
            .subscribe(AnswerQuestionActivityGeneratePractiseRecordClosure(this))
    }

    //生成题号相关信息
    internal fun generateListNum(
        data: ListNum,
    ) {
        listNum = data
        BusinessDatabase.getInstance(this).listNumDao.addListNum(data).subscribe(GenerateListNumObserver(this))
    }

    /**
     * Keeps the parent row in memory and inserts it, with the same pattern as generateListNum.
     */
    internal fun generateParentChapterListNum(data: ListNum){
        parentChapterListNum = data
        BusinessDatabase.getInstance(this).listNumDao.addListNum(data)
            .subscribe(AnswerQuestionActivityGenerateParentChapterListNumClosure(this))
    }

    /**
     * Skips a null or empty parent code. The in-memory parent count never drops below 0, and the
     * stored count is changed by its own DAO query.
     */
    internal fun updateParentCodeCollectNumByItemCode(parentItemCode: String?) {
        if (parentItemCode.isNullOrEmpty()) return
        parentChapterListNum?.let { if (it.collectNum > 0) it.collectNum -= 1 }
        BusinessDatabase.getInstance(this).listNumDao
            .updateCollectionCountByDeleteQuestionParent(parentItemCode, currentQuestionMode, PreferenceUtils.getInstance().userId)
            .subscribe(AnswerQuestionActivityUpdateParentCodeCollectNumByItemCodeClosure())
    }

    /**
     * Mirrors updateParentCodeCollectNumByItemCode, adding one to the in-memory and stored parent
     * counts.
     */
    internal fun updateParentCodeCollectNumByItemCodeAdd(parentItemCode: String?) {
        if (parentItemCode.isNullOrEmpty()) return
        parentChapterListNum?.let { it.collectNum += 1 }
        BusinessDatabase.getInstance(this).listNumDao
            .updateCollectionCountByAddQuestionParent(parentItemCode, currentQuestionMode, PreferenceUtils.getInstance().userId)
            .subscribe(AnswerQuestionActivityUpdateParentCodeCollectNumByItemCodeAddClosure())
    }

    //初始化题号表
    internal fun iniListNumData(){
        val listNumDao = BusinessDatabase.getInstance(this).listNumDao
        val userId = PreferenceUtils.getInstance().userId
        listNumDao.getListNumByChapterCode(code, currentQuestionMode, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AnswerQuestionActivityIniListNumDataClosure(this))
        parentChapterCode?.takeIf { it.isNotEmpty() }?.let {
            listNumDao.getListNumByChapterCode(it, currentQuestionMode, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnswerQuestionActivityIniListNumDataClosure2(this))
        }
    }

    /**
     * If any question has an answer, the user must confirm, and saving happens there. Otherwise
     * the empty header is deleted and only the counts are written.
     */
    override fun onBack() {
        //已作答时确认退出并保存进度
        if (answerQuestionRecordMap?.values?.any { it.isAnswer } == true) {
            showExitDialog()
            return
        }
        //未作答直接退出，删除本次空的练习记录
        practiseRecord?.let {
            BusinessDatabase.getInstance(this).mkQuestionDao().removeMKQuestion(it).subscribe(AnswerQuestionActivityOnBackClosure())
        }
        doUpdateListNum()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Same save order as submitReport, but the header stays uncompleted so the session can be
     * resumed.
     */
    internal fun doExit(){
        refreshPractiseRecord(false)
        doUpdatePractiseHistory()
        doUpdateListNum()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Sends the hardware back key to onBack and consumes it, so the default finish never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle("温馨提示")
            .setMessage("确定退出答题吗？答题进度将会保存")
            .setNegativeButton("取消", AnswerQuestionActivityShowExitDialogClosure)
            .setPositiveButton("确定", AnswerQuestionActivityShowExitDialogClosure2(this))
            .create()
            .show()
    }

    /**
     * The time is computed before stop so it matches recordingTime; for example, 125 seconds shows
     * as 2分5秒. The dialog cannot be cancelled, so the only way out is its resume button.
     */
    private fun showTimerPauseDialog() {
        //暂停计时
        val totalTime = getTotalTime()
        recordingTime = SystemClock.elapsedRealtime() - binding.tvAnswerQuestionTime.base
        binding.tvAnswerQuestionTime.stop()
        AlertDialog.Builder(this)
            .setTitle("计时已暂停")
            .setMessage("已用时" + totalTime / 60 + "分" + totalTime % 60 + "秒")
            .setCancelable(false)
            .setPositiveButton("继续答题", AnswerQuestionActivityShowTimerPauseDialogDialogClosure(this))
            .create()
            .show()
    }

    open fun skipNextQuestionPage() {
        // The last valid page is fragments.size - 1, so moving forward past it shows a toast
        // instead.
        if (currentItemIndex < fragments.size - 1) {
            binding.vpAnswerQuestion.currentItem = currentItemIndex + 1
        } else {
            toast("已经是最后一题了")
        }
    }

    /**
     * Writes whichever count rows are loaded; a null row is skipped.
     */
    private fun doUpdateListNum(){
        val listNumDao = BusinessDatabase.getInstance(this).listNumDao
        listNum?.let { listNumDao.updateListNum(it).subscribe(UpdateListNumObserver()) }
        parentChapterListNum?.let { listNumDao.updateListNum(it).subscribe(UpdateParentChapterListNumObserver()) }
    }
    private fun doUpdatePractiseHistory(){
        practiseRecord?.let {
            BusinessDatabase.getInstance(this).mkQuestionDao().updatePractiseHistory(it).subscribe(PractiseHistoryObserver())
        }
    }

    open fun skipToExamResultPage() {
        //单题查看没有练习记录，不能交卷
        if (practiseRecord == null) return
        val answerCount = answerQuestionRecordMap?.values?.count { it.isAnswer } ?: 0
        val builder = AlertDialog.Builder(this).setTitle("温馨提示")
        // With count 10: 4 answered asks about 6 unanswered, 10 answered takes the all-done
        // branch, and 0 answered takes the last branch. The range excludes count itself.
        if (answerCount in 1 until count) {
            builder.setMessage("您还有" + (count - answerCount) + "道题未作答，确定交卷吗？")
                .setPositiveButton("交卷", AnswerQuestionActivitySkipToExamResultPageClosure(this))
                .setNegativeButton("继续答题", AnswerQuestionActivitySkipToExamResultPageClosure2)
        } else if (answerCount > 0) {
            builder.setMessage("您已完成全部试题，确定交卷吗？")
                .setPositiveButton("交卷", AnswerQuestionActivitySkipToExamResultPageClosure3(this))
                .setNegativeButton("取消", AnswerQuestionActivitySkipToExamResultPageClosure4)
        } else {
            builder.setMessage("您还没有作答，确定交卷吗？")
                .setPositiveButton("交卷", AnswerQuestionActivitySkipToExamResultPageClosure5(this))
                .setNegativeButton("继续答题", AnswerQuestionActivitySkipToExamResultPageClosure6)
        }
        builder.create().show()
    }

    private fun doCollection(){
        // Does nothing when the fragment cannot build a collection row.
        val collection = (fragments[currentItemIndex] as AnswerQuestionFragment).collectionQuestion() ?: return
        BusinessDatabase.getInstance(this).getCollectionDao().addCollection(collection)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CollectionObserver(this, collection))
    }

    /**
     * The observer updates the button, the fragment and the counts only after the delete
     * completes.
     */
    private fun doRemoveCollection(collection: Collection){
        BusinessDatabase.getInstance(this).getCollectionDao().removeCollection(collection)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RemoveCollectionObserver(this))
    }

    private fun showAnswerCardDialog() {
        val dialog = AnswerQuestionCardDialog.create(this)
        // Single mode gives the dialog only the intent question id; the other modes give it all
        // map values as JSON in pager order.
        if (single == "single") {
            dialog.setQuestionId(intent.getIntExtra(KEY_QUESTION_ID, 0).toLong())
                .setSwitchQuestionListener(AnswerQuestionActivityShowAnswerCardDialogClosure3(this, dialog))
                .setListener(AnswerQuestionActivityShowAnswerCardDialogClosure4(this))
        } else {
            dialog.setData(Gson().toJson(ArrayList(answerQuestionRecordMap?.values ?: emptyList<AnswerQuestionRecordBean>())))
                .setSwitchQuestionListener(AnswerQuestionActivityShowAnswerCardDialogClosure(this, dialog))
                .setListener(AnswerQuestionActivityShowAnswerCardDialogClosure2(this))
        }
        dialog.setAnswerResolveFlag(answerResolveFlag).show()
    }
}
