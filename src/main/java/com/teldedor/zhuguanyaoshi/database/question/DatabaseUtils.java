/*
 * Holds one process-wide question-bank connection. DatabaseHelper.initDataBase stores an opened
 * database here, and getDatabase reopens one through DatabaseHelper when none is set or the stored
 * one was closed.
 */
package com.teldedor.zhuguanyaoshi.database.question;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 题库数据库的共享连接
 */
public class DatabaseUtils {
    private static volatile DatabaseUtils instance = null;

    private SQLiteDatabase database;

    private DatabaseUtils(){}

    public static DatabaseUtils getInstance(){
        // Double-checked creation; the volatile field lets the unlocked first read see a complete
        // object.
        if(instance == null){
            synchronized (DatabaseUtils.class){
                if(instance == null){
                    instance = new DatabaseUtils();
                }
            }
        }

        return instance;
    }

    /**
     * Both accessors lock the same instance, so a reopen and a setDatabase never interleave.
     */
    public synchronized SQLiteDatabase getDatabase(Context context){
        if(database == null || !database.isOpen()){
            database = new DatabaseHelper(context.getApplicationContext()).getWritableDatabase();
        }
        return database;
    }

    synchronized void setDatabase(SQLiteDatabase database){
        this.database = database;
    }
}
