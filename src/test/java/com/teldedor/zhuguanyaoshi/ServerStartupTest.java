/*
 * Checks what MainActivity does with the server when it starts. This covers taking and keeping a
 * visitor identity, refreshing a logged-in user's name and VIP state, offering and installing a
 * newer question bank, and logging failures without changing stored preferences. RxJava io work is
 * routed into a local thread pool so waitQuiet can tell when every request has ended. Static
 * helpers call the server directly over HttpURLConnection to prepare state, register users and pay
 * orders. pointAt swaps the server address used by the app's network singletons.
 */
package com.teldedor.zhuguanyaoshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ProgressBar;
import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils;
import com.teldedor.zhuguanyaoshi.database.question.room.dao.AppDataBaseDao;
import com.teldedor.zhuguanyaoshi.network.CommonNetworkRequestUtils;
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 启动时与服务器的交互（游客登录、刷新用户与会员状态、题库更新），经替身服务器。 */
@RunWith(RobolectricTestRunner.class)
public class ServerStartupTest extends AppTestBase {

    /**
     * Base URL read from the zhuguanyaoshi.server system property, with a local default; paths are
     * appended to it without a leading slash.
     */
    static final String SERVER = System.getProperty("zhuguanyaoshi.server", "http://localhost:18080/");

    /**
     * A cached pool runs each io task at once, so its active count and queue show whether any
     * request is still running; JUnit builds a new instance, and so a new pool, per test.
     */
    private final ThreadPoolExecutor io = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    @Before
    public void countIoWork() {
        // Runs before MainActivity is built, so each Schedulers.io() call made by the app lands in
        // this pool.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
    }

    @After
    public void resetRx() {
        // Restores the default schedulers and stops any request still running so it cannot reach
        // the next test.
        RxJavaPlugins.reset();
        io.shutdownNow();
    }

    /** 等到 io 线程上的请求都已结束、主线程消息都已处理。 */
    void waitQuiet() {
        // Quiet is sampled before idling the main looper and checked again after, because
        // callbacks handled on the main thread may start new io work.
        waitUntil("io idle", () -> {
            boolean quiet = io.getActiveCount() == 0 && io.getQueue().isEmpty();
            ShadowLooper.idleMainLooper();
            return quiet && io.getActiveCount() == 0 && io.getQueue().isEmpty();
        });
    }

    @Test
    public void j03VisitorIdentityOnFirstStartIsKept() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitQuiet();
        PreferenceUtils p = PreferenceUtils.getInstance();
        String id = p.getUserId();
        // The stored id must move off "0", the value held before any visitor login.
        assertFalse("visitor id stored", "0".equals(id));
        assertFalse(p.getLoginToken().isEmpty());
        assertFalse(p.isLogin());
        // The server's state must list the visitor under that same id.
        assertTrue(call("GET", "test/state", null, null).toString().contains("游客" + id));
        // 下次启动沿用这个游客身份
        Robolectric.buildActivity(MainActivity.class).setup();
        waitQuiet();
        assertEquals(id, p.getUserId());
    }

    @Test
    public void j04LoggedInUsersNameAndVipAreRefreshedOnStart() throws Exception {
        JSONObject user = vipUser();
        String token = user.getString("token");
        PreferenceUtils p = PreferenceUtils.getInstance();
        // Preferences are seeded as a logged-in user with an outdated name, so the start-up
        // refresh has something to change.
        p.setLogin(true);
        p.setUserId(user.getString("userId"));
        p.setLoginToken(token);
        p.setUserName("旧名字");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitQuiet();
        String due = user.getString("vipDueDate");
        assertTrue(p.isVip());
        assertEquals(due, p.getVipDueDateStr());
        ((TabLayout) main.findViewById(R.id.tlMainTab)).getTabAt(2).select();
        // Tab 2, selected above, is the "my" tab; idling lets it render the due date and phone.
        ShadowLooper.idleMainLooper();
        String screen = texts(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains("会员到期时间：" + due) && screen.contains(user.getString("phone")));
    }

    @Test
    public void j05NewerQuestionBankIsOfferedDownloadedUsedAndNotOfferedAgain() throws Exception {
        // Saves the server's current bank version so the finally block can put it back.
        String old = call("GET", "test/state", null, null).getJSONObject("data").getString("bankVersion");
        String v = "2099-01-01 08:00:00";
        // A version far ahead of the local one forces the update offer; the space is sent as %20
        // in the query.
        call("POST", "test/questionBank?updateTime=" + v.replace(" ", "%20"), null, null);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil("update offered", () -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("题库已更新至 " + v));
            ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateQuestionBankConfirm).performClick();
            Dialog download = ShadowDialog.getLatestDialog();
            assertTrue(texts(download.getWindow().getDecorView()).contains("正在下载题库"));
            waitUntil("bank installed", () -> "题库更新完成".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(100, ((ProgressBar) download.findViewById(R.id.pbDownload)).getProgress());
            assertEquals(v, AppDataBaseDao.getInstance()
                    .getLocalAppVersion(DatabaseUtils.getInstance().getDatabase(RuntimeEnvironment.getApplication())).getUpdateTime());
            // 重新加载的主页再次检查：同一版本不再提示
            int shown = ShadowDialog.getShownDialogs().size();
            // The dialog count is taken before a second start; an equal count afterwards means the
            // installed version was not offered again.
            waitQuiet();
            Robolectric.buildActivity(MainActivity.class).setup();
            waitQuiet();
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
        } finally {
            // Restoring the old version keeps later tests from being offered an update.
            call("POST", "test/questionBank?updateTime=" + old.replace(" ", "%20"), null, null);
        }
    }

    @Test
    public void startupFailuresReachOnFailAndChangeNothing() throws Exception {
        // 服务器答 success:false（token 已失效）
        PreferenceUtils p = PreferenceUtils.getInstance();
        p.setLogin(true);
        p.setUserId("42");
        // A token the server answers with success false, so the user refresh fails.
        p.setLoginToken("expired-token");
        p.setUserName("张三");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitQuiet();
        assertTrue(logged("用户信息获取失败：请先登录"));
        // The failed refresh must leave the stored name as it was.
        assertEquals("张三", p.getUserName());
        // 服务器不可达
        p.setLogin(false);
        p.setUserId("");
        p.setLoginToken("");
        String server = System.getProperty("zhuguanyaoshi.server");
        // Port 1 refuses connections, so every start-up request fails.
        pointAt("http://localhost:1/");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitQuiet();
            assertTrue(logged("游客登录失败：网络连接失败，请稍后再试"));
            assertTrue(logged("题库更新检查失败：网络连接失败，请稍后再试"));
            // With the visitor login failed, the id reads back as "0", the value mainOnMyTab
            // treats as no visitor yet.
            assertEquals("0", p.getUserId());
        } finally {
            // Restores the previous property, clearing it if it was unset.
            pointAt(server);
        }
    }

    static boolean logged(String msg) {
        // Exact match against any message captured by ShadowLog.
        return ShadowLog.getLogs().stream().anyMatch(l -> msg.equals(l.msg));
    }

    // 让两个网络单例按新的服务器地址重建
    static void pointAt(String url) throws Exception {
        // A null url clears the property instead of setting it.
        if (url == null) System.clearProperty("zhuguanyaoshi.server");
        else System.setProperty("zhuguanyaoshi.server", url);
        // Nulls the static instance field of both singletons so their next use builds them against
        // the new address; reflection needs the field name to stay "instance".
        for (Class<?> c : new Class<?>[] {NetworkRequestUtils.class, CommonNetworkRequestUtils.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    static String freshPhone() {
        // Builds an 11-digit phone from the clock: microseconds mod 10^9, zero-padded to 9 digits
        // after "13", so 12345 µs gives 13000012345 and each call yields a new number.
        return "13" + String.format("%09d", (System.nanoTime() / 1000) % 1_000_000_000L);
    }

    /** 直接调用替身服务器（测试准备数据用），返回应答 JSON。 */
    static JSONObject call(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        // The form is written as given in UTF-8, so the caller must URL-encode any value that
        // needs it.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an HTTP error status, so failed calls surface as
        // exceptions rather than JSON.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** 服务器上买了一个月会员的新用户（登录后的用户信息）。 */
    static JSONObject vipUser() throws Exception {
        // Registers and logs in a fresh phone, creates a VIP order with its token, marks it paid
        // through the server's test endpoint, then returns the user info carrying vipDueDate and
        // phone.
        String token = registerAndLogin(freshPhone(), "pw123456").getString("token");
        String orderNo = call("POST", "api/order/create", "kind=vip&itemId=VIP1", token).getJSONObject("data").getString("no");
        call("POST", "test/payOrder?orderNo=" + orderNo, null, null);
        return call("GET", "api/user/info", null, token).getJSONObject("data");
    }

    static JSONObject registerAndLogin(String phone, String password) throws Exception {
        String form = "phone=" + phone + "&password=" + password;
        // The register reply is not checked; only the login data, which carries the token, is
        // returned.
        call("POST", "api/user/register", form, null);
        return call("POST", "api/user/login", form, null).getJSONObject("data");
    }
}
