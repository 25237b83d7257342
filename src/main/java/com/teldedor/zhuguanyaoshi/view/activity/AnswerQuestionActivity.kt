package com.teldedor.zhuguanyaoshi.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation
import com.teldedor.zhuguanyaoshi.databinding.ActivityAnswerQuestionBinding
import com.teldedor.zhuguanyaoshi.entity.AnswerQuestionRecordBean
import com.teldedor.zhuguanyaoshi.view.adapter.AnswerQuestionAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

//答题页面
open class AnswerQuestionActivity : BaseActivity()
{
    private var optType = ""
    private lateinit var relationlist: List<ListQuestionRelation>
    private lateinit var relationlistold: List<ListQuestionRelation>
    private lateinit var code : String
    private var currentItemIndex = 0
    private val fragments = ArrayList<Fragment>()
    private lateinit var title : String
    private var currentQuestionMode = 1
    private var count = 0
    private var database: SQLiteDatabase? = null
    private var answerQuestionRecordMap: LinkedHashMap<Int, AnswerQuestionRecordBean>? = null
    private var questionCount = 0
    private var single = ""
    private var sourceType = 0
    private var parentChapterCode : String? = null
    private lateinit var adapter: AnswerQuestionAdapter
    private var mkquestionId = 0L
    private var practiseRecord: MKQuestion? = null
    private var allQuestionIds: String? = null
    private var listNum: ListNum? = null
    private var parentChapterListNum: ListNum? = null
    private var answerResolveFlag = false
    private var recordingTime : Long = 0

    open fun deleteMkQuestion(mkQuestion: MKQuestion){
        OmasStub.omasVoid(507,this,mkQuestion);
    }
    fun getChapterCode(): String { return OmasStub.omasObject(508,this) as String }
    fun getCurrentAnswerQuestionRecord(): AnswerQuestionRecordBean { return OmasStub.omasObject(509,this) as AnswerQuestionRecordBean }
    open fun getCurrentIndex(): Int { return OmasStub.omasInt(510,this) }
    open fun getDatabase(): SQLiteDatabase { return OmasStub.omasObject(511,this) as SQLiteDatabase }
    fun getListNum() : ListNum{ return OmasStub.omasObject(512,this) as ListNum; }
    fun getParentChapterListNum() : ListNum{ return OmasStub.omasObject(513,this) as ListNum; }
    fun getQuestionMode(): Int { return OmasStub.omasInt(514,this) }
    open fun getQuestionSingle() : String{ return OmasStub.omasObject(515,this) as String; }
    fun getUserAnswerByHistoryRecord(questionId: Int): String { return OmasStub.omasObject(516,this,questionId) as String }
    open fun removeRecord(records: List<Records>, code: String){
        OmasStub.omasVoid(521,this,records,code);
    }
    open fun removeRecordByUserIdAndItemCode(code: String){
        OmasStub.omasVoid(522,this,code);
    }
    open fun setCollectionStyle(isCollection: Boolean){
        OmasStub.omasVoid(523,this,isCollection);
    }
    fun submitReport(){
        OmasStub.omasVoid(528,this);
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
            userAnswer: String
        ) {
            OmasStub.omasVoid(231,this,c,chapterCode,questionTotalCount,questionRecordMode,title,sourceType, parentChapterCode,mkquestionId,single, userAnswer, null);
        }
    }
    override fun setLayoutViewBinding(): ActivityAnswerQuestionBinding {
        return OmasStub.omasObject(525,this) as ActivityAnswerQuestionBinding
    }
    override fun initData() {
        OmasStub.omasVoid(517,this);
    }
    private fun getTotalTime(): Int {
        return OmasStub.omasInt(491,this)
    }
    private fun getSystemDate(): String{
        return OmasStub.omasObject(490,this) as String;
    }
    override fun onClick(v: View) {
        OmasStub.omasVoid(519,this,v);
    }
    private fun getChapterList(
        itemCode: String,
        answerSetting: String
    ) {
        OmasStub.omasVoid(489,this,itemCode,answerSetting);
    }

    //设置右上角答题设置样式
    private fun showAnswerSetting() {
        OmasStub.omasVoid(502,this);
    }

    //初始化试题数据
    @SuppressLint("Range")
    private fun initQuestionData(mode: Int, onlyCollect: String) {
        OmasStub.omasVoid(494,this,mode,onlyCollect);
    }

    private fun setBackColor(itemIndex: Int){
        OmasStub.omasVoid(499,this,itemIndex);
    }
    private fun initRelationData(){
        OmasStub.omasVoid(495,this);
    }
    private fun generateQuestionIds(){
        OmasStub.omasVoid(488,this);
    }
    private fun processQuestionIds(records: List<Records>){
        OmasStub.omasVoid(497,this,records);
    }
    private fun initPractiseRecordReport(){
        OmasStub.omasVoid(493,this);
    }
    private fun refreshPractiseRecord(isFinish: Boolean){
        OmasStub.omasVoid(498,this,isFinish);
    }

    //设置试题fragment列表
    private fun setFragments(itemListDetail: List<ListQuestionRelation>) {
        OmasStub.omasVoid(500,this,itemListDetail);
    }

    //初始化试题viewpager
    private fun initViewPager() {
        OmasStub.omasVoid(496,this);
    }

    //生成答题记录表头
    private fun generatePractiseRecord(practiseRecord: MKQuestion) {
        OmasStub.omasVoid(487,this,practiseRecord);
    }

    //生成题号相关信息
    private fun generateListNum(
        data: ListNum,
    ) {
        OmasStub.omasVoid(485,this,data);
    }

    private fun generateParentChapterListNum(data: ListNum){
        OmasStub.omasVoid(486,this,data);
    }

    private fun updateParentCodeCollectNumByItemCode(parentItemCode: String?) {
        OmasStub.omasVoid(505,this,parentItemCode);
    }

    private fun updateParentCodeCollectNumByItemCodeAdd(parentItemCode: String?) {
        OmasStub.omasVoid(506,this,parentItemCode);
    }

    //初始化题号表
    private fun iniListNumData(){
        OmasStub.omasVoid(492,this);
    }

    override fun onBack() {
        OmasStub.omasVoid(518,this);
    }

    private fun doExit(){
        OmasStub.omasVoid(481,this);
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return OmasStub.omasBoolean(520,this,keyCode, event)
    }

    private fun showExitDialog() {
        OmasStub.omasVoid(503,this);
    }

    private fun showTimerPauseDialog() {
        OmasStub.omasVoid(504,this);
    }

    open fun skipNextQuestionPage() {
        OmasStub.omasVoid(526,this);
    }

    private fun doUpdateListNum(){
        OmasStub.omasVoid(483,this);
    }
    private fun doUpdatePractiseHistory(){
        OmasStub.omasVoid(484,this);
    }

    open fun skipToExamResultPage() {
        OmasStub.omasVoid(527,this);
    }

    private fun doCollection(){
        OmasStub.omasVoid(480,this);
    }

    private fun doRemoveCollection(collection: Collection){
        OmasStub.omasVoid(482,this,collection);
    }

    private fun showAnswerCardDialog() {
        OmasStub.omasVoid(501,this);
    }
}
