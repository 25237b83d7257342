/*
 * Robolectric tests of the answer screen, reached from the chapter list, the home tile or a
 * prepared Intent. chapter() builds the launch Intent, and start() waits for the pager adapter and
 * the current page's options. choose(), page() and options() act only on the fragment view of the
 * pager's current item. statuses() reads the saved Records back from the Room database. The answer
 * mode and question count are static fields, so each test sets them before launching; AppTestBase
 * resets them before every test. The static helpers are shared with AnswerSittingTest through a
 * static import.
 */
package com.teldedor.zhuguanyaoshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records;
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity;
import com.teldedor.zhuguanyaoshi.view.activity.ChapterListActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MemberCenterActivity;
import com.teldedor.zhuguanyaoshi.view.adapter.AnswerQuestionAdapter;
import java.util.Comparator;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 答题页：章节做题、每日一练，判题、VIP 限制与题量限制。 */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionTest extends AppTestBase {

    @Test
    public void answersChapterQuestionsFromChapterList() {
        // The mode is read from a static field, so it must be set before the activity is built;
        // here mode 1 shows the analysis once a question is answered.
        ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE = 1; // 自学模式：答后显示解析
        PreferenceUtils.getInstance().setTypeId("T0101");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChapterListActivity.class)
                .putExtra("topicCode", "C01").putExtra("topicTitle", "第一章 药理学总论");
        ChapterListActivity list = Robolectric.buildActivity(ChapterListActivity.class, i).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvTopicList);
        // The chapter adapter fills asynchronously, so poll for both rows; waitUntil also runs
        // queued main-thread messages on each pass.
        waitUntil("chapters", () -> rv.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass the RecyclerView has no bound holders, so
        // findViewHolderForAdapterPosition(0) would return null.
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek does not consume the started Intent, so getNextStartedActivity can still take it on
        // the next line.
        waitUntil("answer page started", () -> shadowOf(list).peekNextStartedActivity() != null);
        AnswerQuestionActivity a = start(shadowOf(list).getNextStartedActivity());

        // texts() puts each visible TextView on its own line, so "1\n/12" means the index and the
        // "/12" total are separate views shown next to each other.
        String screen = texts(a.getWindow().getDecorView());
        for (String s : new String[] {"第一节 药物效应动力学", "单选题/判断题", "1\n/12", "药物的治疗指数是指", "A\nED50/LD50", "B\nLD50/ED50", "收藏", "答题卡"}) {
            assertTrue(s + " in\n" + screen, screen.contains(s));
        }
        // In this mode the answer stays hidden until the user picks an option.
        assertFalse(screen.contains("正确答案"));
        choose(a, "B");
        screen = texts(page(a));
        assertTrue(screen, screen.contains("正确答案 B\n您的答案 B\n答案解析") && screen.contains("治疗指数(TI)=LD50/ED50"));
        page(a).findViewById(R.id.tvQuestionAnswerFeedback).performClick(); // 纠错带上题号
        // The feedback screen must receive the current question's id, 1 for the first question.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("questionId", 0));

        a.getBinding().vpAnswerQuestion.setCurrentItem(1); // 左滑到下一题
        waitPage(a, 1);
        assertTrue(texts(page(a)).contains("药物与受体结合后能激动受体产生效应的能力称为"));
        choose(a, "A");
        // Question 2's right answer is B, so choosing A shows B against A and is stored as wrong.
        assertTrue(texts(page(a)).contains("正确答案 B\n您的答案 A"));

        a.getBinding().vpAnswerQuestion.setCurrentItem(0); // 回到上一题，答案仍在
        waitPage(a, 0);
        assertTrue(texts(page(a)).contains("您的答案 B"));
        // Question 1 was right (status 0) and question 2 wrong (status 1); going back did not
        // record the first question again.
        assertEquals("1:0 2:1", statuses("C0101", 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // 首页各块都排得下
    public void dailyPracticeFromHomeTile() {
        MainActivity main = MainShellTest.startMainWithSubject("ZGYS01");
        MainShellTest.click(MainShellTest.homeView(main), "每日一练");
        AnswerQuestionActivity a = start(shadowOf(main).getNextStartedActivity());
        String screen = texts(a.getWindow().getDecorView());
        // The daily-practice sitting holds 10 questions, so the counter starts at "1\n/10".
        assertTrue(screen, screen.contains("每日一练") && screen.contains("1\n/10"));
        assertFalse(screen, screen.contains("正确答案"));
        TextView stem = page(a).findViewById(R.id.tvQuestionStem);
        // The stem must be filled and must not end with "=".
        assertFalse(stem.getText().toString().isEmpty() || stem.getText().toString().endsWith("="));
        // With a single letter, choose() presses the confirm button only if it appeared, so this
        // works for a single- or multiple-choice question.
        choose(a, "A"); // 随机出题，可能是单选或多选
        // Daily practice is stored under the subject code with the daily mode, and the pattern
        // asks for exactly one id:status record.
        waitUntil("answer recorded", () -> statuses("ZGYS01", AnswerQuestionActivity.MODE_PRACTISE_EVERYDAY).matches("\\d+:[01]"));
    }

    @Test
    public void singleAndMultipleChoiceAreJudged() {
        ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE = 1;
        // Being VIP removes the gate that starts at the tenth question, which the later pages here
        // need.
        PreferenceUtils.getInstance().setVip(true);
        AnswerQuestionActivity a = start(chapter("C0101", 1));
        // 单选答错：所选标错、正确项标对，选项不能再点
        choose(a, "A");
        // Options are told apart by the drawable resource behind each title: option A (index 0)
        // gets the error image and B the right image.
        assertEquals(R.mipmap.question_options_error, background(a, 0));
        assertEquals(R.mipmap.question_options_right, background(a, 1));
        // After judging, the options are disabled, so a second answer is impossible.
        assertFalse(options(a).getChildAt(1).isEnabled());
        // 多选：选了又取消时不显示确定；全对为对
        a.getBinding().vpAnswerQuestion.setCurrentItem(9);
        waitPage(a, 9);
        View sure = page(a).findViewById(R.id.btnMultipleChooseSure);
        options(a).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, sure.getVisibility());
        options(a).getChildAt(0).performClick();
        // Deselecting the only chosen option hides the confirm button again.
        assertEquals(View.GONE, sure.getVisibility());
        // Four letters make choose() press confirm after clicking them; all four are right here.
        choose(a, "A", "B", "C", "D");
        assertTrue(texts(page(a)).contains("您的答案A,B,C,D,"));
        // 多选少选或错选为错，错选项标错
        a.getBinding().vpAnswerQuestion.setCurrentItem(10);
        waitPage(a, 10);
        choose(a, "A", "E");
        // A is right and E wrong on question 11, and multiple-choice options use the _dx variants
        // of the images.
        assertEquals(R.mipmap.question_options_right_dx, background(a, 0));
        assertEquals(R.mipmap.question_options_error_dx, background(a, 4));
        a.getBinding().vpAnswerQuestion.setCurrentItem(11);
        waitPage(a, 11);
        choose(a, "A", "B", "C");
        // Question 1 wrong, 10 right, 11 wrong because E was chosen, 12 wrong because A, B, C
        // leave out a right option.
        assertEquals("1:1 10:0 11:1 12:1", statuses("C0101", 1));
    }

    @Test
    public void vipGateFromTheTenthQuestion() {
        // Mode 2 with the preferences cleared by AppTestBase: neither logged in nor VIP.
        AnswerQuestionActivity a = start(chapter("C0101", 2));
        a.getBinding().vpAnswerQuestion.setCurrentItem(8);
        waitPage(a, 8);
        // In practice mode a judged answer moves the pager on, so answering index 8 lands on index
        // 9.
        choose(a, "B"); // 第 9 题仍可作答，答后自动到第 10 题
        waitPage(a, 9);
        // On question 10 a tap opens the login prompt instead of selecting the option.
        options(a).getChildAt(0).performClick();
        assertTrue(dialog().contains("您未登录，前往【登录】页面进行登录"));
        assertEquals("questionLogin", PreferenceUtils.getInstance().getLoginFlow());
        // The option was not selected, so the confirm button stays hidden.
        assertEquals(View.GONE, page(a).findViewById(R.id.btnMultipleChooseSure).getVisibility());
        // Only question 9 was recorded; the gated tap on question 10 saved nothing.
        assertEquals("9:0", statuses("C0101", 2));

        PreferenceUtils.getInstance().setLogin(true);
        options(a).getChildAt(0).performClick();
        // Logged in without VIP, the same tap asks the user to buy access instead.
        assertTrue(dialog().contains("您尚未开通题库，加入VIP进行授权"));
        clickDialog("立即购买");
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // VIP（登录或刷新用户信息时写入）不受限制
        PreferenceUtils.getInstance().setVip(true);
        // Clearing the dialog record means a non-null latest dialog below could only come from
        // this tap.
        ShadowDialog.reset();
        options(a).getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        // The option is now selected, which shows the confirm button of the multiple-choice
        // question.
        assertEquals(View.VISIBLE, page(a).findViewById(R.id.btnMultipleChooseSure).getVisibility());
    }

    @Test
    public void questionCountLimitLeavesOutAnsweredQuestions() {
        // The count limit is a static string; AppTestBase puts it back to "20" before each test.
        ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT = "5";
        for (long q = 1; q <= 2; q++) { // 以前练习答过的两题
            Records r = new Records();
            r.setQuestionId(q);
            r.setItemCode("C0101");
            // Study type 2 matches the practice mode used to start the page below, so these
            // records count as answered in it.
            r.setStudyType(2);
            // blockingAwait waits for the insert to finish, so the rows exist before the activity
            // queries them.
            BusinessDatabase.getInstance(RuntimeEnvironment.getApplication()).getRecordsDao().generateQuestionRecord(r).blockingAwait();
        }
        AnswerQuestionActivity a = start(chapter("C0101", 2));
        // With questions 1 and 2 already answered and a limit of 5, the sitting starts at a later
        // question and holds 5 pages.
        assertTrue(texts(page(a)).contains("1\n/5\n竞争性拮抗药的特点是"));
        assertEquals(5, a.getBinding().vpAnswerQuestion.getAdapter().getCount());
    }

    @Test
    public void practiceModeMovesOnAndReciteModeShowsAnswers() {
        // Mode 2 comes from AppTestBase's reset.
        AnswerQuestionActivity a = start(chapter("C0101", 2)); // 刷题：答后不显示解析，直接下一题
        // Kept because after the auto-advance page(a) returns the next question's view.
        View first = page(a);
        choose(a, "B");
        waitPage(a, 1);
        // Practice mode never showed the analysis on the answered page.
        assertEquals(View.GONE, first.findViewById(R.id.clQuestionResolveLayout).getVisibility());
        assertEquals("1:0", statuses("C0101", 2));

        // Set before start() because the mode is read when the activity is built.
        ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE = 3; // 背题：不作答，直接看答案与解析
        a = start(chapter("C0102", 2));
        String screen = texts(page(a));
        assertTrue(screen, screen.contains("正确答案 B") && screen.contains("口服药物经胃肠吸收后先经门静脉入肝"));
        // Recite mode marks the right option B at once and disables it.
        assertEquals(R.mipmap.question_options_right, background(a, 1));
        assertFalse(options(a).getChildAt(1).isEnabled());
        a.findViewById(R.id.tvAnswerQuestionCard).performClick();
        // The answer card in recite mode offers no hand-in.
        assertFalse(dialog().contains("交卷"));
    }

    // ---- 与 AnswerSittingTest 共用 ----

    /** 与章节列表进入答题页相同的 Intent；C02 与首页章节一样不带父章节。 */
    static Intent chapter(String code, int mode) {
        // Every launch asks for all questions of the chapter in the given record mode; the total
        // count must match the chapter's questions.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnswerQuestionActivity.class)
                .putExtra("topicCode", code).putExtra("questionSingle", "all").putExtra("questionRecordMode", mode);
        switch (code) {
            case "C0101": return i.putExtra("topicTitle", "第一节 药物效应动力学").putExtra("questionTotalCount", 12).putExtra("parentChapterCode", "C01");
            case "C0102": return i.putExtra("topicTitle", "第二节 药物代谢动力学").putExtra("questionTotalCount", 3).putExtra("parentChapterCode", "C01");
            // Any other code, C02 in these tests, is a top-level chapter with 3 questions and no
            // parentChapterCode.
            default: return i.putExtra("topicTitle", "第二章 药物化学").putExtra("questionTotalCount", 3);
        }
    }

    static AnswerQuestionActivity start(Intent intent) {
        // Fails with a clear message when the caller found no started activity and passed null.
        assertNotNull("an activity was started", intent);
        AnswerQuestionActivity a = Robolectric.buildActivity(AnswerQuestionActivity.class, intent).setup().get();
        // The pager adapter is set after asynchronous loading, so wait for it before touching
        // pages.
        waitUntil("answer pager", () -> a.getBinding().vpAnswerQuestion.getAdapter() != null);
        // The current item may not be 0 when a saved sitting is resumed, so wait for whichever
        // page is current.
        waitPage(a, a.getBinding().vpAnswerQuestion.getCurrentItem());
        return a;
    }

    static View page(AnswerQuestionActivity a) {
        ViewPager vp = a.getBinding().vpAnswerQuestion;
        // The fragment or its view can be null before the pager has created it; waitPage guards
        // against that.
        return ((AnswerQuestionAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    static ViewGroup options(AnswerQuestionActivity a) {
        return page(a).findViewById(R.id.llQuestionOptions);
    }

    /** 等第 index 题成为当前页并显示出选项。 */
    static void waitPage(AnswerQuestionActivity a, int index) {
        // All three checks are needed: the pager is on the index, its options are inflated, and
        // the page's own counter shows index + 1 rather than stale content.
        waitUntil("question " + (index + 1), () -> a.getBinding().vpAnswerQuestion.getCurrentItem() == index && page(a) != null
                && options(a).getChildCount() > 0
                && ((TextView) page(a).findViewById(R.id.tvQuestionCurrentIndex)).getText().toString().equals("" + (index + 1)));
    }

    /** 点选项（多选再点确定），只点用户能点的。 */
    static void choose(AnswerQuestionActivity a, String... letters) {
        View page = page(a);
        for (String letter : letters) {
            // The view showing the letter may not handle clicks, so climb to the nearest ancestor
            // that has a listener.
            View option = MainShellTest.find(page, letter);
            while (!option.hasOnClickListeners()) option = (View) option.getParent();
            // Fails the test instead of clicking an option the user could not tap.
            assertTrue("option " + letter + " enabled", option.isEnabled());
            option.performClick();
        }
        View sure = page.findViewById(R.id.btnMultipleChooseSure);
        // Several letters always need confirming; a single letter only does when the confirm
        // button became visible, which happens for multiple choice.
        if (letters.length > 1 || sure.getVisibility() == View.VISIBLE) sure.performClick();
        // A condition that is already true still runs one pass of the main looper, so posted
        // saving and UI updates are applied.
        waitUntil("answer saved", () -> true);
    }

    /** 刷题模式下第 1 题答对、第 2 题答错，停在第 3 题。 */
    static void answerRightThenWrong(AnswerQuestionActivity a) {
        // B is right for question 1 and A wrong for question 2; in practice mode each answer moves
        // the pager forward.
        choose(a, "B");
        waitPage(a, 1);
        choose(a, "A");
        waitPage(a, 2);
    }

    static int background(AnswerQuestionActivity a, int option) {
        View title = options(a).getChildAt(option).findViewById(R.id.tvItemOptionTitle);
        // getCreatedFromResId gives the resource the drawable was loaded from, so it can be
        // compared with R.mipmap ids.
        return shadowOf(title.getBackground()).getCreatedFromResId();
    }

    /** 本章作答记录「题号:状态」（状态 1 为答错），按题号排。 */
    static String statuses(String chapter, int mode) {
        // Reads under the current preference user id; blockingFirst takes the first emitted list,
        // then sorts it by question id and joins the pairs with spaces.
        return BusinessDatabase.getInstance(RuntimeEnvironment.getApplication()).getRecordsDao()
                .getQuestionListByItemCode(PreferenceUtils.getInstance().getUserId(), mode, chapter).blockingFirst().stream()
                .sorted(Comparator.comparingLong(Records::getQuestionId)).map(r -> r.getQuestionId() + ":" + r.getStatus())
                .collect(Collectors.joining(" "));
    }

    /** 当前对话框的文字。 */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be one that was already dismissed, so it must also still be
        // showing.
        assertTrue("a dialog shows", d != null && d.isShowing());
        return texts(d.getWindow().getDecorView());
    }

    /** 点当前对话框里显示该文字的控件。 */
    static void clickDialog(String text) {
        MainShellTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** 答题卡 → 交卷 → 确认提示 → 交卷。 */
    static void handIn(AnswerQuestionActivity a, String message) {
        // The first click opens the answer card and its hand-in; the second hand-in click is in
        // the confirm dialog that then appears.
        a.findViewById(R.id.tvAnswerQuestionCard).performClick();
        clickDialog("交卷");
        assertTrue(dialog().contains(message));
        clickDialog("交卷");
    }

    static void layout(View v) {
        // Measures at an exact 720 by 1280 so the layout does not depend on the screen qualifiers.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 1280);
    }
}
