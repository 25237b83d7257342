/*
 * Tests a whole sitting, the MKQuestion row that one visit to a chapter creates: the answer card,
 * hand-in, result page, redo, leaving and resuming, collecting, per-chapter counters and display
 * settings. They reuse AnswerQuestionTest's launch, answering and dialog helpers through a static
 * import. The private helpers read the database directly: sittings(), collection() and
 * assertCounts() query with the user argument "0" and mode 2, the mode the tests start in. Test
 * state is reset by AppTestBase between tests.
 */
package com.teldedor.zhuguanyaoshi;

import static com.teldedor.zhuguanyaoshi.AnswerQuestionTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity;
import com.teldedor.zhuguanyaoshi.view.activity.ExamResultActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 一次练习：答题卡、收藏、结果页、重新答题、退出与继续、答题设置。 */
@RunWith(RobolectricTestRunner.class)
public class AnswerSittingTest extends AppTestBase {

    /**
     * Drawable ids for answer-card cells: answered right, answered wrong and not answered; the
     * same images are used on the option titles.
     */
    private static final int RIGHT = R.mipmap.question_options_right, WRONG = R.mipmap.question_options_error,
            NONE = R.mipmap.question_options_normal;

    @Test
    public void answerCardShowsStatesJumpsAndHandsIn() {
        AnswerQuestionActivity a = start(chapter("C0101", 2));
        answerRightThenWrong(a);
        a.findViewById(R.id.tvAnswerQuestionCard).performClick();
        RecyclerView cells = ShadowDialog.getLatestDialog().findViewById(R.id.rvCouseNameList);
        // Twelve cells: question 1 right, question 2 wrong and the other ten not answered.
        assertCells(cells, RIGHT, WRONG, NONE, NONE, NONE, NONE, NONE, NONE, NONE, NONE, NONE, NONE);
        cells.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Tapping cell 5 closes the card and moves the pager to index 4.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitPage(a, 4);

        // Twelve questions with two answered leave ten in the warning.
        handIn(a, "您还有10道题未作答，确定交卷吗？");
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ExamResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Only one sitting exists here, so index 0 is the one just handed in.
        MKQuestion sitting = sittings().get(0);
        assertEquals(sitting.getId(), result.getLongExtra("mkQuestionId", 0));
        // Handing in marks the sitting completed (1) and keeps its count of answered questions, 2.
        assertEquals(1, sitting.getCompleted());
        assertEquals(2, sitting.getAlreadyNum());
    }

    @Test
    public void resultPageAfterLastQuestionAndRedo() {
        PreferenceUtils.getInstance().setVip(true);
        // C02 has 3 questions and no parent chapter code.
        AnswerQuestionActivity a = start(chapter("C02", 2));
        choose(a, "A");
        waitPage(a, 1);
        choose(a, "A");
        waitPage(a, 2);
        // With VIP, answering the last question opens the hand-in confirmation without using the
        // answer card.
        choose(a, "B"); // VIP 答完最后一题直接交卷
        assertTrue(dialog().contains("您已完成全部试题，确定交卷吗？"));
        clickDialog("交卷");
        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String screen = texts(result.getWindow().getDecorView());
        assertTrue(screen, screen.contains("第二章 药物化学") && screen.contains("单元/章节"));
        RecyclerView cells = result.findViewById(R.id.rvAnswerQuestionCard);
        // The answers A, A, B give right, wrong, right.
        assertCells(cells, RIGHT, WRONG, RIGHT);

        result.findViewById(R.id.btnRedo).performClick(); // 重做同一章节
        assertTrue(result.isFinishing());
        // A handed-in sitting is not resumed: the page starts a new sitting at question 1 with the
        // options enabled.
        a = start(shadowOf(result).getNextStartedActivity()); // 交过卷的不再继续，重新出题
        assertEquals("本章节试题已全部做过，重新开始答题", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(page(a)).contains("1\n/3"));
        assertTrue(options(a).getChildAt(0).isEnabled());
        // The completed sitting stays and the new one is added, two in all.
        assertEquals(2, sittings().size());
    }

    @Test
    public void handInWithoutAnswersShowsEmptyResult() {
        AnswerQuestionActivity a = start(chapter("C0102", 2));
        handIn(a, "您还没有作答，确定交卷吗？");
        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertCells(result.findViewById(R.id.rvAnswerQuestionCard), NONE, NONE, NONE);
        result.findViewById(R.id.btnBack).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void redoInAnswerCardClearsTheChapter() {
        AnswerQuestionActivity a = start(chapter("C0101", 2));
        answerRightThenWrong(a);
        long first = sittings().get(0).getId();
        a.findViewById(R.id.tvAnswerQuestionCard).performClick();
        clickDialog("重新答题");
        assertTrue(dialog().contains("是否需要重新答题？"));
        clickDialog("确定");
        // Redo deletes this chapter's records asynchronously, so poll until none are left.
        waitUntil("records removed", () -> statuses("C0101", 2).isEmpty());
        waitPage(a, 0);
        assertTrue(options(a).getChildAt(0).isEnabled());
        // "你的答案" is the label practice-mode pages use for the user's answer, as the resume test
        // checks.
        assertFalse(texts(page(a)).contains("你的答案"));
        List<MKQuestion> sittings = sittings();
        assertEquals(1, sittings.size());
        // Redo replaces the sitting with a new row instead of reusing the old id.
        assertTrue(sittings.get(0).getId() != first);
    }

    @Test
    public void leaveAndResumeSitting() {
        AnswerQuestionActivity a = start(chapter("C0101", 2));
        answerRightThenWrong(a);
        // Tapping the timer pauses it and opens a dialog to carry on.
        a.findViewById(R.id.tvAnswerQuestionTime).performClick();
        assertTrue(dialog().contains("计时已暂停"));
        clickDialog("继续答题");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.ivTitleBarBack).performClick();
        assertTrue(dialog().contains("确定退出答题吗？答题进度将会保存"));
        clickDialog("确定");
        assertTrue(a.isFinishing());
        MKQuestion saved = sittings().get(0);
        // Leaving through the back button saves the sitting as not completed (0) with two answers,
        // so the next start can resume it.
        assertEquals(0, saved.getCompleted());
        assertEquals(2, saved.getAlreadyNum());

        a = start(chapter("C0101", 2)); // 再进本章：从第 3 题继续，前两题的答案还在
        // The resumed sitting opens on index 2, the first unanswered question; start() already
        // waited for that page.
        assertEquals(2, a.getBinding().vpAnswerQuestion.getCurrentItem());
        assertTrue(texts(page(a)).contains("3\n/12"));
        a.getBinding().vpAnswerQuestion.setCurrentItem(1);
        waitPage(a, 1);
        assertTrue(texts(page(a)).contains("你的答案 A"));
        // Resuming reuses the saved sitting instead of adding a second one.
        assertEquals(1, sittings().size());
    }

    @Test
    public void leavingWithoutAnswersDropsTheSitting() {
        AnswerQuestionActivity a = start(chapter("C0102", 2));
        // Starting the page alone already creates the sitting.
        assertEquals(1, sittings().size());
        // Clearing the dialog record makes a null latest dialog below prove that none was shown.
        ShadowDialog.reset();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog() == null && a.isFinishing());
        // A sitting without answers is deleted on leaving instead of being saved.
        assertTrue(sittings().isEmpty());
    }

    @Test
    public void collectAndUncollectQuestion() {
        AnswerQuestionActivity a = start(chapter("C0101", 2));
        TextView collect = a.findViewById(R.id.tvAnswerQuestionCollection);
        collect.performClick();
        // Collecting is stored asynchronously, so wait for the label to change.
        waitUntil("collected", () -> "已收藏".equals(collect.getText().toString()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(collection("1"));
        a.getBinding().vpAnswerQuestion.setCurrentItem(1);
        waitPage(a, 1);
        // The label follows the current page: question 2 is not collected.
        assertEquals("收藏", collect.getText().toString());
        a.getBinding().vpAnswerQuestion.setCurrentItem(0);
        waitPage(a, 0);
        assertEquals("已收藏", collect.getText().toString());
        collect.performClick();
        waitUntil("uncollected", () -> "收藏".equals(collect.getText().toString()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(collection("1"));
        // No question was answered, so back leaves without a dialog, and the collection counters
        // are checked afterwards.
        a.findViewById(R.id.ivTitleBarBack).performClick(); // 收藏又取消：本章与父章节的收藏数不变
        assertCounts("C0101", 0, 0, 0);
        assertCounts("C01", 0, 0, 0);
    }

    @Test
    public void chapterAndParentCountersAreKept() {
        AnswerQuestionActivity a = start(chapter("C0101", 2));
        // Counter rows for the section and its parent exist as soon as the page starts, all at
        // zero.
        assertCounts("C0101", 0, 0, 0); // 本章与父章节还没有统计时新建
        assertCounts("C01", 0, 0, 0);
        choose(a, "A");
        waitPage(a, 1);
        a.findViewById(R.id.ivTitleBarBack).performClick();
        clickDialog("确定");
        // One answer, wrong because A is not question 1's answer: one done, one error, nothing
        // collected.
        assertCounts("C0101", 1, 1, 0);
        assertCounts("C01", 1, 1, 0);

        a = start(chapter("C0102", 2)); // 另一小节：父章节在原数上累加
        a.findViewById(R.id.tvAnswerQuestionCollection).performClick();
        // Question 13 is the first question of C0102, since C0101 holds questions 1 to 12.
        waitUntil("collected", () -> collection("13"));
        choose(a, "B");
        waitPage(a, 1);
        a.findViewById(R.id.ivTitleBarBack).performClick();
        clickDialog("确定");
        assertCounts("C0102", 1, 0, 1);
        // The parent adds C0102's done and collected counts to its earlier 1, 1, 0.
        assertCounts("C01", 2, 1, 1);
    }

    @Test
    public void displaySettingChangesBackground() {
        AnswerQuestionActivity a = start(chapter("C0102", 2));
        a.findViewById(R.id.tvTitleBarEndTitle).performClick();
        assertTrue(dialog().contains("答题设置"));
        clickDialog("护眼模式");
        // Eye-care mode colours both the page and the pager behind it.
        assertEquals(Color.parseColor("#C7EDCC"), ((ColorDrawable) page(a).getBackground()).getColor());
        assertEquals(Color.parseColor("#C7EDCC"), ((ColorDrawable) a.getBinding().vpAnswerQuestion.getBackground()).getColor());
        a.findViewById(R.id.tvTitleBarEndTitle).performClick();
        clickDialog("日间模式");
        // Day mode sets the page back to white.
        assertEquals(Color.WHITE, ((ColorDrawable) page(a).getBackground()).getColor());
    }

    private static void assertCells(RecyclerView cells, int... backgrounds) {
        // The cells sit in a dialog or activity that Robolectric has not laid out, so layout the
        // root to get bound view holders.
        layout(cells.getRootView());
        assertEquals(backgrounds.length, cells.getAdapter().getItemCount());
        for (int i = 0; i < backgrounds.length; i++) {
            TextView cell = cells.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvItemAnswerQuestionCard);
            assertEquals("" + (i + 1), cell.getText().toString());
            // Cells are numbered from 1, and each background is checked by the resource id it was
            // created from.
            assertEquals("cell " + (i + 1), backgrounds[i], shadowOf(cell.getBackground()).getCreatedFromResId());
        }
    }

    private static BusinessDatabase db() {
        return BusinessDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static List<MKQuestion> sittings() {
        // Uncompleted sittings come first, then completed ones, all for user "0".
        List<MKQuestion> all = db().mkQuestionDao().findAllUnCompletedQuestions("0");
        all.addAll(db().mkQuestionDao().findAllCompletedQuestions("0"));
        return all;
    }

    private static boolean collection(String questionId) {
        // A missing row becomes a new Collection, which the check reads as not collected because
        // its question id is 0.
        return db().getCollectionDao().getCollection(questionId, "0").onErrorReturnItem(new Collection())
                .blockingGet().getQuestionId() != 0;
    }

    private static void assertCounts(String chapter, int ready, int errors, int collected) {
        // blockingGet fails the test if the chapter has no counter row for mode 2 and user "0".
        ListNum n = db().getListNumDao().getListNumByChapterCode(chapter, 2, "0").blockingGet();
        assertEquals(chapter + " ready", ready, n.getReadyNum());
        assertEquals(chapter + " errors", errors, n.getErrorNum());
        assertEquals(chapter + " collected", collected, n.getCollectNum());
    }
}
