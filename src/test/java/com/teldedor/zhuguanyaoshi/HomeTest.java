/*
 * Robolectric tests of the home page, the chapter lists and the 我的 tab statistics. The tests read
 * the screen as text and seed the Room business database directly. Statistics come from ListNum
 * rows keyed by chapter code and record mode, and the seeded rows check that only the current
 * mode's leaf chapters count. Chapter taps open pages for a result, and feeding back RESULT_OK
 * checks that the done counts refresh. One test runs its own HttpServer, points the
 * zhuguanyaoshi.server property at it and clears CommonNetworkRequestUtils's instance field by
 * reflection, then restores both.
 */
package com.teldedor.zhuguanyaoshi;

import static com.teldedor.zhuguanyaoshi.MainShellTest.click;
import static com.teldedor.zhuguanyaoshi.MainShellTest.clickForResult;
import static com.teldedor.zhuguanyaoshi.MainShellTest.find;
import static com.teldedor.zhuguanyaoshi.MainShellTest.fragment;
import static com.teldedor.zhuguanyaoshi.MainShellTest.homeView;
import static com.teldedor.zhuguanyaoshi.MainShellTest.startMainWithSubject;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.sun.net.httpserver.HttpServer;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Records;
import com.teldedor.zhuguanyaoshi.databinding.ActivityMainBinding;
import com.teldedor.zhuguanyaoshi.network.CommonNetworkRequestUtils;
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity;
import com.teldedor.zhuguanyaoshi.view.activity.ChapterListActivity;
import com.teldedor.zhuguanyaoshi.view.activity.CourseDetailActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity;
import com.teldedor.zhuguanyaoshi.view.fragment.TabMyFragment;
import com.youth.banner.Banner;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 首页、章节列表清空重做、「我的」统计。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest extends AppTestBase {

    @Test
    public void dashboardShowsSubjectStatsCardSpecialsAndChapters() {
        // Rows are seeded before the main page starts, so its first load already sees them.
        seedListNums();
        MainActivity main = startMainWithSubject("ZGYS01");
        View home = homeView(main);
        // 6 is C0101's 4 plus C02's 2. Both are mode 2 leaf rows; C01 and the mode 1 row are left
        // out.
        waitUntil("stats", () -> "6".equals(text(home, R.id.tvMyAlreadyQuestionCount)));
        String screen = texts(home);
        assertTrue(screen, screen.startsWith("基础知识\n"));
        // 父章节与其他模式的记录不计入
        assertTrue(screen, screen.contains("22\n总题数\n6\n已做题\n5\n正确数\n83\n正确率\n"));
        assertTrue(screen, screen.contains("成为VIP用户\n即可获取本软件全套题库\n购买\n"));
        assertTrue(screen, screen.contains("每日一练\n章节练习\n历年真题\n练题历史\n我的错题\n我的收藏\n我的笔记\n"));
        // 非末级章节的已做数是其下各节之和
        waitUntil("chapters", () -> texts(home).contains("刷题模式\n第一章 药理学总论\n4\n/15\n第二章 药物化学\n2\n/3\n"));
    }

    @Test
    public void bannerFromServerOpensCourse() {
        MainActivity main = startMainWithSubject("ZGYS01");
        // The server gives two banner items, and getRealCount counts those.
        waitUntil("banner", () -> banner(homeView(main)) != null && banner(homeView(main)).getRealCount() == 2);
        Banner banner = banner(homeView(main));
        // ViewPager2's child 0 is its inner RecyclerView, and that view's child 0 is the first
        // laid-out page, which gets tapped.
        View page = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0);
        page.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The raw key "courseDataJsonString" is read here, and the JSON must name the course the
        // banner item links to.
        assertTrue(intent.getStringExtra("courseDataJsonString").contains("\"className\":\"主管药师基础知识精讲班\""));
    }

    @Test
    public void emptyBannerAnswerShowsNoBannerAndFailedOneToasts() throws Exception {
        // The latch holds back the banner answer until the test has registered its observer, so
        // the answer cannot arrive unseen.
        CountDownLatch release = new CountDownLatch(1);
        // A one-element array lets the handler lambda read a body that the test swaps out later.
        String[] banner = {"{\"success\":true,\"code\":200,\"message\":\"ok\",\"data\":[]}"};
        // Port 0 lets the system pick a free port, read back later with getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            // Every path except /banner gets a failed answer.
            String body = "{\"success\":false,\"code\":500,\"message\":\"其他接口\"}";
            if (ex.getRequestURI().getPath().endsWith("/banner")) {
                try {
                    // Waits at most 10 seconds and then answers anyway; an interrupt is ignored
                    // the same way.
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                body = banner[0];
            }
            byte[] b = body.getBytes(UTF_8);
            // The length is the UTF-8 byte count. The Chinese text takes more bytes than chars, so
            // the char count would be wrong.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        // The earlier value is kept so the finally block can put it back.
        String old = System.getProperty("zhuguanyaoshi.server");
        System.setProperty("zhuguanyaoshi.server", "http://localhost:" + server.getAddress().getPort() + "/");
        // Clears the network helper's instance after the property changes, so the property change
        // is not masked by an instance built before it.
        resetNetwork();
        try {
            // 空列表：首页没有轮播行，也没有提示
            MainActivity main = startMainWithSubject("ZGYS01");
            // The banner adapter is the first adapter of the home list's ConcatAdapter.
            RecyclerView.Adapter<?> bannerAdapter = ((ConcatAdapter) ((RecyclerView) homeView(main)
                    .findViewById(R.id.rvHomePage)).getAdapter()).getAdapters().get(0);
            boolean[] answered = {false};
            bannerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Only onChanged is overridden. A change reported through an item-range
                    // callback would leave the flag false.
                    answered[0] = true;
                }
            });
            // Released only once the observer is in place.
            release.countDown();
            waitUntil("banner answer", () -> answered[0]);
            assertEquals(0, bannerAdapter.getItemCount());
            assertNull(banner(homeView(main)));
            // 失败的应答：提示服务器的信息
            banner[0] = "{\"success\":false,\"code\":500,\"message\":\"轮播图维护中\"}";
            // The latch is already open, so the second page's banner request gets the failure body
            // at once.
            MainActivity main2 = startMainWithSubject("ZGYS01");
            waitUntil("toast", () -> "轮播图维护中".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(banner(homeView(main2)));
        } finally {
            // Clears the property when there was none before, and restores the old value
            // otherwise.
            if (old == null) System.clearProperty("zhuguanyaoshi.server");
            else System.setProperty("zhuguanyaoshi.server", old);
            // Resets again so later tests do not reuse a helper tied to this server's port.
            resetNetwork();
            server.stop(0);
        }
    }

    @Test
    public void questionModeDialogSetsModeAndCount() {
        // C02 gets a mode 2 row (2 done, 0 wrong) and a mode 1 row (1 done, 1 wrong), so switching
        // mode changes what shows.
        listNum("C02", 2, 0, 2);
        listNum("C02", 1, 1, 1);
        MainActivity main = startMainWithSubject("ZGYS01");
        View home = homeView(main);
        // Mode 2 is the default, so its count of 2 shows first.
        waitUntil("mode 2 counts", () -> "2".equals(done(home, "第二章 药物化学")));
        click(home, "刷题模式");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View d = dialog.getWindow().getDecorView();
        assertTrue(((CompoundButton) find(d, "刷题模式")).isChecked());
        assertTrue(((CompoundButton) find(d, "20题")).isChecked());
        click(d, "自学模式");
        click(d, "10题");
        click(d, "确定");
        assertFalse(dialog.isShowing());
        // The dialog's choice lands in ConstantUtils' static fields, holding mode 1 and the count
        // as the string "10".
        assertEquals(1, ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE);
        assertEquals("10", ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT);
        // 首页按自学模式显示：模式名、章节已做数与做题统计
        waitUntil("mode 1 counts", () -> "1".equals(done(home, "第二章 药物化学")));
        assertTrue(texts(home).contains("自学模式\n"));
        waitUntil("mode 1 stats", () -> "1".equals(text(home, R.id.tvMyAlreadyQuestionCount)));
        // In mode 1, right is 1 done minus 1 wrong, which gives 0.
        assertEquals("0", text(home, R.id.tvMyRightQuestionCount));
    }

    @Test
    public void specialTileOpensChapterTreeDownToQuestions() {
        MainActivity main = startMainWithSubject("ZGYS01");
        // The 历年真题 tile saves type id T0102 to the preferences before starting the chapter list.
        click(homeView(main), "历年真题");
        Intent special = shadowOf(main).getNextStartedActivity();
        assertEquals("T0102", PreferenceUtils.getInstance().getTypeId());
        View real = Robolectric.buildActivity(ChapterListActivity.class, special).setup().get().getWindow().getDecorView();
        waitUntil("真题 chapters", () -> texts(real).contains("2023年基础知识真题"));

        click(homeView(main), "章节练习");
        ChapterListActivity list = Robolectric.buildActivity(ChapterListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View screen = list.getWindow().getDecorView();
        waitUntil("chapters", () -> texts(screen).contains("第二章 药物化学"));
        // The screen reads as the title, the mode label, then each chapter with done 0 over its
        // total.
        assertTrue(texts(screen).startsWith("章节练习\n做题模式\n第一章 药理学总论\n0\n/15\n第二章 药物化学\n0\n/3\n"));
        // The real-exam chapters belong to the other type id, so they do not show in chapter
        // practice.
        assertFalse(texts(screen).contains("2023年基础知识真题"));

        // 非末级章节：下一级章节列表
        IntentForResult sub = clickForResult(list, screen, "第一章 药理学总论");
        assertEquals(ChapterListActivity.class.getName(), sub.intent.getComponent().getClassName());
        ChapterListActivity subList = Robolectric.buildActivity(ChapterListActivity.class, sub.intent).setup().get();
        View subScreen = subList.getWindow().getDecorView();
        waitUntil("sections", () -> texts(subScreen).contains("第二节 药物代谢动力学"));
        assertTrue(texts(subScreen).startsWith("第一章 药理学总论\n做题模式\n第一节 药物效应动力学\n0\n/12\n"));

        // 末级章节：答题页，带上它读取的参数；答完回来刷新已做数
        IntentForResult answer = clickForResult(subList, subScreen, "第一节 药物效应动力学");
        assertEquals(AnswerQuestionActivity.class.getName(), answer.intent.getComponent().getClassName());
        // The leaf's extras carry its code, title, total of 12, record mode 2 and parent C01.
        assertEquals("C0101", answer.intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_CODE));
        assertEquals("第一节 药物效应动力学", answer.intent.getStringExtra(ChapterListActivity.KEY_CHAPTER_TITLE));
        assertEquals(12, answer.intent.getIntExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_TOTAL_COUNT, 0));
        assertEquals(2, answer.intent.getIntExtra(AnswerQuestionActivity.KEY_TYPE_QUESTION_RECORD_MODE, 0));
        assertEquals("C01", answer.intent.getStringExtra(AnswerQuestionActivity.KEY_PARENT_CHAPTER_CODE));
        // The row goes in before the result is fed back, so the refresh finds done 3.
        listNum("C0101", 3, 1, 2);
        // Feeds RESULT_OK for the answer page's intent; the test expects the list to reload its
        // counts.
        shadowOf(subList).receiveResult(answer.intent, Activity.RESULT_OK, null);
        waitUntil("refreshed", () -> "3".equals(done(subScreen, "第一节 药物效应动力学")));
    }

    @Test
    public void homeChapterOpensListOrQuestionsByLeafFlag() {
        MainActivity main = startMainWithSubject("ZGYS01");
        View home = homeView(main);
        // C01 has sections, so tapping it opens another ChapterListActivity.
        IntentForResult parent = clickForResult(main, home, "第一章 药理学总论");
        assertEquals(ChapterListActivity.class.getName(), parent.intent.getComponent().getClassName());
        assertEquals("C01", parent.intent.getStringExtra("topicCode"));

        // C02 has no sections, so it goes straight to the answer page with its total of 3.
        IntentForResult leaf = clickForResult(main, home, "第二章 药物化学");
        assertEquals(AnswerQuestionActivity.class.getName(), leaf.intent.getComponent().getClassName());
        assertEquals("C02", leaf.intent.getStringExtra("topicCode"));
        assertEquals(3, leaf.intent.getIntExtra("questionTotalCount", 0));
        assertEquals("all", leaf.intent.getStringExtra("questionSingle"));
        assertEquals(2, leaf.intent.getIntExtra("questionRecordMode", 0));
        // With C02 at done 1 in mode 2, the refreshed home row should read 1.
        listNum("C02", 1, 0, 2);
        shadowOf(main).receiveResult(leaf.intent, Activity.RESULT_OK, null);
        waitUntil("refreshed", () -> "1".equals(done(home, "第二章 药物化学")));
    }

    @Test
    public void redoClearsFinishedChapter() {
        // T0101 selects the chapter practice type for the list and answer pages.
        PreferenceUtils.getInstance().setTypeId("T0101");
        // 答完第二节的 3 题，不交卷退出（进度保存）
        AnswerQuestionActivity sitting = AnswerQuestionTest.start(AnswerQuestionTest.chapter("C0102", 2));
        // Answers all three questions of C0102 in mode 2. Leaving through back and 确定 does not
        // hand in the answers.
        AnswerQuestionTest.answerRightThenWrong(sitting);
        AnswerQuestionTest.choose(sitting, "A", "B", "C", "D");
        sitting.findViewById(R.id.ivTitleBarBack).performClick();
        AnswerQuestionTest.clickDialog("确定");
        // A record in the sibling C0101 that clearing C0102 must leave alone.
        record("C0101", 4, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChapterListActivity.class)
                .putExtra("topicCode", "C01").putExtra("topicTitle", "第一章 药理学总论");
        ChapterListActivity list = Robolectric.buildActivity(ChapterListActivity.class, intent).setup().get();
        View screen = list.getWindow().getDecorView();
        waitUntil("done 3", () -> "3".equals(done(screen, "第二节 药物代谢动力学")));

        click(screen, "第二节 药物代谢动力学");
        // A finished chapter asks whether to redo instead of opening.
        waitUntil("redo dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("本章节的题目已全部做完，是否清空做题记录重新开始？"));
        click(dialog.getWindow().getDecorView(), "重新做题");
        waitUntil("done 0", () -> "0".equals(done(screen, "第二节 药物代谢动力学")));
        BusinessDatabase db = BusinessDatabase.getInstance(list);
        // C0102's mode 2 records are gone, while C0101's single record remains.
        assertEquals(0, db.getRecordsDao().getQuestionListByItemCode("0", 2, "C0102").blockingFirst().size());
        assertEquals(1, db.getRecordsDao().getQuestionListByItemCode("0", 2, "C0101").blockingFirst().size());
        ListNum num = db.getListNumDao().getListNumByChapterCode("C0102", 2, "0").blockingGet();
        // The chapter's ListNum row stays but its done and error counts are zeroed.
        assertEquals(0, num.getReadyNum());
        assertEquals(0, num.getErrorNum());
        // Choosing redo does not open the answer page by itself.
        assertNull(shadowOf(list).getNextStartedActivity());
        // 「我的」统计：本章记录清零后做题数与正确率为 0
        MainActivity main = startMainWithSubject("ZGYS01");
        ((ActivityMainBinding) main.binding).tlMainTab.getTabAt(2).view.performClick();
        View my = fragment(main, TabMyFragment.class).getView();
        // With nothing done, the rate shows as "0.0 %".
        waitUntil("cleared stats", () -> "0.0 %".equals(text(my, R.id.tvMyRightPercent)));
        assertEquals("0", text(my, R.id.tvMyAlreadyQuestionCount));

        // 再进本章：新的一次练习，题目未作答，作答被记录
        AnswerQuestionActivity again = AnswerQuestionTest.start(clickForResult(list, screen, "第二节 药物代谢动力学").intent);
        // The new sitting starts at the first question with no answer shown.
        assertEquals(0, again.getBinding().vpAnswerQuestion.getCurrentItem());
        assertFalse(texts(AnswerQuestionTest.page(again)).contains("你的答案"));
        AnswerQuestionTest.choose(again, "B");
        waitUntil("answer recorded", () -> AnswerQuestionTest.statuses("C0102", 2).startsWith("13:"));
    }

    @Test
    public void myTabShowsStatisticsAndVipState() {
        seedListNums();
        // The VIP flag and due date string drive the remind text and the home card.
        PreferenceUtils.getInstance().setVip(true);
        PreferenceUtils.getInstance().setVipDueDateStr("2027-06-30");
        MainActivity main = startMainWithSubject("ZGYS01");
        ((ActivityMainBinding) main.binding).tlMainTab.getTabAt(2).view.performClick();
        View my = fragment(main, TabMyFragment.class).getView();
        waitUntil("stats", () -> "6".equals(text(my, R.id.tvMyAlreadyQuestionCount)));
        assertEquals("会员到期时间：2027-06-30", text(my, R.id.tvTabMyRemindText));
        assertEquals("基础知识", text(my, R.id.tvMyCurrentKeMuName));
        assertEquals("刷题模式", text(my, R.id.tvMyCurrentStudyMode));
        assertEquals("22", text(my, R.id.tvMyTotalQuestionCount));
        assertEquals("5", text(my, R.id.tvMyRightQuestionCount));
        // 5 right out of 6 done shows as 83.33 %.
        assertEquals("83.33 %", text(my, R.id.tvMyRightPercent));
        // 会员的首页卡片
        assertTrue(texts(homeView(main)).contains("尊敬的VIP用户\n您已解锁本题库全部功能\n续费\n"));
    }

    // ---- 数据与读屏 ----

    /** 刷题模式：两个末级章节做了 6 题错 1 题；父章节与自学模式的记录不应计入。 */
    private static void seedListNums() {
        // In mode 2, 第一章 shows 4 from its section C0101 and 第二章 shows 2. C01 is a parent row, and
        // C0102's row is mode 1.
        listNum("C0101", 4, 1, 2);
        listNum("C02", 2, 0, 2);
        listNum("C01", 4, 1, 2);
        listNum("C0102", 5, 5, 1);
    }

    private static void listNum(String code, int ready, int error, int mode) {
        // blockingGet waits for the insert to finish, so a page started afterwards reads the row.
        BusinessDatabase.getInstance(RuntimeEnvironment.getApplication()).getListNumDao()
                .addListNum(new ListNum(null, code, ready, error, 0, 0, 0L, mode, 0)).blockingGet();
    }

    private static void record(String code, int questionId, int status) {
        Records r = new Records();
        r.setQuestionId(questionId);
        r.setItemCode(code);
        r.setStatus(status);
        // Study type 2 and type code ZGYS01 match the mode and subject the redo test clears.
        r.setStudyType(2);
        r.setTypeCode("ZGYS01");
        BusinessDatabase.getInstance(RuntimeEnvironment.getApplication()).getRecordsDao().generateQuestionRecord(r).blockingAwait();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String done(View root, String chapter) {
        View title = find(root, chapter);
        // The done count sits in the same row as the title, found through the title's parent. Null
        // when the title is not visible, so "3".equals(...) stays false while waiting.
        return title == null ? null : text((View) title.getParent(), R.id.tvItemCategoryCompleteNum);
    }

    private static Banner banner(View home) {
        // Null when the home list has no banner row.
        return home.findViewById(R.id.bannerItemHomePage);
    }

    private static void resetNetwork() throws Exception {
        // Clears the private static "instance" field by reflection.
        Field f = CommonNetworkRequestUtils.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }
}
