/*
 * Robolectric tests of the main page shell: welcome consent, the three tabs and their icons, the
 * back key, the first-start subject choice, and switching subject from the title bar popup or
 * through 更多. The choose page's result is handed back by hand with receiveResult, after building
 * ChooseKeMuActivity from the recorded request. The helpers at the end are shared with HomeTest
 * and CourseTest. startMainWithSubject seeds the preferences before starting the main page, and
 * find and click search the view tree for trimmed text.
 */
package com.teldedor.zhuguanyaoshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.databinding.ActivityMainBinding;
import com.teldedor.zhuguanyaoshi.databinding.LayoutTabMainCustomViewBinding;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.ChooseKeMuActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity;
import com.teldedor.zhuguanyaoshi.view.activity.WelcomeActivity;
import com.teldedor.zhuguanyaoshi.view.fragment.TabHomePageFragment;
import com.teldedor.zhuguanyaoshi.view.fragment.TabMyFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 主页外壳：三个 Tab 与返回键、标题栏切换科目、选择科目。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // 高屏：列表各行都排版出来
public class MainShellTest extends AppTestBase {

    @Test
    public void consentOpensMainWithThreeTabsAndBackKeepsIt() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome page shows a consent dialog, and 同意 starts the main page.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil("tabs", () -> true);
        // binding is cast to ActivityMainBinding to reach the tab layout and pager.
        ActivityMainBinding b = (ActivityMainBinding) main.binding;
        assertEquals(3, b.tlMainTab.getTabCount());
        // Each text read from the screen ends with a newline, so the tab label reads "首页\n".
        assertEquals("首页\n", texts(b.tlMainTab.getTabAt(0).getCustomView()));
        assertEquals("学习\n", texts(b.tlMainTab.getTabAt(1).getCustomView()));
        assertEquals("我的\n", texts(b.tlMainTab.getTabAt(2).getCustomView()));
        // Reads the resource id the drawable was created from, so the selected home icon can be
        // told apart from the default one.
        assertEquals(R.mipmap.tab_main_home_selected, icon(b.tlMainTab.getTabAt(0)));

        b.tlMainTab.getTabAt(2).view.performClick();
        waitUntil("page 我的", () -> b.vpMain.getCurrentItem() == 2);
        // Leaving tab 0 swaps its icon back to the default.
        assertEquals(R.mipmap.tab_main_home_default, icon(b.tlMainTab.getTabAt(0)));
        assertEquals(R.mipmap.tab_main_my_selected, icon(b.tlMainTab.getTabAt(2)));
        assertTrue(fragment(main, TabMyFragment.class).isVisible());

        // 返回键只把应用退到后台，主页不关闭
        main.onBackPressed();
        assertFalse(main.isFinishing());
    }

    @Test
    public void firstStartAsksForSubjectsAndAppliesChoice() {
        // No subject is saved, so the home title shows a placeholder and the page asks
        // ChooseKeMuActivity for a result.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("start", () -> true);
        assertEquals("请选择科目", homeTitle(main));
        IntentForResult request = lastForResult(main);
        assertEquals(ChooseKeMuActivity.class.getName(), request.intent.getComponent().getClassName());

        ChooseKeMuActivity choose = openChoose(request);
        View screen = choose.getWindow().getDecorView();
        // Subjects are listed indented by two spaces under their category.
        assertTrue(texts(screen).contains("选择科目\n主管药师\n  基础知识\n  专业知识\n"));
        // 未选科目不能确定
        click(screen, "确定");
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        // Confirming with nothing chosen only toasts and keeps the page open.
        assertFalse(choose.isFinishing());
        click(screen, "专业知识");
        click(screen, "确定");
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());

        // Hands the choose page's own result intent back to the main page's request.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitUntil("home shows 专业知识", () -> "专业知识".equals(homeTitle(main)));
        waitUntil("specials", () -> texts(homeView(main)).contains("模拟试卷"));
        assertEquals("ZGYS02", PreferenceUtils.getInstance().getCacheKeMuCode());
        assertEquals("ZGYS02", PreferenceUtils.getInstance().getDefaultTypeCode());
        // The single chosen subject becomes the main page's current and only second-level subject.
        assertEquals("专业知识", main.getCurrentSecondKeMu().getTypeDesc());
        assertEquals(1, main.getSecondKeMuList().size());
        assertTrue(texts(fragment(main, TabMyFragment.class).getView()).contains("专业知识"));
    }

    @Test
    public void titleBarPopupSwitchesSubject() {
        MainActivity main = startMainWithSubject("ZGYS01");
        PopupWindow popup = openKeMuPopup(main);
        waitUntil("popup rows", () -> texts(popup.getContentView()).contains("专业知识"));
        // The popup lists the chosen subjects, then 更多 and 切换.
        assertEquals("基础知识\n专业知识\n更多\n切换\n", texts(popup.getContentView()));

        click(popup.getContentView(), "专业知识");
        assertFalse(popup.isShowing());
        waitUntil("home shows 专业知识", () -> "专业知识".equals(homeTitle(main)));
        waitUntil("specials", () -> texts(homeView(main)).contains("模拟试卷"));
        assertEquals("ZGYS02", PreferenceUtils.getInstance().getCacheKeMuCode());
        // Switching also saves the subject's default type id, T0201.
        assertEquals("T0201", PreferenceUtils.getInstance().getDefaultTypeId());
        assertTrue(texts(fragment(main, TabMyFragment.class).getView()).contains("专业知识"));
    }

    @Test
    public void moreSubjectsKeepsOrReplacesCurrentOne() {
        MainActivity main = startMainWithSubject("ZGYS01");
        // 「更多」：已选的两个科目都带进选择页；仍含当前科目时当前科目不变
        IntentForResult request = chooseMore(main);
        // The request carries the category code ZGYS so the choose page lists that category.
        assertEquals("ZGYS", request.intent.getStringExtra(ChooseKeMuActivity.KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE));
        ChooseKeMuActivity choose = openChoose(request);
        // Confirms with the two subjects that come preselected, so the current one stays.
        click(choose.getWindow().getDecorView(), "确定");
        assertTrue(choose.isFinishing());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitUntil("result", () -> true);
        assertEquals(2, main.getSecondKeMuList().size());
        assertEquals("基础知识", homeTitle(main));

        // 取消选择页时什么都不变
        request = chooseMore(main);
        // A cancelled result with no data leaves the subject list as it was.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        waitUntil("cancel", () -> true);
        assertEquals(2, main.getSecondKeMuList().size());

        // 去掉当前科目后，当前科目换成所选的第一个
        request = chooseMore(main);
        ChooseKeMuActivity choose2 = openChoose(request);
        // Tapping the current subject in the choose page drops it from the selection.
        click(choose2.getWindow().getDecorView(), "基础知识");
        click(choose2.getWindow().getDecorView(), "确定");
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(choose2).getResultIntent());
        waitUntil("home shows 专业知识", () -> "专业知识".equals(homeTitle(main)));
        assertEquals(1, main.getSecondKeMuList().size());
        assertEquals("ZGYS02", PreferenceUtils.getInstance().getCacheKeMuCode());
    }

    private static IntentForResult chooseMore(MainActivity main) {
        PopupWindow popup = openKeMuPopup(main);
        click(popup.getContentView(), "更多");
        // Takes the popup's request through lastForResult, which empties the recorded list.
        IntentForResult request = lastForResult(main);
        assertEquals(ChooseKeMuActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    private static ChooseKeMuActivity openChoose(IntentForResult request) {
        ChooseKeMuActivity choose = Robolectric.buildActivity(ChooseKeMuActivity.class, request.intent).setup().get();
        waitUntil("subjects", () -> texts(choose.getWindow().getDecorView()).contains("专业知识"));
        return choose;
    }

    private static PopupWindow openKeMuPopup(MainActivity main) {
        // Tapping the home title bar opens the subject popup.
        homeView(main).findViewById(R.id.rlTabHomeTitleBar).performClick();
        waitUntil("popup", () -> true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    // ---- 与 HomeTest 共用 ----

    /** 已选过科目的用户（有登录凭据，不再游客登录）打开主页，等首页显示该科目。 */
    static MainActivity startMainWithSubject(String keMuCode) {
        PreferenceUtils.getInstance().setCacheKeMuCode(keMuCode);
        PreferenceUtils.getInstance().setDefaultTypeCode(keMuCode);
        // The login token is set before start, together with the saved subject codes.
        PreferenceUtils.getInstance().setLoginToken("token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first wait is for the placeholder title to go away.
        waitUntil("home title", () -> !"请选择科目".equals(homeTitle(main)));
        // The second wait is for a chapter row, since each shows its total as "/n".
        waitUntil("chapters", () -> texts(homeView(main)).contains("/"));
        return main;
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first direct fragment of the activity's manager that is of the given type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View homeView(MainActivity main) {
        return fragment(main, TabHomePageFragment.class).getView();
    }

    static String homeTitle(MainActivity main) {
        // The home page uses the id tvTabStudyTitle for its title as well.
        return ((TextView) homeView(main).findViewById(R.id.tvTabStudyTitle)).getText().toString();
    }

    static int icon(TabLayout.Tab tab) {
        // Binds the tab's custom view to reach its ImageView.
        ImageView iv = LayoutTabMainCustomViewBinding.bind(tab.getCustomView()).ivTabMainCustomView;
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /** 点击后等待（异步）为结果启动的页面；先清掉之前记下的。 */
    static IntentForResult clickForResult(Activity activity, View root, String text) {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        // The drain loop just above empties any earlier recorded starts, so an old entry cannot be
        // taken for this tap.
        click(root, text);
        // Peeks without consuming, so lastForResult can still read the entry.
        waitUntil("started " + text, () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return lastForResult(activity);
    }

    /** 最近一次为结果启动的页面（Robolectric 把 startActivity 也记在这里，取最后一个）。 */
    static IntentForResult lastForResult(Activity activity) {
        IntentForResult last = null;
        // Each call removes one entry, and the loop keeps the last one taken.
        for (IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) last = i;
        assertNotNull("nothing started", last);
        return last;
    }

    /** 点击显示该文字（去掉首尾空格后相同）的控件：它自己或最近的可点击上级。 */
    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
        // The loop just above climbs from the text view to the first view that is clickable or has
        // a listener, and that view gets tapped.
        v.performClick();
        waitUntil("click " + text, () -> true);
    }

    static View find(View v, String text) {
        // Views that are not VISIBLE are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly after trimming, so the "  基础知识" row matches "基础知识". The
        // search is depth-first in child order and returns the first match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
