/*
 * Reads the app's stored code and update time from the "app" table of a caller-supplied SQLite
 * database, through one lazily created shared instance. getLocalAppVersion maps the first row to
 * an AppBean, or returns null when the table has no rows.
 */
package com.teldedor.zhuguanyaoshi.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldedor.zhuguanyaoshi.entity.AppBean;

public class AppDataBaseDao {

    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile AppDataBaseDao instance = null;

    private AppDataBaseDao(){}

    public static AppDataBaseDao getInstance(){
        if(instance == null){
            synchronized (AppDataBaseDao.class){
                if(instance == null){
                    instance = new AppDataBaseDao();
                }
            }
        }


        return instance;
    }

    /**
     * 查询当前数据库版本
     * @param db
     * @return
     */
    public AppBean getLocalAppVersion(SQLiteDatabase db){
        Cursor cursor = db.query("app", null, "", null, null, null, null);
        // Only the first row is mapped and any further rows are ignored. The cursor is closed on
        // both paths before returning.
        if(cursor.getCount() > 0){
            cursor.moveToFirst();
            AppBean appBean = parseApp(cursor);
            cursor.close();

            return appBean;
        }
        cursor.close();

        return null;
    }


    private AppBean parseApp(Cursor cursor){
        AppBean appBean = new AppBean();

        appBean.setAppCode(cursor.getString(cursor.getColumnIndex("appCode")));
        appBean.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
        return appBean;
    }
}
