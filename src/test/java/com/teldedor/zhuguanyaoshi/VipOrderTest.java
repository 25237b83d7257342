/*
 * Robolectric tests that drive the membership purchase, the payment page, the order list and the
 * ten-question gate against a running server. login registers a new phone number through the app's
 * HttpManager and then signs in through the LoginActivity screen. await turns one BaseObserver
 * callback into a blocking call. payOnServer goes straight to the server's test-only payment URL
 * over HttpURLConnection, bypassing the app. Server state outlives each test, so every login uses
 * a fresh phone number.
 */
package com.teldedor.zhuguanyaoshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.network.HttpManager;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean;
import com.teldedor.zhuguanyaoshi.network.entity.UserBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity;
import com.teldedor.zhuguanyaoshi.view.activity.LoginActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MemberCenterActivity;
import com.teldedor.zhuguanyaoshi.view.activity.MyOrderActivity;
import com.teldedor.zhuguanyaoshi.view.activity.WaitToPaymentOrderActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 购买会员、支付订单、我的订单（替身服务器）。 */
@RunWith(RobolectricTestRunner.class)
public class VipOrderTest extends AppTestBase {

    /**
     * Base URL for the direct test-only calls in payOnServer, read once when the class loads.
     */
    static final String SERVER = System.getProperty("zhuguanyaoshi.server", "http://localhost:18080/");
    /**
     * Seeded from the clock so that repeated runs against a server that keeps its users don't
     * repeat phone numbers.
     */
    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100_000_000L);

    /** 注册新手机号，再通过登录页登录。 */
    static void login() {
        // The counter gives the last eight digits, zero-padded: 1234567 gives "18801234567". The
        // modulo keeps it to eight digits after the counter passes 99,999,999.
        String phone = "188" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000L);
        Map<String, Object> params = new HashMap<>(Map.of("phone", phone, "password", "123456"));
        // Registering through the app's own API; a server refusal, such as a number already
        // registered, surfaces as an AssertionError from await.
        VipOrderTest.<BaseBean<UserBean>>await(o -> HttpManager.getInstance().doRegister(o, params, "test"));
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity a = c.get();
            ((EditText) a.findViewById(R.id.etLoginPhone)).setText(phone);
            ((EditText) a.findViewById(R.id.etLoginPassword)).setText("123456");
            ((CheckBox) a.findViewById(R.id.cbUserAgreement)).setChecked(true);
            a.findViewById(R.id.btnLogin).performClick();
            // Signing in is complete once PreferenceUtils reports a logged-in user.
            waitUntil("login", () -> PreferenceUtils.getInstance().isLogin());
        }
    }

    /** 等应用的一次网络请求返回，失败时抛出服务器的提示。 */
    @SuppressWarnings("unchecked")
    static <T> T await(Consumer<BaseObserver<T>> call) {
        // Holds either the result or an AssertionError; null means no answer yet, so a success
        // carrying null would look like no answer.
        AtomicReference<Object> out = new AtomicReference<>();
        call.accept(new BaseObserver<T>() {
            @Override public void onSuccess(T t) { out.set(t); }
            @Override public void onFail(HandleHttpException.ResponseException e) { out.set(new AssertionError(e.getMsg())); }
        });
        waitUntil("server", () -> out.get() != null);
        // A failure is rethrown on the test thread with the server's message.
        if (out.get() instanceof AssertionError) throw (AssertionError) out.get();
        return (T) out.get();
    }

    /** 当前用户下单（应用自己的下单接口）。 */
    static OrderBean createOrder(String kind, String itemId) {
        // The type witness fixes T for the lambda; getData unwraps the BaseBean.
        return VipOrderTest.<BaseBean<OrderBean>>await(o -> HttpManager.getInstance().createOrder(o, kind, itemId)).getData();
    }

    /** 只有测试才调用的服务器接口：订单变为已支付。 */
    static void payOnServer(String orderNo) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "test/payOrder?orderNo=" + orderNo).openConnection();
        c.setRequestMethod("POST");
        // HttpURLConnection throws on an HTTP error status, while a refusal with HTTP 200 and
        // success false fails the check below, with the body as its message.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"success\":true"));
    }

    static Intent nextStarted(Activity a, Class<?> expected) {
        // A start for result is looked for first, then a plain start. Both calls consume the
        // recorded intent, so a second call sees the next one.
        ShadowActivity.IntentForResult forResult = shadowOf(a).getNextStartedActivityForResult();
        Intent i = forResult != null ? forResult.intent : shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Assumes the latest dialog is an androidx AlertDialog. Idling lets the work posted by the
     * button click run.
     */
    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String latestDialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    // 会员选项来自服务器，选择一项后下单并打开支付页面
    @Test
    public void buyVipCreatesOrderAndOpensPaymentPage() {
        login();
        try (ActivityController<MemberCenterActivity> c = Robolectric.buildActivity(MemberCenterActivity.class).setup()) {
            MemberCenterActivity a = c.get();
            ViewGroup options = a.findViewById(R.id.llMemberCenterContainer);
            // Options arrive from the server asynchronously; three children are expected, one for
            // each offered plan.
            waitUntil("vip options", () -> options.getChildCount() == 3);
            String screen = texts(a.getWindow().getDecorView());
            assertTrue(screen, screen.contains("会员中心") && screen.contains("3个月会员\n￥68.00") && screen.contains("12个月会员\n￥198.00"));
            // Index 1 is the second option, matching the "3个月会员" description checked below.
            options.getChildAt(1).performClick();
            assertTrue(options.getChildAt(1).isSelected());
            a.findViewById(R.id.btnSureMemberCenter).performClick();
            // peek leaves the intent in place, so nextStarted can still consume it.
            waitUntil("payment page", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
            Intent pay = nextStarted(a, WaitToPaymentOrderActivity.class);
            OrderBean order = pay.getParcelableExtra(WaitToPaymentOrderActivity.KEY_ORDER_BEAN_DATA);
            assertEquals("主管药师题库3个月会员", order.getDescribe());
            // "0" is an unpaid order.
            assertEquals("0", order.getState());
        }
    }

    // 分支：未登录先提示登录；未选择套餐不下单
    @Test
    public void memberCenterAsksToLoginAndToChooseAnOption() {
        // At this point no login() has been called in this test, so the button asks the user to
        // log in.
        try (ActivityController<MemberCenterActivity> c = Robolectric.buildActivity(MemberCenterActivity.class).setup()) {
            MemberCenterActivity a = c.get();
            a.findViewById(R.id.btnSureMemberCenter).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(latestDialogTexts().contains("您未登录，前往【登录】页面进行登录"));
            // The positive button must lead to LoginActivity.
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            nextStarted(a, LoginActivity.class);
        }
        login();
        try (ActivityController<MemberCenterActivity> c = Robolectric.buildActivity(MemberCenterActivity.class).setup()) {
            MemberCenterActivity a = c.get();
            a.findViewById(R.id.btnSureMemberCenter).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("请选择会员套餐", ShadowToast.getTextOfLatestToast());
            // Without a chosen plan only a toast appears and no activity is started.
            assertNull(shadowOf(a).getNextStartedActivityForResult());
        }
    }

    // 支付页显示订单与支付方式；支付宝、微信都向服务器取下单信息交给 SDK，这里付不了款，订单仍未支付
    @Test
    public void payingAnOrderEndsUnpaid() throws Exception {
        login();
        // The order is created through the API rather than the UI; the VIP1 plan shows as ￥30.00
        // on the page.
        OrderBean order = createOrder("vip", "VIP1");
        // The payment page reads the order type and the order itself from these extras.
        Intent intent = new Intent().putExtra(WaitToPaymentOrderActivity.KEY_ORDER_TYPE, order.getType())
                .putExtra(WaitToPaymentOrderActivity.KEY_ORDER_BEAN_DATA, order);
        try (ActivityController<WaitToPaymentOrderActivity> c = Robolectric.buildActivity(WaitToPaymentOrderActivity.class, intent).setup()) {
            WaitToPaymentOrderActivity a = c.get();
            String screen = texts(a.getWindow().getDecorView());
            assertTrue(screen, screen.contains(order.getNo()) && screen.contains("主管药师题库1个月会员") && screen.contains("￥30.00")
                    && screen.contains("微信支付") && screen.contains("支付宝支付"));
            View payBtn = a.findViewById(R.id.pay_btn);
            // The pay button stays disabled until a payment method is chosen.
            assertFalse(payBtn.isEnabled());
            // 微信：手机上没有微信
            a.findViewById(R.id.wx_payment).performClick();
            assertTrue(payBtn.isEnabled());
            payBtn.performClick();
            // No WeChat app is installed on the Robolectric device, so the app shows this toast
            // instead of paying.
            waitUntil("wechat outcome", () -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(a.isFinishing());
            // 支付宝：SDK 拿到服务器的下单信息，返回非 9000，页面提示其 result（付款不成功时为空）并留在本页
            int toasts = ShadowToast.shownToastCount();
            a.findViewById(R.id.alipay_payment).performClick();
            payBtn.performClick();
            waitUntil("alipay outcome", () -> ShadowToast.shownToastCount() > toasts);
            assertEquals("", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            assertNull(shadowOf(a).getResultIntent());
            // The test-only payment succeeds only for an order that is neither paid nor cancelled,
            // so this also proves the attempts above left it unpaid.
            payOnServer(order.getNo()); // 只有未支付的订单才能由测试接口付款
        }
    }

    // 全部/待支付/已支付；待支付的订单可以去支付或取消
    @Test
    public void myOrdersListPayAndCancel() throws Exception {
        // One paid plan and one unpaid course order; the course's ￥199.00 is the total asserted
        // below.
        login();
        OrderBean paid = createOrder("vip", "VIP12");
        payOnServer(paid.getNo());
        OrderBean pending = createOrder("course", "SKU0101");
        try (ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class).setup()) {
            MyOrderActivity a = c.get();
            RecyclerView list = a.findViewById(R.id.rvMyOrder);
            TabLayout tabs = a.findViewById(R.id.tlMyOrder);
            // Both orders appear on the first tab before any filtering.
            waitUntil("orders", () -> list.getAdapter().getItemCount() == 2);
            String screen = texts(a.getWindow().getDecorView());
            assertTrue(screen, screen.contains("主管药师题库12个月会员") && screen.contains("主管药师基础知识精讲班") && screen.contains("合计：￥199.00"));
            // Tab 1 shows unpaid orders and tab 2 paid ones, as the waits that follow check.
            tabs.getTabAt(1).select();
            waitUntil("unpaid", () -> list.getAdapter().getItemCount() == 1 && texts(list).contains(pending.getNo()));
            // Tapping pay only records an intent, so this same row is still on screen for the
            // cancel step.
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            row.findViewById(R.id.btnItemOrderListPayment).performClick();
            Intent pay = nextStarted(a, WaitToPaymentOrderActivity.class);
            assertEquals(pending.getNo(), ((OrderBean) pay.getParcelableExtra(WaitToPaymentOrderActivity.KEY_ORDER_BEAN_DATA)).getNo());
            // 取消：先询问，确认后服务器取消并重新加载
            row.findViewById(R.id.btnItemOrderListCancel).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(latestDialogTexts().contains("是否取消订单？"));
            // In this dialog the negative button carries out the cancellation.
            clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
            // A cancelled order leaves the list after the reload.
            waitUntil("cancelled", () -> list.getAdapter().getItemCount() == 0);
            tabs.getTabAt(2).select();
            waitUntil("paid", () -> list.getAdapter().getItemCount() == 1 && texts(list).contains(paid.getNo()));
            // Paid rows show no pay button text.
            assertFalse("a paid order has no buttons", texts(list).contains("去支付"));
        }
    }

    // 未付款时第10题起弹出购买提示；订单经测试接口付款后，应用重新加载用户信息即成为会员，不再拦截
    @Test
    public void paidVipOrderLiftsTheTenQuestionGateAfterUserInfoReload() throws Exception {
        login();
        assertFalse(PreferenceUtils.getInstance().isVip());
        assertEquals("gate at question 10", "buy dialog", answerTenthQuestion());
        payOnServer(createOrder("vip", "VIP1").getNo());
        // Payment only changes the server; the app's stored VIP flag stays stale until user info
        // is fetched again.
        assertFalse("not VIP before the app reloads", PreferenceUtils.getInstance().isVip());
        // Starting MainActivity fetches user info, which updates the stored VIP flag.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            waitUntil("user info", () -> PreferenceUtils.getInstance().isVip());
        }
        assertFalse(PreferenceUtils.getInstance().getVipDueDateStr().isEmpty());
        assertEquals("gate lifted", "answered", answerTenthQuestion());
    }

    /** 在章节练习的第10题点一个选项：弹出购买提示，或选项被作答。 */
    private static String answerTenthQuestion() {
        // Opens the chapter practice for topic C0101 with a total of 12 questions.
        Intent i = new Intent().putExtra("topicCode", "C0101").putExtra("topicTitle", "章节练习").putExtra("questionTotalCount", 12);
        try (ActivityController<AnswerQuestionActivity> c = Robolectric.buildActivity(AnswerQuestionActivity.class, i).setup()) {
            ViewPager pager = c.get().findViewById(R.id.vpAnswerQuestion);
            waitUntil("questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 12);
            // Index 9 is the tenth question; false jumps there without smooth scrolling.
            pager.setCurrentItem(9, false);
            AtomicReference<ViewGroup> options = new AtomicReference<>();
            // Later matches overwrite earlier ones, so the options of the last resumed fragment
            // with a view, in fragment manager order, are used.
            waitUntil("tenth question", () -> {
                for (androidx.fragment.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
                    if (f.isResumed() && f.getView() != null) options.set(f.getView().findViewById(R.id.llQuestionOptions));
                }
                return options.get() != null && options.get().getChildCount() > 0;
            });
            // Kept to tell a dialog raised by this click from one shown earlier.
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            View title = options.get().getChildAt(0).findViewById(R.id.tvItemOptionTitle);
            // Answering changes the option's background resource, which is compared after the
            // click.
            int background = shadowOf(title.getBackground()).getCreatedFromResId();
            options.get().getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // With no new showing dialog, the outcome is "answered" if the background changed and
            // "nothing" otherwise.
            if (d == before || d == null || !d.isShowing()) {
                return shadowOf(title.getBackground()).getCreatedFromResId() != background ? "answered" : "nothing";
            }
            assertTrue(texts(d.getWindow().getDecorView()).contains("您尚未开通题库，加入VIP进行授权"));
            // 立即购买 → 会员中心
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            nextStarted(c.get(), MemberCenterActivity.class);
            return "buy dialog";
        }
    }
}
