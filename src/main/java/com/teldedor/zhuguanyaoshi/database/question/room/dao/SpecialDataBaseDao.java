/*
 * Loads the special entries for one typeCode from the special table and hands them back as an
 * ArrayList wrapped in an Observable. The query runs and its cursor is closed when
 * getHomePageSpecialList is called. Subscribers only receive the finished list, which is empty
 * when no row matches. The instance is created lazily, guarded by double-checked locking on a
 * volatile field.
 */
package com.teldedor.zhuguanyaoshi.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldedor.zhuguanyaoshi.database.question.room.entity.Special;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

public class SpecialDataBaseDao {

    private static volatile SpecialDataBaseDao instance = null;

    private SpecialDataBaseDao(){}

    public static SpecialDataBaseDao getInstance(){
        if(instance == null){
            synchronized (SpecialDataBaseDao.class){
                if(instance == null){
                    instance = new SpecialDataBaseDao();
                }
            }
        }

        return instance;
    }

    /**
     * 根据typeCode获取专项列表
     * @param db
     * @param typeCode
     * @return
     */
    public Observable<ArrayList<Special>> getHomePageSpecialList(SQLiteDatabase db, String typeCode){

        ArrayList<Special> list = new ArrayList<>();
        // No order clause is given, so rows come back in whatever order SQLite returns them; the
        // list is not sorted here.
        Cursor cursor = db.query("special", null, "typeCode=?", new String[]{typeCode}, null, null, null);

        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                list.add(parseSpecial(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();

        return Observable.just(list);
    }

    //数据解析为一个有效的Special实例对象
    private Special parseSpecial(Cursor cursor){
        Special special = new Special();
        // Only these four columns are copied; any other columns in the special table are ignored.
        special.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        special.setTypeId(cursor.getString(cursor.getColumnIndex("typeId")));
        special.setTypeName(cursor.getString(cursor.getColumnIndex("typeName")));
        special.setSubjectNum(cursor.getInt(cursor.getColumnIndex("subjectNum")));

        return special;
    }
}
