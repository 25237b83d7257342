/*
 * Base for the Robolectric tests: before each test it resets the static answer mode and count,
 * clears the preference and login singletons and the click-debounce time, and after each test it
 * closes and forgets the business database. waitUntil polls a condition while running the main
 * looper, for results that arrive from real background threads. texts() flattens the visible text
 * of a view tree.
 */
package com.teldedor.zhuguanyaoshi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.teldedor.zhuguanyaoshi.common.utils.Utils;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.helper.LoginSingleton;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

/**
 * 测试共用：每个测试前清掉上一个测试留下的单例（Robolectric 每个测试新建 Application，静态单例与防连点时间却会留下），
 * 等待异步结果，读出屏幕上的文字。
 */
public abstract class AppTestBase {

    @Before
    public void resetSingletons() throws Exception {
        // Defaults each test starts from: mode 2 and a count of "20"; tests that need others set
        // them before launching.
        ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE = 2;
        ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT = "20";
        clear(PreferenceUtils.class);
        clear(LoginSingleton.class);
        // Reset so the first click of a test is not dropped as too soon after a click from the
        // previous test.
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
    }

    @After
    public void closeBusinessDatabase() throws Exception {
        // Closed and set to null so the next test's getInstance opens a new database for its new
        // Application.
        Field f = BusinessDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        BusinessDatabase db = (BusinessDatabase) f.get(null);
        if (db != null) db.close();
        f.set(null, null);
    }

    private static void clear(Class<?> c) throws Exception {
        // Each singleton class must declare a static field named instance; otherwise
        // getDeclaredField throws NoSuchFieldException.
        Field f = c.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** 一边处理主线程消息一边等待条件成立（Rx 的 io 线程是真线程）。 */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 10 seconds, checking about every 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Queued main-thread work runs before each check, so results posted back from
            // background threads become visible.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** 屏幕上所有可见文字，一行一个。 */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Invisible and gone views are skipped together with everything inside them.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews add nothing; each non-empty text ends with a newline, which the tests'
        // "\n" patterns rely on.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
