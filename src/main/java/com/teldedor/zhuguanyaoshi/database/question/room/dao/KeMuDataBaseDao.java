/*
 * Reads subject categories from the kemu table into KeMuBean objects. Top-level rows are selected
 * by a fixed appCode, and child rows are those whose parentId points to a parent's typeCode. Both
 * queries take an open SQLiteDatabase from the caller, map rows with parseKeMu, and close the
 * cursor before returning. The returned list is empty, never null, when nothing matches.
 */
package com.teldedor.zhuguanyaoshi.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldedor.zhuguanyaoshi.entity.KeMuBean;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class KeMuDataBaseDao {
    private static volatile KeMuDataBaseDao instance = null;

    private KeMuDataBaseDao(){}

    public static KeMuDataBaseDao getInstance(){

        if(instance == null){
            synchronized (KeMuDataBaseDao.class){
                if(instance == null){   //同步块内再次检查实例，不存在才创建
                    instance = new KeMuDataBaseDao();
                }
            }
        }

        return instance;
    }


    /**
     * 查询一级分类的模块信息
     * @param db
     * @return
     */
    public List<KeMuBean> queryKeMuFirstCategory(SQLiteDatabase db){
        List<KeMuBean> keMuBeanList = new ArrayList<>();
        // The appCode filter is a fixed literal, so the caller cannot choose which app's
        // categories are read.
        Cursor cursor = db.query("kemu", null, "appCode=?", new String[]{"zzgys"}, null, null, null);

        if(cursor.getCount() > 0){
            while(cursor.moveToNext()){
                keMuBeanList.add(parseKeMu(cursor));
            }
            LogUtils.logInfo(keMuBeanList.size() + "");
        }
        cursor.close();

        return keMuBeanList;
    }

    public List<KeMuBean> queryKeMuSecondCategory(SQLiteDatabase db, String typeCode){
        List<KeMuBean> list = new ArrayList<>();
        // Children are linked by a parentId equal to the parent's typeCode. For example, passing a
        // first-level row's typeCode returns its second-level rows.
        Cursor cursor = db.query("kemu", null, "parentId=?", new String[]{typeCode}, null, null, null);

        if(cursor.getCount() > 0){
            while (cursor.moveToNext()){
                list.add(parseKeMu(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();

        return list;
    }


    /**
     * Columns are found by name, so their order in the table does not matter. The id column is not
     * copied.
     */
    private KeMuBean parseKeMu(Cursor cursor){
        KeMuBean keMuBean = new KeMuBean();

        keMuBean.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        keMuBean.setTypeDesc(cursor.getString(cursor.getColumnIndex("typeDesc")));
        keMuBean.setParentId(cursor.getString(cursor.getColumnIndex("parentId")));
        keMuBean.setAppCode(cursor.getString(cursor.getColumnIndex("appCode")));

        return keMuBean;
    }
}
