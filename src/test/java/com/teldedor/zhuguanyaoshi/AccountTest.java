/*
 * Drives the account screens through Robolectric against a test server that the ServerStartupTest
 * helpers reach. Accounts are set up with direct HTTP calls. Activities are then built, their
 * fields filled and their buttons clicked, and outcomes are checked through toasts,
 * PreferenceUtils state, screen text and further server calls. Each test takes a fresh phone
 * number, so registrations from different tests do not collide. Server replies arrive
 * asynchronously, so checks that depend on them poll with waitUntil rather than relying on one
 * idle of the main looper.
 */
package com.teldedor.zhuguanyaoshi;

import static com.teldedor.zhuguanyaoshi.ServerStartupTest.call;
import static com.teldedor.zhuguanyaoshi.ServerStartupTest.freshPhone;
import static com.teldedor.zhuguanyaoshi.ServerStartupTest.registerAndLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.LoginActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MemberCenterActivity;
import com.teldedor.zhuguanyaoshi.view.activity.RegisterActivity;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 账号：登录、注册、退出登录、注销账号、同步学习数据，经替身服务器。 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * Login state, user id and token are stored in these preferences, so tests both seed and
     * inspect them here.
     */
    private PreferenceUtils p;

    @Before
    public void prefs() {
        p = PreferenceUtils.getInstance();
    }

    /** 主页切到「我的」，等启动时的游客登录（或已登录用户的刷新）结束。 */
    private MainActivity myTab(BooleanSupplier started) {
        // setup takes the activity through create, start and resume, which sends the start-up
        // calls. The supplier says when they are done, for example when the user id stops being
        // "0" after visitor login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("start-up calls", started);
        ((TabLayout) main.findViewById(R.id.tlMainTab)).getTabAt(2).select();
        // Selecting the tab posts work to the main looper. Idling it makes the tab's views current
        // before the caller reads them.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Collects the visible text of the whole window so assertions can search it for labels.
     */
    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** 填手机号和密码、勾选协议，点登录。 */
    private static void submitLogin(LoginActivity login, String phone, String password) {
        fill(login, R.id.etLoginPhone, phone);
        fill(login, R.id.etLoginPassword, password);
        ((CheckBox) login.findViewById(R.id.cbUserAgreement)).setChecked(true);
        click(login, R.id.btnLogin);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // performClick runs the listener at once, and idling the main looper then runs whatever it
        // posted, such as a dialog or toast.
        ShadowLooper.idleMainLooper();
    }

    private static void toastIs(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text would already
        // satisfy the wait.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Seeds the preferences as if this user had logged in, using the userId, token and phone from
     * the server's user JSON, so MainActivity starts in the logged-in state.
     */
    private void loggedIn(JSONObject user) throws Exception {
        p.setLogin(true);
        p.setUserId(user.getString("userId"));
        p.setLoginToken(user.getString("token"));
        p.setUserName(user.getString("phone"));
    }

    /**
     * The latest dialog must be an AndroidX AlertDialog. Its positive button is pressed and the
     * looper idled so that the confirmed action starts.
     */
    private static void confirmLatestAlert() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j28LoginFromMyTab() throws Exception {
        String phone = freshPhone();
        call("POST", "api/user/register", "phone=" + phone + "&password=abc123", null);
        // Registering alone does not log the app in. A user id other than "0" shows that visitor
        // login has finished.
        MainActivity main = myTab(() -> !"0".equals(p.getUserId()));
        assertTrue(screen(main).contains("登录注册"));
        main.findViewById(R.id.clMyLogin).performClick();
        // The started intent is reused to build LoginActivity, as the system would.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        submitLogin(login, phone, "abc123");
        toastIs("登录成功");
        assertTrue(login.isFinishing());
        assertTrue(p.isLogin());
        assertFalse(p.isVip());
        // Queries the server with the stored token; getting back this phone shows that the token
        // saved at login is valid.
        assertEquals(phone, call("GET", "api/user/info", null, p.getLoginToken()).getJSONObject("data").getString("phone"));
        String my = screen(main);
        // The screen text is the failure message, so a failed assertion shows what was displayed.
        assertTrue(my, my.contains(phone) && my.contains("退出登录") && my.contains("注销账号"));
    }

    @Test
    public void loginRefusesMissingInputWrongPasswordAndUnknownPhone() throws Exception {
        String phone = freshPhone();
        call("POST", "api/user/register", "phone=" + phone + "&password=right1", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click exposes the next check in order: phone, password, agreement, then the
        // server's replies for a wrong password and for an unknown phone.
        click(login, R.id.btnLogin);
        toastIs("请输入手机号");
        fill(login, R.id.etLoginPhone, phone);
        click(login, R.id.btnLogin);
        toastIs("请输入密码");
        fill(login, R.id.etLoginPassword, "wrong1");
        click(login, R.id.btnLogin);
        toastIs("请阅读并同意《用户协议》和《隐私政策》");
        ((CheckBox) login.findViewById(R.id.cbUserAgreement)).setChecked(true);
        click(login, R.id.btnLogin);
        toastIs("密码错误");
        // Appending a digit to a fresh number gives a number that was not registered.
        fill(login, R.id.etLoginPhone, freshPhone() + "9");
        click(login, R.id.btnLogin);
        toastIs("该手机号未注册");
        assertFalse(login.isFinishing());
        assertFalse(p.isLogin());
    }

    @Test
    public void loginAskedByTheVipDialogGoesOnToMemberCenter() throws Exception {
        String phone = freshPhone();
        call("POST", "api/user/register", "phone=" + phone + "&password=abc123", null);
        p.setLoginFlow("questionLogin"); // 答题页「登录/注册」设置的来源
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(login, phone, "abc123");
        toastIs("登录成功");
        // After a successful login with this flow marker, the next activity started is
        // MemberCenterActivity, and the marker is then cleared to an empty string.
        assertEquals(MemberCenterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", p.getLoginFlow());
    }

    @Test
    public void j29RegisterThenLogin() throws Exception {
        String phone = freshPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The title bar's end text opens registration.
        click(login, R.id.tvTitleBarEndTitle);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        fill(register, R.id.etRegisterPhone, phone);
        fill(register, R.id.etRegisterPassword, "pass66");
        fill(register, R.id.etRegisterSurePassword, "pass66");
        ((CheckBox) register.findViewById(R.id.cbUserAgreement)).setChecked(true);
        click(register, R.id.btnRegister);
        toastIs("注册成功，请登录");
        assertTrue(register.isFinishing());
        // Registration finished only RegisterActivity, so the LoginActivity built earlier is still
        // the screen used to log in.
        submitLogin(login, phone, "pass66");
        toastIs("登录成功");
        assertTrue(p.isLogin());
    }

    @Test
    public void registerRefusesMissingOrMismatchedInputAndTakenPhone() throws Exception {
        String taken = freshPhone();
        // The phone is registered on the server first, so the last submission reaches the
        // already-registered check.
        call("POST", "api/user/register", "phone=" + taken + "&password=abc123", null);
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(r, R.id.btnRegister);
        toastIs("请输入手机号");
        fill(r, R.id.etRegisterPhone, taken);
        click(r, R.id.btnRegister);
        toastIs("请输入密码");
        fill(r, R.id.etRegisterPassword, "abc123");
        click(r, R.id.btnRegister);
        toastIs("请再次输入密码");
        // abc124 differs from abc123 in one character, which is enough to fail the match check.
        fill(r, R.id.etRegisterSurePassword, "abc124");
        click(r, R.id.btnRegister);
        toastIs("两次输入的密码不一致");
        fill(r, R.id.etRegisterSurePassword, "abc123");
        click(r, R.id.btnRegister);
        toastIs("请阅读并同意《用户协议》和《隐私政策》");
        ((CheckBox) r.findViewById(R.id.cbUserAgreement)).setChecked(true);
        click(r, R.id.btnRegister);
        toastIs("该手机号已注册");
        assertFalse(r.isFinishing());
    }

    @Test
    public void j30LogoutShowsTheLoggedOutView() throws Exception {
        JSONObject user = ServerStartupTest.vipUser();
        loggedIn(user);
        // vipUser supplies an account with VIP status and a due date. Waiting for isVip shows that
        // the start-up refresh has loaded it.
        MainActivity main = myTab(p::isVip);
        assertTrue(screen(main).contains("会员到期时间：" + user.getString("vipDueDate")));
        click(main, R.id.btnTabMyLoginOut);
        // Logout asks for confirmation, and the state is cleared only after the positive button.
        confirmLatestAlert();
        assertFalse(p.isLogin());
        assertFalse(p.isVip());
        // After logout the user id is "0" and the token is empty, the same values seen before any
        // login.
        assertEquals("0", p.getUserId());
        assertEquals("", p.getLoginToken());
        String my = screen(main);
        assertTrue(my, my.contains("登录注册") && !my.contains("退出登录") && !my.contains("注销账号") && !my.contains("会员到期时间"));
    }

    @Test
    public void j31CloseAccountShowsTheLoggedOutView() throws Exception {
        loggedIn(ServerStartupTest.vipUser());
        MainActivity main = myTab(p::isVip);
        click(main, R.id.itemViewMyCloseAccount);
        // Before confirming, the test checks that the dialog warns that the data cannot be
        // recovered.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("注销后数据将无法恢复！"));
        confirmLatestAlert();
        assertFalse(p.isLogin());
        assertFalse(p.isVip());
        assertEquals("0", p.getUserId());
        assertEquals("", p.getLoginToken());
        String my = screen(main);
        assertTrue(my, my.contains("登录注册") && !my.contains("退出登录") && !my.contains("会员到期时间"));
    }

    @Test
    public void j32UploadLearningDataUnderTheUsersId() throws Exception {
        JSONObject user = registerAndLogin(freshPhone(), "abc123");
        loggedIn(user);
        MainActivity main = myTab(() -> !"0".equals(p.getUserId()));
        click(main, R.id.itemViewSynchronized);
        confirmLatestAlert();
        toastIs("上传成功");
        // The upload key is the user id followed by the database path, for example
        // 12/zzgys/zzgys_business.db. JSONArray.toString escapes each slash as \/, so the expected
        // key is escaped the same way before searching.
        String key = user.getString("userId") + "/zzgys/zzgys_business.db";
        String uploads = call("GET", "test/state", null, null).getJSONObject("data").getJSONArray("uploads").toString();
        assertTrue(uploads, uploads.contains("\"key\":\"" + key.replace("/", "\\/") + "\""));
    }

    @Test
    public void uploadWithoutIdentityTellsTheServersRefusal() throws Exception {
        // The current server address is saved so that the finally block can restore it for later
        // tests.
        String server = System.getProperty("zhuguanyaoshi.server");
        MainActivity main = myTab(() -> !"0".equals(p.getUserId()));
        // An empty user id makes the upload go out without an identity, and the toast shows the
        // server's refusal text.
        p.setUserId("");
        click(main, R.id.itemViewSynchronized);
        confirmLatestAlert();
        toastIs("上传失败：没有用户身份或文件");
        // 服务器不可达
        ServerStartupTest.pointAt("http://localhost:1/");
        // try/finally restores the real address even when a wait fails, so later tests do not keep
        // the unreachable address.
        try {
            click(main, R.id.itemViewSynchronized);
            confirmLatestAlert();
            toastIs("网络连接失败，请稍后再试");
        } finally {
            ServerStartupTest.pointAt(server);
        }
    }
}
