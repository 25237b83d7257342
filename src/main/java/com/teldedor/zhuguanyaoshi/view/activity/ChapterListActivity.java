/*
 * Lists one level of the chapter tree: chapters under the intent's code are loaded from the
 * question database on the io scheduler and shown in a ChapterListAdapter that also holds the
 * current study mode. A tap first reads the user's answer records for that chapter in that mode.
 * It then opens this screen one level down, offers to clear a fully answered chapter, or opens
 * AnswerQuestionActivity. Clearing runs from the dialog listener through
 * removeRecordByUserIdAndItemCode and ChapterListActivityLambda3 to removeRecord, which deletes
 * records and lowers the chapter's counts in the business database.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.database.business.room.dao.ListNumDao;
import com.teldedor.zhuguanyaoshi.database.business.room.dao.MKQuestionDao;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records;
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils;
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao;
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean;
import com.teldedor.zhuguanyaoshi.databinding.ActivityTopicListBinding;
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.utils.StudyModeUtilsKt;
import com.teldedor.zhuguanyaoshi.view.adapter.ChapterListAdapter;
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity;
import com.teldedor.zhuguanyaoshi.widget.dialog.QuestionModeDialog;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 章节列表页
 */
public class ChapterListActivity extends BaseActivity {
    /**
     * Intent extra keys; code and title are read back by initData when this page opens itself for
     * a sub-chapter.
     */
    public static final String KEY_CHAPTER_CODE = "topicCode";
    public static final String KEY_CHAPTER_TITLE = "topicTitle";
    public static final String KEY_CHAPTER_QUESTION_USER_ANSWER = "userAnswer";
    public static final String KEY_CHAPTER_QUESTION_TOTAL_COUNT = "questionTotalCount";
    /**
     * 章节列表
     */
    private ChapterListAdapter adapter;
    /**
     * Code whose child chapters are listed, taken from the launching intent and forwarded to the
     * answering screen as its parent chapter code.
     */
    private String parentChapterCode = "";
    /**
     * Read from preferences in initData and used with the chapter code to filter the chapter
     * query.
     */
    private String typeId = "";

    /**
     * 启动「回答试题」的Activity
     */
    private final ActivityResultLauncher<Intent> startToAnswerQuestion =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onAnswerQuestionResult);

    // 供内部辅助类访问
    static ChapterListAdapter adapterOf(ChapterListActivity activity) {
        // Package-level callback classes cannot reach the private adapter field, so they read it
        // through this accessor.
        return activity.adapter;
    }

    /**
     * Lets the dialog listener start clearing a chapter without the private method being widened.
     */
    static void removeRecordByUserIdAndItemCode(ChapterListActivity activity, String code) {
        activity.removeRecordByUserIdAndItemCode(code);
    }

    /**
     * The query runs on the io scheduler and its list is delivered on the main thread, where
     * ChapterListActivityLambda2 hands it to onChapterListLoaded.
     */
    private void getChapterList(String code, String typeId) {
        ListBeanDatabaseDao.getInstance()
                .getChapterList(DatabaseUtils.getInstance().getDatabase(this), code, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChapterListActivityLambda2(this));
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The cast holds because setLayoutViewBinding inflates an ActivityTopicListBinding.
        ActivityTopicListBinding topicListBinding = (ActivityTopicListBinding) binding;
        topicListBinding.rvTopicList.setLayoutManager(new ChapterListActivityInitRecyclerViewClosure(this, this));
        adapter = new ChapterListAdapter(R.layout.item_chapter_list);
        // Set before the adapter is attached so the first bind already uses it; the same mode keys
        // every record query and count update in this class.
        adapter.setAnswerQuestionMode(StudyModeUtilsKt.generateStudyMode());
        adapter.setOnItemClickListener(new ChapterListActivityInitRecyclerViewLambda1(this));
        topicListBinding.rvTopicList.setAdapter(adapter);
    }

    /**
     * Each record gets its own chain, and the chains are not ordered against each other. Example:
     * three records with statuses 1, 0, 1 lower the done count three times and the mistake count
     * twice. An empty list starts nothing.
     */
    private void removeRecord(List records, String code) {
        // 逐条删除作答记录，并减少章节的已做题数（答错的同时减少错题数）
        ListNumDao listNumDao = BusinessDatabase.getInstance(this).getListNumDao();
        String userId = PreferenceUtils.getInstance().getUserId();
        for (Object record : records) {
            BusinessDatabase.getInstance(this).getRecordsDao().removeRecord((Records) record)
                    .andThen(listNumDao.updateReadyCountByDeleteQuestion(code, adapter.getAnswerQuestionMode(), userId))
                    .andThen(((Records) record).getStatus() == 1
                            ? listNumDao.updateMistakeCountByDeleteQuestionParent(code, adapter.getAnswerQuestionMode(), userId)
                            : Completable.complete())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChapterListActivityRemoveRecordClosure(this));
        }
    }

    /**
     * 根据「章节编号」与「用户编号」两者来删除「用户作答记录」
     *
     * @param code 章节编号
     */
    private void removeRecordByUserIdAndItemCode(String code) {
        // 删除本章节未完成的练习记录表头
        MKQuestionDao mkQuestionDao = BusinessDatabase.getInstance(this).mkQuestionDao();
        // This header cleanup and the record cleanup below are separate subscriptions with no
        // order between them; any error from the lookup or the removal is turned into completion.
        mkQuestionDao.getUncompletedPractiseHistory(adapter.getAnswerQuestionMode(), code, PreferenceUtils.getInstance().getUserId())
                .flatMapCompletable(mkQuestionDao::removeMKQuestion)
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe();
        // take(1) uses only the first list the query emits, so later emissions after rows are
        // deleted do not start another removal pass.
        BusinessDatabase.getInstance(this).getRecordsDao()
                .getQuestionListByItemCode(PreferenceUtils.getInstance().getUserId(), adapter.getAnswerQuestionMode(), code)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChapterListActivityLambda3(this, code));
    }

    @Override
    public void doClickTitleBarEndTitle() {
        // 做题模式设置
        QuestionModeDialog.create(this)
                .setDefaultCountType(ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT)
                .setDefaultModeType(ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE)
                .setSelectedListener(() -> {
                    // Re-read the study mode after a selection and redraw every row so the shown
                    // counts follow the new mode.
                    adapter.setAnswerQuestionMode(StudyModeUtilsKt.generateStudyMode());
                    adapter.notifyDataSetChanged();
                })
                .show();
    }

    @Override
    public void initData() {
        parentChapterCode = getIntent().getStringExtra(KEY_CHAPTER_CODE);
        // This read from preferences is why onChapterRecordsLoaded stores the tapped chapter's
        // type id before opening a sub-level.
        typeId = PreferenceUtils.getInstance().getTypeId();
        initTitleBar(getIntent().getStringExtra(KEY_CHAPTER_TITLE), true, true, "做题模式");
        initRecyclerView();
        // Must follow initRecyclerView, because the load callback writes into the adapter created
        // there.
        getChapterList(parentChapterCode, typeId);
    }

    public void onChapterListLoaded(List chapters)
            throws Throwable {
        adapter.setList(chapters);
    }

    public void onChapterRecordsLoaded(String code,
            int position, String typeId, String title, List records) throws Throwable {
        // The chapter is looked up again by position in the field adapter, so the list must not
        // change between the tap and this callback.
        ListBean chapter = adapter.getItem(position);
        // Flag 1 marks a chapter that holds questions. Example with subjectNum 20: 20 or more
        // records show the clear dialog, 19 open the answering screen. With subjectNum 0 and no
        // records, the isEmpty check still opens the answering screen.
        if (chapter.getFlag() != 1) {
            // 非末级章节：打开下一级章节列表
            PreferenceUtils.getInstance().setTypeId(typeId);
            Intent intent = new Intent(this, ChapterListActivity.class);
            intent.putExtra(KEY_CHAPTER_CODE, code);
            intent.putExtra(KEY_CHAPTER_TITLE, title);
            // Launched through the result launcher, so a RESULT_OK from the sub-level also
            // refreshes this list.
            startToAnswerQuestion.launch(intent);
        } else if (!records.isEmpty() && records.size() >= chapter.getSubjectNum()) {
            // 本章节已全部做完，询问是否清空记录重新做题
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage("本章节的题目已全部做完，是否清空做题记录重新开始？")
                    .setPositiveButton("重新做题", new ChapterListActivityClosure2(this, code))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            Intent intent = new Intent(this, AnswerQuestionActivity.class);
            intent.putExtra(KEY_CHAPTER_CODE, code);
            intent.putExtra(KEY_CHAPTER_TITLE, title);
            intent.putExtra(KEY_CHAPTER_QUESTION_TOTAL_COUNT, chapter.getSubjectNum());
            intent.putExtra(AnswerQuestionActivity.KEY_QUESTION_SINGLE, "all");
            // Passes the current mode so the answering screen works under the same mode this page
            // counts by.
            intent.putExtra(AnswerQuestionActivity.KEY_TYPE_QUESTION_RECORD_MODE, adapter.getAnswerQuestionMode());
            intent.putExtra(AnswerQuestionActivity.KEY_PARENT_CHAPTER_CODE, parentChapterCode);
            startToAnswerQuestion.launch(intent);
        }
    }

    public void onChapterItemClick(BaseQuickAdapter adapter,
            View view, int position) {
        // The parameter adapter shadows the field: the tapped item comes from the parameter, while
        // the study mode comes from the field through this.adapter.
        ListBean chapter = (ListBean) adapter.getItem(position);
        // 先查询本章节的作答记录
        BusinessDatabase.getInstance(this).getRecordsDao()
                .getQuestionListByItemCode(PreferenceUtils.getInstance().getUserId(), this.adapter.getAnswerQuestionMode(), chapter.getCode())
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChapterListActivityOnChapterItemClickLambda(this, chapter.getCode(), position, chapter.getTypeId(), chapter.getTitle()));
    }

    public void onAnswerQuestionResult(ActivityResult result) {
        // Only a RESULT_OK return triggers a redraw here.
        if (result.getResultCode() == RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onChapterRecordsToRemove(String code,
            List records) throws Throwable {
        // Final step of the clear flow, reached from ChapterListActivityLambda3 with the chapter's
        // record list.
        removeRecord(records, code);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onResume() {
        // The adapter must already exist here, so initRecyclerView has to run before the first
        // resume.
        super.onResume();
        // 返回本页时刷新已做题数
        adapter.notifyDataSetChanged();
    }

    @Override
    public ActivityTopicListBinding setLayoutViewBinding() {
        // Inflated here and cast back in initRecyclerView.
        return ActivityTopicListBinding.inflate(getLayoutInflater());
    }
}
