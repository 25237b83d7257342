/*
 * Runs the app under Robolectric with native graphics drawing, and prints the text and writes
 * screenshots of each screen it reaches. WelcomeActivity must show a dialog during setup. The test
 * then clicks the view whose text is "同意" and checks that MainActivity is started, builds
 * MainActivity from that intent, and waits for a user id other than "0". clickText and screenshot
 * can be used on their own, and screenshot relies on layout to measure each view before drawing.
 */
package com.teldedor.zhuguanyaoshi;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity;
import com.teldedor.zhuguanyaoshi.view.activity.WelcomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** 启动应用：QuestionApplication + WelcomeActivity，同意后进入主页面；打印屏幕文字并写出截图（README 的启动命令）。 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void appStartsToWelcomeWithConsentDialog() throws Exception {
        // The runner must have created the app's own QuestionApplication, not a plain Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuestionApplication);
        try (ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            // getLatestDialog returns the dialog created last, so the consent dialog must already
            // exist once setup() returns.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue("consent dialog shows", dialog != null && dialog.isShowing());
            View screen = c.get().getWindow().getDecorView();
            View consent = dialog.getWindow().getDecorView();
            // A dialog draws in its own window, so its decor view is read separately from the
            // activity's decor view and the two texts are joined.
            System.out.println("SCREEN TEXTS:\n" + texts(screen) + texts(consent));
            System.out.println("SCREENSHOT " + screenshot(screen, consent, "welcome.png"));

            // 同意后进入主页面；替身服务器在运行时，打印游客身份与题库更新提示
            clickText(consent, "同意");
            // Robolectric only records the started intent, so MainActivity is built from it by
            // hand below.
            android.content.Intent next = org.robolectric.Shadows.shadowOf(c.get()).getNextStartedActivity();
            assertTrue("agreeing opens the main screen", next != null
                    && next.getComponent().getClassName().equals(MainActivity.class.getName()));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            try {
                // A timeout raises an AssertionError, which is caught so that the test still
                // passes without a server and only reports "none".
                waitUntil("visitor login", () -> !"0".equals(PreferenceUtils.getInstance().getUserId()));
                System.out.println("VISITOR ID " + PreferenceUtils.getInstance().getUserId());
            } catch (AssertionError e) {
                System.out.println("VISITOR ID none (is the stand-in server running?)");
            }
            // If no newer dialog appeared, this is still the consent dialog, and the identity
            // check below leaves out the DIALOG section.
            Dialog update = ShadowDialog.getLatestDialog();
            View mainScreen = main.getWindow().getDecorView();
            System.out.println("MAIN SCREEN TEXTS:\n" + texts(mainScreen)
                    + (update != dialog && update.isShowing() ? "DIALOG:\n" + texts(update.getWindow().getDecorView()) : ""));
            System.out.println("SCREENSHOT " + screenshot(mainScreen, null, "main.png"));
        }
    }

    /**
     * Walks the tree depth first and clicks every TextView whose text matches exactly, not only
     * the first one. The main looper is idled after every call at every level, so posted click
     * work runs before the method returns.
     */
    static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Draws on a fixed 720x1280 bitmap. The overlay is laid out 648 wide (720*9/10), under a 0x66
     * black dim, and centred: x offset (720-648)/2 = 36, y offset (1280 - measured height)/2. The
     * PNG goes to the screenshot.dir system property, by default target/screenshots, and its
     * absolute path is returned.
     */
    static String screenshot(View screen, View overlay, String name) throws Exception {
        int w = 720, h = 1280;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        layout(screen, w, h, View.MeasureSpec.EXACTLY);
        screen.draw(canvas);
        if (overlay != null) {
            int ow = w * 9 / 10;
            layout(overlay, ow, h, View.MeasureSpec.AT_MOST);
            canvas.drawARGB(0x66, 0, 0, 0);
            canvas.translate((w - ow) / 2f, (h - overlay.getMeasuredHeight()) / 2f);
            overlay.draw(canvas);
        }
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out.getAbsolutePath();
    }

    /**
     * Width is always EXACTLY w; the caller picks the height mode (EXACTLY for a full screen,
     * AT_MOST for a dialog). Measuring must come before layout, which uses the measured size.
     */
    static void layout(View v, int w, int h, int hMode) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, hMode));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
