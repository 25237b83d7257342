package com.teldedor.zhuguanyaoshi.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.databinding.ActivityTopicListBinding;
import com.teldedor.zhuguanyaoshi.view.adapter.ChapterListAdapter;
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity;

import java.util.List;

/**
 * 章节列表页
 */
public class ChapterListActivity extends BaseActivity {
    public static final String KEY_CHAPTER_CODE = "topicCode";
    public static final String KEY_CHAPTER_TITLE = "topicTitle";
    public static final String KEY_CHAPTER_QUESTION_USER_ANSWER = "userAnswer";
    public static final String KEY_CHAPTER_QUESTION_TOTAL_COUNT = "questionTotalCount";
    /**
     * 章节列表
     */
    private ChapterListAdapter adapter;
    private String parentChapterCode = "";
    private String typeId = "";

    /**
     * 启动「回答试题」的Activity
     */
    private final ActivityResultLauncher<Intent> startToAnswerQuestion =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::_lambda$new$0$com_teldedor_zhuguanyaoshi_view_activity_ChapterListActivity);

    // 供内部辅助类访问
    static ChapterListAdapter access$000(ChapterListActivity activity) {
        return (ChapterListAdapter) OmasStub.omasObject(266, new Object[]{activity});
    }

    static void access$100(ChapterListActivity activity, String code) {
        OmasStub.omasVoid(267, new Object[]{activity, code});
    }

    private void getChapterList(String code, String typeId) {
        OmasStub.omasVoid(268, new Object[]{this, code, typeId});
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        OmasStub.omasVoid(269, new Object[]{this});
    }

    private void removeRecord(List records, String code) {
        OmasStub.omasVoid(270, new Object[]{this, records, code});
    }

    /**
     * 根据「章节编号」与「用户编号」两者来删除「用户作答记录」
     *
     * @param code 章节编号
     */
    private void removeRecordByUserIdAndItemCode(String code) {
        OmasStub.omasVoid(271, new Object[]{this, code});
    }

    @Override
    public void doClickTitleBarEndTitle() {
        OmasStub.omasVoid(272, new Object[]{this});
    }

    @Override
    public void initData() {
        OmasStub.omasVoid(273, new Object[]{this});
    }

    public void _lambda$getChapterList$1$com_teldedor_zhuguanyaoshi_view_activity_ChapterListActivity(List chapters)
            throws Throwable {
        OmasStub.omasVoid(274, new Object[]{this, chapters});
    }

    public void _lambda$initRecyclerView$2$com_teldedor_zhuguanyaoshi_view_activity_ChapterListActivity(String code,
            int position, String typeId, String title, List records) throws Throwable {
        OmasStub.omasVoid(275, new Object[]{this, code, position, typeId, title, records});
    }

    public void _lambda$initRecyclerView$3$com_teldedor_zhuguanyaoshi_view_activity_ChapterListActivity(BaseQuickAdapter adapter,
            View view, int position) {
        OmasStub.omasVoid(276, new Object[]{this, adapter, view, position});
    }

    public void _lambda$new$0$com_teldedor_zhuguanyaoshi_view_activity_ChapterListActivity(ActivityResult result) {
        OmasStub.omasVoid(277, new Object[]{this, result});
    }

    public void _lambda$removeRecordByUserIdAndItemCode$4$com_teldedor_zhuguanyaoshi_view_activity_ChapterListActivity(String code,
            List records) throws Throwable {
        OmasStub.omasVoid(278, new Object[]{this, code, records});
    }

    @Override
    public void onBack() {
        OmasStub.omasVoid(279, new Object[]{this});
    }

    @Override
    protected void onResume() {
        OmasStub.omasVoid(280, new Object[]{this});
    }

    @Override
    public ViewBinding setLayoutViewBinding() {
        return (ViewBinding) OmasStub.omasObject(281, new Object[]{this});
    }

    public ActivityTopicListBinding setLayoutViewBinding_2() {
        return (ActivityTopicListBinding) OmasStub.omasObject(282, new Object[]{this});
    }
}
