/*
 * Robolectric tests of the course flows: the study tab lists the current subject's courses, and
 * tapping a course opens a detail page whose intent carries the course as JSON. The detail page
 * shows three HTML tabs and its actions, a trial opens the video page, and buying first needs a
 * login and then hands a new order to the payment page. Most tests get the detail intent from
 * courseFromStudyTab, which starts the main page with subject ZGYS01 and taps a course, then build
 * the detail activity from that intent. Tapping, fragment lookup, dialog reading, login and
 * reading started intents come from the MainShellTest and VipOrderTest helpers.
 */
package com.teldedor.zhuguanyaoshi;

import static com.teldedor.zhuguanyaoshi.MainShellTest.click;
import static com.teldedor.zhuguanyaoshi.MainShellTest.fragment;
import static com.teldedor.zhuguanyaoshi.MainShellTest.startMainWithSubject;
import static com.teldedor.zhuguanyaoshi.VipOrderTest.clickDialogButton;
import static com.teldedor.zhuguanyaoshi.VipOrderTest.latestDialogTexts;
import static com.teldedor.zhuguanyaoshi.VipOrderTest.login;
import static com.teldedor.zhuguanyaoshi.VipOrderTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean;
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.ChooseKeMuActivity;
import com.teldedor.zhuguanyaoshi.view.activity.ContactServiceActivity;
import com.teldedor.zhuguanyaoshi.view.activity.CourseDetailActivity;
import com.teldedor.zhuguanyaoshi.view.activity.LoginActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MyCoursesActivity;
import com.teldedor.zhuguanyaoshi.view.activity.VideoPlayActivity;
import com.teldedor.zhuguanyaoshi.view.activity.WaitToPaymentOrderActivity;
import com.teldedor.zhuguanyaoshi.view.fragment.TabStudyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 课程列表、课程详情、购买课程、观看视频、我的课程（替身服务器）。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CourseTest extends AppTestBase {

    /** 主页的「学习」标签，当前科目 ZGYS01；等轮播图（一行）和两门课程。 */
    private static RecyclerView studyTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tlMainTab)).getTabAt(1).select();
        // MainShellTest.fragment throws an AssertionError when no TabStudyFragment is attached, so
        // the tab is selected first.
        RecyclerView rv = fragment(main, TabStudyFragment.class).getView().findViewById(R.id.rvTabStudy);
        // The 1 + 2 is one banner row plus the two ZGYS01 courses. The adapter count alone does
        // not mean the rows are bound, so the text check waits for a course title to appear on
        // screen.
        waitUntil("banner and courses", () -> rv.getAdapter().getItemCount() == 1 + 2 && texts(rv).contains("真题串讲"));
        return rv;
    }

    /** 点开学习标签的一门课程，返回打开详情页的 Intent。 */
    private static Intent openCourse(MainActivity main, RecyclerView rv, String title) {
        // Only laid-out children are searched, which is why the class asks for a 2000dp-high
        // screen. Every row whose text contains the title is tapped, so a title that is part of
        // another title would tap both rows.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(title)) rv.getChildAt(i).performClick();
        }
        // Reads the intent the tap started and expects it to target CourseDetailActivity.
        return nextStarted(main, CourseDetailActivity.class);
    }

    /**
     * Each call starts a new MainActivity, so every test gets its own main page.
     */
    private static Intent courseFromStudyTab(String title) {
        MainActivity main = startMainWithSubject("ZGYS01");
        return openCourse(main, studyTab(main), title);
    }

    /** 详情页第 i 个标签页（ViewPager2 的 fragment 标记为 "f" + 位置）加载的 HTML。 */
    private static String page(CourseDetailActivity a, int i) {
        FragmentManager fm = a.getSupportFragmentManager();
        // Waits for the fragment and also for its view, because the WebView lookup below would
        // throw on either one being null.
        waitUntil("page " + i, () -> fm.findFragmentByTag("f" + i) != null && fm.findFragmentByTag("f" + i).getView() != null);
        // Returns the data given to the WebView's last loadDataWithBaseURL call. A page loaded any
        // other way leaves that null, and reading .data would then throw.
        return shadowOf((WebView) fm.findFragmentByTag("f" + i).getView().findViewById(R.id.webViewCourseIntroduce)).getLastLoadDataWithBaseURL().data;
    }

    // 学习标签显示轮播图和当前科目的课程；标题栏切换科目后换成该科目的课程；点课程打开课程详情
    @Test
    public void studyTabListsSubjectCoursesAndOpensDetail() {
        MainActivity main = startMainWithSubject("ZGYS01");
        RecyclerView rv = studyTab(main);
        View tab = fragment(main, TabStudyFragment.class).getView();
        // Subject ZGYS01 shows as 基础知识 in the study tab title.
        assertEquals("基础知识", ((TextView) tab.findViewById(R.id.tvTabStudyTitle)).getText().toString());
        String screen = texts(rv);
        assertTrue(screen, screen.contains("基础精讲") && screen.contains("￥199.00") && screen.contains("1280人学习") && screen.contains("王老师"));

        // Tapping the title bar opens the subject popup, which is read back as the application's
        // latest popup window.
        tab.findViewById(R.id.rlTabStudyTitle).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil("popup rows", () -> texts(popup.getContentView()).contains("专业知识"));
        click(popup.getContentView(), "专业知识");
        // Waits for the new course to appear and the old one to disappear, so the list was
        // replaced and not extended.
        waitUntil("专业知识 courses", () -> texts(rv).contains("专业精讲") && !texts(rv).contains("真题串讲"));
        assertEquals("专业知识", ((TextView) tab.findViewById(R.id.tvTabStudyTitle)).getText().toString());

        Intent detail = openCourse(main, rv, "专业精讲");
        // The course travels as a JSON string extra and Gson turns it back into a KeMuCourseBean.
        // SKU0201 is the 专业知识 course.
        KeMuCourseBean course = new Gson().fromJson(detail.getStringExtra(CourseDetailActivity.KEY_COURSE_DATA_JSON_STRING), KeMuCourseBean.class);
        assertEquals("SKU0201", course.getCourseSku());
    }

    // 详情页三个标签（介绍、大纲、老师），联系客服，切换科目
    @Test
    public void courseDetailShowsTabsAndActions() {
        Intent intent = courseFromStudyTab("基础精讲");
        // The try block closes the controller when the test ends.
        try (ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup()) {
            CourseDetailActivity a = c.get();
            String screen = texts(a.getWindow().getDecorView());
            assertTrue(screen, screen.contains("课程详情") && screen.contains("课程介绍") && screen.contains("课程大纲")
                    && screen.contains("老师介绍") && screen.contains("登录后购买") && screen.contains("立即购买"));
            // Each page(a, i) call waits for that tab again before reading its HTML.
            assertTrue(page(a, 0), page(a, 0).contains("主管药师基础知识精讲班") && page(a, 0).contains("￥199.00"));
            assertTrue(page(a, 1).contains("第一部分 考点精讲"));
            assertTrue(page(a, 2).contains("王老师"));

            // Contact service opens its page directly, while switching subject first asks in a
            // dialog.
            a.findViewById(R.id.lyContactService).performClick();
            nextStarted(a, ContactServiceActivity.class);
            a.findViewById(R.id.tvSwitchKemu).performClick();
            // Runs the queued main-thread work so the dialog is showing before its texts are read.
            ShadowLooper.idleMainLooper();
            assertTrue(latestDialogTexts().contains("是否要切换科目?"));
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            nextStarted(a, ChooseKeMuActivity.class);
        }
    }

    // 详情页的“试看”打开视频页，带上视频地址和标题
    @Test
    public void trialOpensVideoPage() {
        try (ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class, courseFromStudyTab("基础精讲")).setup()) {
            // The title bar's end title is the trial button.
            c.get().findViewById(R.id.tvTitleBarEndTitle).performClick();
            Intent video = nextStarted(c.get(), VideoPlayActivity.class);
            try (ActivityController<VideoPlayActivity> v = Robolectric.buildActivity(VideoPlayActivity.class, video).setup()) {
                String title = video.getStringExtra(VideoPlayActivity.KEY_PARAMS_VIDEO_TITLE);
                // The title extra must be non-empty and must also appear in the video page's title
                // bar.
                assertTrue(!title.isEmpty() && title.equals(((TextView) v.get().findViewById(R.id.tvTitleBarTitle)).getText().toString()));
                VideoView player = v.get().findViewById(R.id.videoViewPlay);
                // The shadow VideoView reports the URI it was given, which must be the URL extra.
                assertEquals(video.getStringExtra(VideoPlayActivity.KEY_PARAMS_VIDEO_URL), shadowOf(player).getVideoURIString());
            }
        }
    }

    // 未登录先提示登录；登录后下单并交给支付页面
    @Test
    public void buyCourseAsksToLoginThenCreatesOrder() {
        Intent intent = courseFromStudyTab("基础精讲");
        try (ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup()) {
            CourseDetailActivity a = c.get();
            // Tapped while logged out, so the page asks to log in instead of ordering.
            a.findViewById(R.id.tvImmediateBuy).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(latestDialogTexts().contains("购买课程前需要先登录，是否前往登录?"));
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            nextStarted(a, LoginActivity.class);

            login();
            // Takes the page through pause and resume after logging in. The next line expects the
            // login tip to be hidden after that.
            c.pause().resume();
            assertEquals(View.GONE, a.findViewById(R.id.tvLoginTips).getVisibility());
            a.findViewById(R.id.tvImmediateBuy).performClick();
            // peekNextStartedActivityForResult does not consume the entry, so nextStarted below
            // can still read the payment intent.
            waitUntil("payment page", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
            OrderBean order = nextStarted(a, WaitToPaymentOrderActivity.class).getParcelableExtra(WaitToPaymentOrderActivity.KEY_ORDER_BEAN_DATA);
            assertEquals("主管药师基础知识精讲班", order.getDescribe());
            // A newly created order is expected to have state "0".
            assertEquals("0", order.getState());
        }
    }

    // 我的课程列出服务器上已购买的课程，点开进入课程详情
    @Test
    public void myCoursesListsBoughtCoursesAndOpensDetail() throws Exception {
        login();
        // Creates a course order for SKU0201 and pays it on the server, so the server lists it as
        // bought.
        VipOrderTest.payOnServer(VipOrderTest.createOrder("course", "SKU0201").getNo());
        try (ActivityController<MyCoursesActivity> c = Robolectric.buildActivity(MyCoursesActivity.class).setup()) {
            MyCoursesActivity a = c.get();
            RecyclerView rv = a.findViewById(R.id.rvMyCourses);
            waitUntil("my courses", () -> texts(rv).contains("主管药师专业知识精讲班"));
            assertTrue(texts(rv).contains("有效期："));
            // The only bought course is the first row.
            rv.getChildAt(0).performClick();
            waitUntil("detail", () -> shadowOf(a).peekNextStartedActivity() != null);
            KeMuCourseBean course = new Gson().fromJson(nextStarted(a, CourseDetailActivity.class)
                    .getStringExtra(CourseDetailActivity.KEY_COURSE_DATA_JSON_STRING), KeMuCourseBean.class);
            assertEquals("SKU0201", course.getCourseSku());
        }
    }

    // 分支：没有课程时显示空页面；登录失效时服务器报错并提示
    @Test
    public void myCoursesEmptyAndServerError() {
        login();
        try (ActivityController<MyCoursesActivity> c = Robolectric.buildActivity(MyCoursesActivity.class).setup()) {
            View noData = c.get().findViewById(R.id.includeNoData);
            // Nothing was bought in this test, so the list is empty and the no-data view becomes
            // visible.
            waitUntil("no data", () -> noData.getVisibility() == View.VISIBLE);
        }
        // The server rejects this token, and the page is expected to show its 请先登录 message as a
        // toast.
        PreferenceUtils.getInstance().setLoginToken("expired");
        try (ActivityController<MyCoursesActivity> c = Robolectric.buildActivity(MyCoursesActivity.class).setup()) {
            waitUntil("error toast", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
