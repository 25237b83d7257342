/*
 * Opens the question-bank SQLite file through SQLiteOpenHelper and, when the file is new, fills it
 * by running a SQL script from the assets. initDataBase opens the writable database, which
 * triggers onCreate on first creation, and hands it to DatabaseUtils for shared use. execScript is
 * public and static, so a script from any stream can run against an open database under the same
 * rules.
 */
package com.teldedor.zhuguanyaoshi.database.question;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 题库数据库：首次打开时执行 assets 中的题库脚本建库
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "zzgys_question.db";
    public static final String DB_SCRIPT = "zzgys_question.sql";

    private final Context context;

    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade: raising the version would mark the file upgraded
        // without touching its tables.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    //应用启动时初始化题库
    public static void initDataBase(Context context) {
        DatabaseUtils.getInstance().setDatabase(new DatabaseHelper(context).getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(DB_SCRIPT)) {
            execScript(db, in);
        } catch (IOException e) {
            // Rethrown unchecked because onCreate cannot declare IOException; the failure surfaces
            // from getWritableDatabase.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 执行题库脚本（建表并写入数据，更新题库时执行下载的新脚本）
     * 每条语句以 ";" 结尾并独占行尾
     */
    public static void execScript(SQLiteDatabase db, InputStream in) throws IOException {
        // The whole stream is read into memory first; the caller keeps ownership and closes it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        db.beginTransaction();
        try {
            // Splits wherever ";" is followed by optional whitespace and a newline, so
            // "A;\r\nB;\n" gives "A" and "B". Blank pieces are skipped, and a last statement with
            // no newline after it keeps its ";".
            for (String sql : out.toString(StandardCharsets.UTF_8.name()).split(";\\s*\\n")) {
                if (!sql.trim().isEmpty()) {
                    db.execSQL(sql);
                }
            }
            // Without this, endTransaction rolls back every statement, so one failing statement
            // leaves the database as it was.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
