/*
 * Covers the app's secondary screens under Robolectric: consent dialog links, web pages, adding
 * and editing a note from a question, answer correction, contact and about pages, and general
 * feedback. Each screen is built from the intent the previous screen fired, which started finds.
 * Results are read from views, toasts, the business database or the server's state endpoint. The
 * static helpers here are shared with other tests through a static import, and the view searches
 * walk only visible views.
 */
package com.teldedor.zhuguanyaoshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Notes;
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.*;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 旁路页面：协议链接、网页、笔记、答案纠错、联系客服、关于我们、意见反馈。 */
@RunWith(RobolectricTestRunner.class)
public class SideScreensTest extends AppTestBase {

    /** 协议弹窗的四个链接打开对应网页，同意后进入主页面。 */
    @Test
    public void consentLinksOpenPagesAndAgreeGoesToMain() {
        // Building the welcome screen shows the consent dialog, which is the latest dialog at this
        // point.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = findText(dialog.getWindow().getDecorView(), "感谢您使用");
        Spanned text = (Spanned) message.getText();
        List<String> urls = new ArrayList<>();
        // Each clickable span in the message is clicked in order and must start a WebViewActivity,
        // whose URL extra is collected.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(message);
            urls.add(started(welcome, WebViewActivity.class).getStringExtra(WebViewActivity.KEY_WEB_VIEW_URL));
        }
        // There are exactly four links; the first leads to the user agreement page and the last to
        // the privacy statement.
        assertEquals(4, urls.size());
        assertTrue(urls.get(0), urls.get(0).endsWith("userAgreement.html") && urls.get(3).endsWith("privacyStatement.html"));
        Intent page = new Intent(welcome, WebViewActivity.class).putExtra(WebViewActivity.KEY_WEB_VIEW_URL, urls.get(1));
        // The web screen must load exactly the URL it was given.
        assertEquals(urls.get(1), loadedUrl(Robolectric.buildActivity(WebViewActivity.class, page).setup().get()));

        // Agreeing must start MainActivity and close the dialog.
        findText(dialog.getWindow().getDecorView(), "同意").performClick();
        started(welcome, MainActivity.class);
        assertFalse(dialog.isShowing());
    }

    /** 「我的」页的隐私政策打开网页，标题栏返回关闭页面。 */
    @Test
    public void privacyRowOfMyTabOpensWebPage() {
        MainActivity main = mainOnMyTab();
        main.findViewById(R.id.itemViewMyYszc).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started(main, WebViewActivity.class)).setup().get();
        // The privacy row uses a fixed address, which the web view must load unchanged.
        assertEquals("http://learn.sample-edu.example/yszc_app.html", loadedUrl(web));
        web.findViewById(R.id.ivTitleBarBack).performClick();
        assertTrue(web.isFinishing());
    }

    /** 答题页新增笔记后显示并计数；再次编辑带出原笔记，修改同一条，不再计数。 */
    @Test
    public void noteAddedOnQuestionThenEdited() {
        // User 501 in self-study mode, so the answered question offers the note entry.
        AnswerQuestionActivity answer = answerFirstQuestion();
        View page = page(answer, "1");
        Intent toNote = clickForNote(answer, page);
        assertEquals(1, toNote.getIntExtra("questionId", 0));
        assertEquals("C0101", toNote.getStringExtra("chapterCode"));
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, toNote).setup().get();
        // For a new note, the view that shows the existing text is hidden.
        assertEquals(View.GONE, notes.findViewById(R.id.tvQuery).getVisibility());
        submitNote(answer, toNote, notes, "受体激动剂要点");
        // The result marks an add, and the answer screen's note count goes from 0 to 1.
        assertEquals("add", shadowOf(notes).getResultIntent().getStringExtra("typeQuestionNote"));
        assertEquals(1, answer.getListNum().getNoteNum());
        Notes saved = notesOf501().get(0);

        Intent toEdit = clickForNote(answer, page);
        // The note id travels as a string, so the edit screen receives the saved row's id to
        // update.
        assertEquals(String.valueOf(saved.getId()), toEdit.getStringExtra("questionNoteId"));
        NotesActivity edit = Robolectric.buildActivity(NotesActivity.class, toEdit).setup().get();
        assertEquals("受体激动剂要点", ((TextView) edit.findViewById(R.id.tvQuery)).getText().toString());
        assertEquals("受体激动剂要点", ((EditText) edit.findViewById(R.id.cetNotes)).getText().toString());
        // Editing updates the same row: still one note and a count of 1, now with the new text.
        submitNote(answer, toEdit, edit, "受体激动剂与拮抗剂");
        assertEquals(1, answer.getListNum().getNoteNum());
        assertEquals(1, notesOf501().size());
        assertEquals("受体激动剂与拮抗剂", notesOf501().get(0).getNote());
    }

    /** 答案纠错：未选问题时提示，选中后连同试题提交到服务器。 */
    @Test
    public void answerFeedbackSubmitsChosenProblemsWithQuestion() throws Exception {
        AnswerQuestionActivity answer = answerFirstQuestion();
        find(page(answer, "1"), v -> v.getId() == R.id.tvQuestionAnswerFeedback).performClick();
        AnswerResolveFeedBackActivity a = Robolectric.buildActivity(AnswerResolveFeedBackActivity.class,
            started(answer, AnswerResolveFeedBackActivity.class)).setup().get();
        View screen = a.getWindow().getDecorView();
        assertTrue(texts(screen), texts(screen).contains("答案解析反馈\n问题类型（可多选）\n答案有问题\n答案与解析不相符"));
        a.findViewById(R.id.btnAnswerResolveFeedbackSubmit).performClick();
        // Submitting with no problem chosen only shows a toast and keeps the screen open.
        assertEquals("请选择要反馈的问题", toast());
        assertFalse(a.isFinishing());

        // nanoTime makes the text unique, so the match against server state cannot hit an earlier
        // run.
        String detail = "解析说法有误" + System.nanoTime();
        findText(screen, "有错别字").performClick();
        findText(screen, "其他").performClick();
        findText(screen, "其他").performClick(); // 再点取消
        ((EditText) a.findViewById(R.id.etAnswerResolveFeedbackContent)).setText(detail);
        a.findViewById(R.id.btnAnswerResolveFeedbackSubmit).performClick();
        waitUntil("feedback sent", a::isFinishing);
        assertEquals("反馈成功，感谢您的反馈", toast());
        // Only the problem still selected prefixes the content, since the other choice was toggled
        // off; the chapterId field carries "1".
        assertTrue(serverState().contains("\"chapterId\":\"1\",\"content\":\"有错别字：" + detail + "\""));
    }

    /** 联系客服、关于我们显示服务器给出的内容。 */
    @Test
    public void contactServiceAndAboutUsShowServerContent() {
        MainActivity main = mainOnMyTab();
        main.findViewById(R.id.itemViewMyContactService).performClick();
        View contact = Robolectric.buildActivity(ContactServiceActivity.class, started(main, ContactServiceActivity.class))
            .setup().get().getWindow().getDecorView();
        // Contact details arrive from the server, so the test waits for them before checking the
        // whole block.
        waitUntil("contact info", () -> texts(contact).contains("400-000-0000"));
        assertTrue(texts(contact), texts(contact).contains("联系客服\n工作时间：周一至周五 9:00-18:00\n客服电话：400-000-0000\n客服微信：zzgys_service"));

        main.findViewById(R.id.itemViewMyAboutUs).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, started(main, AboutUsActivity.class)).setup().get();
        waitUntil("about us", () -> texts(about.getWindow().getDecorView()).contains("关于我们\n主管药师题库：章节练习"));
        about.findViewById(R.id.ivTitleBarBack).performClick();
        assertTrue(about.isFinishing());
    }

    /** 意见反馈：空内容被服务器拒绝并提示原因，有内容时提交成功。 */
    @Test
    public void feedbackRefusesEmptyContentThenSubmits() throws Exception {
        MainActivity main = mainOnMyTab();
        main.findViewById(R.id.itemViewMyFeedback).performClick();
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, started(main, FeedbackActivity.class)).setup().get();
        a.findViewById(R.id.btnUpload).performClick();
        // The refusal arrives later as a toast, so the check polls instead of asserting once.
        waitUntil("refused", () -> "反馈内容不能为空".equals(toast()));

        // nanoTime keeps the content unique, so the server-state match below finds this submission
        // only.
        String content = "希望增加夜间模式" + System.nanoTime();
        ((EditText) a.findViewById(R.id.edChapterId)).setText("C0101");
        ((EditText) a.findViewById(R.id.etContent)).setText(content);
        a.findViewById(R.id.btnUpload).performClick();
        waitUntil("sent", () -> "反馈成功".equals(toast()));
        // The saved entry pairs the typed chapter field with the content.
        assertTrue(serverState().contains("\"chapterId\":\"C0101\",\"content\":\"" + content + "\""));
    }

    // ---------- helpers ----------

    /** 打开主页面（上次选的科目：基础知识；等游客身份取得）并切到「我的」。 */
    static MainActivity mainOnMyTab() {
        // Caches subject ZGYS01 before launch so the main screen starts on it.
        PreferenceUtils.getInstance().setCacheKeMuCode("ZGYS01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the visitor id replaces "0"; user() in other tests parses it afterwards.
        waitUntil("visitor login", () -> !"0".equals(PreferenceUtils.getInstance().getUserId()));
        ((TabLayout) main.findViewById(R.id.tlMainTab)).getTabAt(2).select();
        // The privacy row exists only once the "my" tab has been built.
        waitUntil("my tab", () -> main.findViewById(R.id.itemViewMyYszc) != null);
        return main;
    }

    /** 以 mode（1 自学、2 刷题）打开「第一节 药物效应动力学」并答第一题 */
    static AnswerQuestionActivity openChapter(int mode) {
        // A global static default read by the answer screen; tests that run later inherit
        // whichever mode was set last.
        ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE = mode;
        // Extras describe chapter C0101 under parent C01 with 12 questions, all of them, in the
        // given mode.
        Intent chapter = new Intent(RuntimeEnvironment.getApplication(), AnswerQuestionActivity.class)
            .putExtra(ChapterListActivity.KEY_CHAPTER_CODE, "C0101").putExtra(ChapterListActivity.KEY_CHAPTER_TITLE, "第一节 药物效应动力学")
            .putExtra(ChapterListActivity.KEY_CHAPTER_QUESTION_TOTAL_COUNT, 12).putExtra(AnswerQuestionActivity.KEY_QUESTION_SINGLE, "all")
            .putExtra(AnswerQuestionActivity.KEY_TYPE_QUESTION_RECORD_MODE, mode).putExtra(AnswerQuestionActivity.KEY_PARENT_CHAPTER_CODE, "C01");
        AnswerQuestionActivity answer = Robolectric.buildActivity(AnswerQuestionActivity.class, chapter).setup().get();
        waitUntil("question shown", () -> page(answer, "1") != null);
        ((ViewGroup) page(answer, "1").findViewById(R.id.llQuestionOptions)).getChildAt(0).performClick();
        // The option click above answers question 1; idling lets the screen react before callers
        // inspect it.
        ShadowLooper.idleMainLooper();
        return answer;
    }

    /** 自学模式答后显示解析、笔记、纠错 */
    private static AnswerQuestionActivity answerFirstQuestion() {
        // A fixed user id so notesOf501 reads back the notes this user writes.
        PreferenceUtils.getInstance().setUserId("501");
        return openChapter(1);
    }

    /** 题号为 index、选项已加载的试题页 */
    static View page(AnswerQuestionActivity answer, String index) {
        // The pager keeps several fragments alive, so each one is checked; a page counts only when
        // its index text matches and its options are filled, otherwise null.
        for (androidx.fragment.app.Fragment f : answer.getSupportFragmentManager().getFragments()) {
            View v = f.getView();
            if (v != null && index.equals(((TextView) v.findViewById(R.id.tvQuestionCurrentIndex)).getText().toString())
                && ((ViewGroup) v.findViewById(R.id.llQuestionOptions)).getChildCount() > 0) return v;
        }
        return null;
    }

    /** 等到打开 target 页面（启动记录为整个应用共用，跳过其他页面） */
    static Intent started(Activity from, Class<?> target) {
        // A one-element array because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        waitUntil(target.getSimpleName(), () -> {
            // Drains the shared queue of started intents; intents for other screens are consumed
            // and dropped, so callers must ask for screens in the order they start.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (target.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent clickForNote(AnswerQuestionActivity answer, View page) {
        find(page, v -> v.getId() == R.id.tvQuestionAnswerAddNote).performClick();
        // Notes open for a result, so the intent comes from the for-result queue, not the plain
        // started queue.
        Intent next = shadowOf(answer).getNextStartedActivityForResult().intent;
        assertEquals(NotesActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** 写笔记、提交，把结果交回答题页，等笔记显示在题目下 */
    private static void submitNote(AnswerQuestionActivity answer, Intent request, NotesActivity notes, String text) {
        ((EditText) notes.findViewById(R.id.cetNotes)).setText(text);
        notes.findViewById(R.id.btn_submit).performClick();
        waitUntil("note saved", notes::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(notes).getResultCode());
        // Robolectric does not return results by itself, so the notes screen's result is handed to
        // the answer screen by hand.
        shadowOf(answer).receiveResult(request, Activity.RESULT_OK, shadowOf(notes).getResultIntent());
        // The page then lists the note under its heading and edit link.
        waitUntil("note shown", () -> texts(page(answer, "1")).contains("我的笔记\n编辑笔记\n" + text));
    }

    private static List<Notes> notesOf501() {
        // blockingFirst takes the query's first emission, the current list of notes.
        return BusinessDatabase.getInstance(RuntimeEnvironment.getApplication()).getNotesDao().getNotesList("501", "C0101").blockingFirst();
    }

    private static String loadedUrl(WebViewActivity web) {
        // Reads the last URL the shadow web view was asked to load.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** 最近一次提示的文字（含自定义视图的提示） */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A text toast gives its text; a toast with a custom view has no text, so the texts of its
        // view are read instead; no toast gives null.
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return t.getView() == null ? null : texts(t.getView()).trim();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Predicate<View> p) {
        // Views that are INVISIBLE or GONE are skipped along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Pre-order depth-first search: the view itself is tested before its children, and the
        // first match wins.
        if (p.test(v)) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /** 文字以 text 开头的控件 */
    static TextView findText(View v, String text) {
        // A prefix match, so a longer label that starts with text also matches; the first in tree
        // order is returned.
        return find(v, x -> x instanceof TextView && ((TextView) x).getText().toString().startsWith(text));
    }

    static String serverState() throws Exception {
        // Reads the property on each call, so it follows any address set by pointAt.
        try (InputStream in = new URL(System.getProperty("zhuguanyaoshi.server") + "test/state").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
