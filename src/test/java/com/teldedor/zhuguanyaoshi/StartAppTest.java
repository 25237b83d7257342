package com.teldedor.zhuguanyaoshi;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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

/** 启动应用：QuestionApplication + WelcomeActivity，打印屏幕文字并写出截图（README 的启动命令）。 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void appStartsToWelcomeWithConsentDialog() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuestionApplication);
        try (ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue("consent dialog shows", dialog != null && dialog.isShowing());
            View screen = c.get().getWindow().getDecorView();
            View consent = dialog.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(screen, texts);
            collectTexts(consent, texts);
            System.out.println("SCREEN TEXTS:\n" + texts);
            System.out.println("SCREENSHOT " + screenshot(screen, consent));
        }
    }

    static void collectTexts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static String screenshot(View screen, View overlay) throws Exception {
        int w = 720, h = 1280;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        layout(screen, w, h, View.MeasureSpec.EXACTLY);
        screen.draw(canvas);
        int ow = w * 9 / 10;
        layout(overlay, ow, h, View.MeasureSpec.AT_MOST);
        canvas.drawARGB(0x66, 0, 0, 0);
        canvas.translate((w - ow) / 2f, (h - overlay.getMeasuredHeight()) / 2f);
        overlay.draw(canvas);
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "welcome.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out.getAbsolutePath();
    }

    static void layout(View v, int w, int h, int hMode) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, hMode));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
