/*
 * Drives the "my records" screens end to end under Robolectric. Each test seeds per-chapter count
 * rows and record rows straight into the business database. It then opens the main screen on its
 * "my" tab and walks from a tile to the chapter list to a record list. Along the way it checks
 * what is shown, which intent a row click starts, and that deleting a record lowers the count of
 * both the chapter and its parent. Screen helpers come from SideScreensTest through the static
 * import; rows, db and the seeding helpers are local.
 */
package com.teldedor.zhuguanyaoshi;

import static com.teldedor.zhuguanyaoshi.SideScreensTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.*;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** 我的记录：收藏、错题、笔记（按章节 → 列表 → 打开 / 删除）与练题历史。 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest extends AppTestBase {

    /**
     * Title shown for chapter C0101; openListNum waits for it, and several assertions find the
     * C0101 row by it.
     */
    private static final String CHAPTER = "第一节 药物效应动力学";

    /** 收藏按章节计数，打开单题；没有收藏的章节为空列表；删除模式：未选时提示，删除后本章与父章节的收藏数一起减少。 */
    @Test
    public void collectionsByChapterOpenAndDelete() {
        MainActivity main = mainOnMyTab();
        long user = user();
        // Both counters start at 1 so the test can watch each one drop to 0 after the single
        // deletion, proving the parent C01 is updated along with the chapter.
        ListNum chapter = listNum("C0101", user, 1, 0, 0), parent = listNum("C01", user, 1, 0, 0);
        listNum("C0102", user, 0, 0, 0); // 打开过但没有收藏的章节
        Collection c = new Collection();
        c.setQuestionId(1);
        c.setUserId(user);
        c.setItemCode("C0101");
        c.setRawAddTime("2024-03-02 09:00:00");
        db().getCollectionDao().addCollection(c).blockingAwait();
        // The same Collection object is reused for a second insert pointing at question 9999 under
        // C02, so chapter C02 holds a record whose question the bank cannot load.
        listNum("C02", user, 1, 0, 0); // 收藏的题已不在题库中
        c.setQuestionId(9999);
        c.setItemCode("C02");
        db().getCollectionDao().addCollection(c).blockingAwait();

        ListNumActivity chapters = openListNum(main, R.id.tvTabMyCollection);
        String screen = texts(chapters.getWindow().getDecorView());
        // Rows appear in chapter order, so the C0101 title is followed by its count of 1 and then
        // by the C0102 row with 0.
        assertTrue(screen, screen.contains("我的收藏") && screen.contains(CHAPTER + "\n共1题\n第二节 药物代谢动力学\n共0题"));
        // C0102 has a count row but no collection, so its list opens with an adapter holding
        // nothing.
        assertEquals(0, rows(openRow(chapters, "第二节 药物代谢动力学", MyCollectionActivity.class)).getAdapter().getItemCount());
        Activity gone = openRow(chapters, "第二章 药物化学", MyCollectionActivity.class);
        // The row for question 9999 still appears; opening it must get through
        // AnswerQuestionActivity setup without throwing.
        waitUntil("row of a question no longer in the bank", () -> rows(gone).getChildCount() == 1);
        rows(gone).getChildAt(0).performClick();
        Robolectric.buildActivity(AnswerQuestionActivity.class, started(gone, AnswerQuestionActivity.class)).setup();
        waitUntil("idle", () -> true);

        Activity list = openRow(chapters, CHAPTER, MyCollectionActivity.class);
        waitUntil("collected question", () -> rows(list).getChildCount() == 1);
        rows(list).getChildAt(0).performClick();
        AnswerQuestionActivity one = Robolectric.buildActivity(AnswerQuestionActivity.class,
            started(list, AnswerQuestionActivity.class)).setup().get();
        // Opened from the list, the collected question is shown on its own, so page 1 reads 1 of
        // 1.
        waitUntil("the collected question alone", () -> page(one, "1") != null && texts(page(one, "1")).contains("1\n/1"));

        deleteFirstRow(list, "没有要移除的收藏，请至少选择一条。");
        // Deleting the only collection must bring both the chapter and parent C01 from 1 to 0, and
        // the chapter list, still open, must redraw with 0.
        waitUntil("counts follow", () -> get(chapter).getCollectNum() == 0 && get(parent).getCollectNum() == 0);
        waitUntil("chapter count shown", () -> texts(chapters.getWindow().getDecorView()).contains(CHAPTER + "\n共0题"));
    }

    /** 错题显示作答，点击重做本章错题，删除后错题数减少。 */
    @Test
    public void mistakesByChapterRedoAndDelete() {
        MainActivity main = mainOnMyTab();
        long user = user();
        ListNum chapter = listNum("C0101", user, 0, 1, 0), parent = listNum("C01", user, 0, 1, 0);
        Records r = new Records();
        r.setUserId(user);
        r.setQuestionId(2);
        // isRight 0 marks a wrong answer, and study type 2 matches the mode the count rows are
        // written with.
        r.setIsRight(0);
        r.setUserAnswer("B");
        r.setItemCode("C0101");
        r.setTypeCode("ZGYS01");
        r.setStudyType(2);
        db().getRecordsDao().generateQuestionRecord(r).blockingAwait();

        Activity list = openRow(openListNum(main, R.id.tvTabMyMistakes), CHAPTER, MyMistakesActivity.class);
        waitUntil("mistake", () -> texts(rows(list)).contains("你的答案：B"));
        rows(list).getChildAt(0).performClick();
        Intent redo = started(list, AnswerQuestionActivity.class);
        // A mistake row does not open the single question; it restarts the whole chapter in
        // mistake-redo mode, keyed by the chapter code.
        assertEquals(AnswerQuestionActivity.MODE_PRACTISE_MISTAKE, redo.getIntExtra(AnswerQuestionActivity.KEY_TYPE_QUESTION_RECORD_MODE, 0));
        assertEquals("C0101", redo.getStringExtra(ChapterListActivity.KEY_CHAPTER_CODE));

        deleteFirstRow(list, "没有要移除的错题，请至少选择一条。");
        waitUntil("counts follow", () -> get(chapter).getErrorNum() == 0 && get(parent).getErrorNum() == 0);
    }

    /** 笔记列表，点击打开笔记所在的题，删除后笔记数减少。 */
    @Test
    public void notesByChapterOpenAndDelete() {
        MainActivity main = mainOnMyTab();
        long user = user();
        ListNum chapter = listNum("C0101", user, 0, 0, 1), parent = listNum("C01", user, 0, 0, 1);
        // A note on question 3 of C0101 for the current user, which the row click below must open.
        db().getNotesDao().addNote(new Notes(0, 3, user, "C0101", "记住量效关系", "2024-03-02 09:00:00")).blockingAwait();

        Activity list = openRow(openListNum(main, R.id.tvTabMyNotes), CHAPTER, MyNotesActivity.class);
        waitUntil("note", () -> rows(list).getChildCount() == 1);
        rows(list).getChildAt(0).performClick();
        Intent question = started(list, AnswerQuestionActivity.class);
        // A note row opens only the noted question, flagged by the "single" value instead of
        // "all".
        assertEquals(3, question.getIntExtra(AnswerQuestionActivity.KEY_QUESTION_ID, 0));
        assertEquals("single", question.getStringExtra(AnswerQuestionActivity.KEY_QUESTION_SINGLE));

        deleteFirstRow(list, "没有要移除的笔记，请至少选择一条。");
        waitUntil("counts follow", () -> get(chapter).getNoteNum() == 0 && get(parent).getNoteNum() == 0);
    }

    /** 已完成的练习在「已完成」；答一题后离开的在「未完成」，继续时回到保存的第 2 题。 */
    @Test
    public void practiseHistoryListsSittingsAndUnfinishedContinues() {
        MainActivity main = mainOnMyTab();
        long user = user();
        // A finished sitting for chapter C02 is inserted directly; it must show only under the
        // completed tab.
        db().mkQuestionDao().addPractiseHistory(new MKQuestion(0, user, "C02", "第二章 药物化学", "ZGYS01", "第二章 药物化学",
            2, 3, 3, 1, null, null, "2024-03-01 08:00:00", 0)).blockingGet();
        // Practice mode 2: answering the first question advances the pager to index 1.
        AnswerQuestionActivity answer = openChapter(2);
        waitUntil("next question", () -> answer.getCurrentIndex() == 1);
        // Leaving mid-sitting raises a confirm dialog; its positive button saves the sitting as
        // unfinished, which the next wait checks in the database.
        answer.findViewById(R.id.ivTitleBarBack).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("saved", () -> db().mkQuestionDao().findAllUnCompletedQuestions(String.valueOf(user)).size() == 1);

        main.findViewById(R.id.tvTabMyPractiseHistory).performClick();
        PractiseHistoryActivity history = Robolectric.buildActivity(PractiseHistoryActivity.class,
            started(main, PractiseHistoryActivity.class)).setup().get();
        View screen = history.getWindow().getDecorView();
        waitUntil("completed", () -> texts(screen).contains("第二章 药物化学"));
        assertTrue(texts(screen), texts(screen).contains("刷题模式\n共3题\n2024-03-01 08:00:00\n100.00%") && !texts(screen).contains(CHAPTER));

        ((TabLayout) history.findViewById(R.id.tlPractiseHistory)).getTabAt(1).select();
        // The unfinished sitting comes from openChapter, which passes a total of 12 questions; one
        // answered gives 1/12 = 8.33%.
        waitUntil("unfinished", () -> texts(screen).contains(CHAPTER));
        assertTrue(texts(screen), texts(screen).contains("共12题") && texts(screen).contains("8.33%") && !texts(screen).contains("药物化学"));
        rows(history).getChildAt(0).performClick();
        AnswerQuestionActivity again = Robolectric.buildActivity(AnswerQuestionActivity.class,
            started(history, AnswerQuestionActivity.class)).setup().get();
        // Resuming restores the saved position: index 1, shown as question 2.
        waitUntil("resumed at question 2", () -> page(again, "2") != null && again.getCurrentIndex() == 1);
    }

    // ---------- helpers ----------

    private static BusinessDatabase db() {
        // Room singleton bound to the Robolectric application, the same database the screens under
        // test read and write.
        return BusinessDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private static long user() {
        // Parses the id saved by the visitor login, so call it only after mainOnMyTab has replaced
        // the "0" placeholder; a non-numeric id throws NumberFormatException.
        return Long.parseLong(PreferenceUtils.getInstance().getUserId());
    }

    /** 答题页写入的章节计数（刷题模式） */
    private static ListNum listNum(String code, long user, int collect, int error, int note) {
        // Inserts a count row in mode 2 with the given collect, error and note counts, and keeps
        // the generated id on the returned object.
        ListNum n = new ListNum(null, code, 0, error, note, collect, user, 2, 0);
        n.setId(db().getListNumDao().addListNum(n).blockingGet());
        return n;
    }

    private static ListNum get(ListNum n) {
        // Re-reads the row by its type code, mode 2 and user, so the test sees counts the screens
        // wrote rather than the stale object.
        return db().getListNumDao().getListNumByChapterCode(n.getTypeCode(), 2, String.valueOf(n.getUserId())).blockingGet();
    }

    private static ListNumActivity openListNum(MainActivity main, int tile) {
        // Clicks the tile, then builds the chapter list from the intent that click started,
        // because Robolectric records the start but does not launch the screen.
        main.findViewById(tile).performClick();
        ListNumActivity a = Robolectric.buildActivity(ListNumActivity.class, started(main, ListNumActivity.class)).setup().get();
        waitUntil("chapters", () -> texts(a.getWindow().getDecorView()).contains(CHAPTER));
        return a;
    }

    /** 点击章节行，打开该章节的记录列表 */
    private static <T extends Activity> T openRow(ListNumActivity chapters, String title, Class<T> target) {
        ((View) findText(rows(chapters), title).getParent()).performClick();
        // The title TextView's parent, the row container that handles the click, was clicked
        // above; the intent it fired is collected here.
        Intent intent = started(chapters, target);
        assertEquals(title, intent.getStringExtra(ListNumActivity.KEY_PAGE_TITLE));
        T list = Robolectric.buildActivity(target, intent).setup().get();
        // The adapter is attached once the records load, so waiting on it avoids reading an empty
        // RecyclerView.
        waitUntil("records", () -> rows(list).getAdapter() != null);
        return list;
    }

    /** 编辑 → 未选就删除（提示）→ 选第一条 → 删除，列表清空 */
    private static void deleteFirstRow(Activity list, String nothingChosen) {
        TextView end = list.findViewById(R.id.tvTitleBarEndTitle);
        // The first click switches the title bar into delete mode; a second click with nothing
        // selected must only show the prompt.
        end.performClick();
        assertEquals("删除", end.getText().toString());
        end.performClick();
        assertEquals(nothingChosen, toast());
        ShadowLooper.idleMainLooper(); // 进入删除状态后列表刷新
        // Selecting the first row and pressing the same title button again deletes it, after which
        // the adapter must empty.
        rows(list).getChildAt(0).performClick();
        end.performClick();
        waitUntil("row deleted", () -> rows(list).getAdapter().getItemCount() == 0);
    }

    private static RecyclerView rows(Object where) {
        // Accepts an Activity or a View and returns the first visible RecyclerView in depth-first
        // order; any other argument type fails the cast.
        return find(where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where, v -> v instanceof RecyclerView);
    }
}
