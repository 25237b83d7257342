/*
 * Queries chapter rows from the list table, chapter-question links from listquestionrelation, and
 * question counts from question, all on a caller-supplied open SQLiteDatabase. Every query runs
 * synchronously when the method is called. The Observable-returning methods only wrap the finished
 * result with Observable.just, so subscribing does no further database work. Row mapping is shared
 * through parseList and parseRelationList. Each method closes its cursor before returning, giving
 * an empty list or zero when nothing matches.
 */
package com.teldedor.zhuguanyaoshi.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean;
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation;
import com.teldedor.zhuguanyaoshi.database.question.room.entity.Question;
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class ListBeanDatabaseDao {
    private static volatile ListBeanDatabaseDao instance = null;

    private ListBeanDatabaseDao(){}

    //采用双重锁保证线程安全
    public static ListBeanDatabaseDao getInstance(){
        if(instance == null){
            synchronized (ListBeanDatabaseDao.class){
                if(instance == null){
                    instance = new ListBeanDatabaseDao();
                }
            }
        }

        return instance;
    }

    //homepage章节列表查询
    public Observable<List<ListBean>> getHomePageChapterList(SQLiteDatabase db, String parentId, String typeId){

        List<ListBean> list = new ArrayList<>();
        // Matches rows on both parentId and typeId and sorts them by the qsort column, so chapters
        // come back in their stored order. getChapterList and getChapterListBySpecialType run the
        // same filter and ordering.
        Cursor cursor = db.query("list", null, "parentId=? AND typeId=?", new String[]{parentId, typeId}, null, null, "qsort");

        // When the cursor is empty the loop is skipped, and an empty list is still emitted rather
        // than an error.
        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                list.add(parseList(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();
        // The query has already run at this point; this only emits the ready list once and
        // completes.
        return Observable.just(list);
    }

    //章节列表查询
    public Observable<List<ListBean>> getChapterList(SQLiteDatabase db, String parentId, String typeId){

        List<ListBean> list = new ArrayList<>();
        Cursor cursor = db.query("list", null, "parentId=? and typeId=?", new String[]{parentId, typeId}, null, null, "qsort");

        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                list.add(parseList(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();
        return Observable.just(list);
    }

    //根据typeID查询章节列表
    public Observable<List<ListBean>> getChapterListBySpecialType(SQLiteDatabase db, String parentId, String typeId){

        List<ListBean> list = new ArrayList<>();
        Cursor cursor = db.query("list", null, "parentId=? AND typeId=?", new String[]{parentId, typeId}, null, null, "qsort");

        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                list.add(parseList(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();
        return Observable.just(list);
    }

    //根据typeCode查询章节列表
    public Observable<List<ListBean>> getChapterListByTypeCode(SQLiteDatabase db, String typeCode){

        List<ListBean> list = new ArrayList<>();
        // Filters on typeCode alone, so every chapter of that type is returned regardless of
        // parent, still in qsort order.
        Cursor cursor = db.query("list", null, "typeCode=? ", new String[]{typeCode}, null, null, "qsort");

        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                list.add(parseList(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();
        return Observable.just(list);
    }

    //根据code查询章节列表
    public Observable<List<ListBean>> getChapterListByCode(SQLiteDatabase db, String code){

        List<ListBean> list = new ArrayList<>();
        // code is matched exactly, and every matching row is returned in qsort order.
        Cursor cursor = db.query("list", null, "code=? ", new String[]{code}, null, null, "qsort");

        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                list.add(parseList(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();
        return Observable.just(list);
    }

    //根据章节主键ID查询问题ID列表，排除questionIds中已有的问题
    public List<ListQuestionRelation> queryQuestionRelationList(SQLiteDatabase db, String specialQuestionId, String questionIds){
        List<ListQuestionRelation> list = new ArrayList<>();
        // questionIds is placed into the SQL text, not bound, so it must already be a
        // comma-separated list of ids that is valid inside IN (...). For example, "3,7,12"
        // excludes those three questions. Only specialQuestionId is a bound argument. The last
        // argument is the LIMIT clause, which caps how many relations come back.
        Cursor cursor = db.query("listquestionrelation", null, "specialQuestionId=? and questionId not in (" + questionIds  + ")", new String[]{specialQuestionId}, null, null, null, ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT);

        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                list.add(parseRelationList(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();
        return list;
    }

    // 从章节关联表中查找每日一练的问题
    public Observable<List<ListQuestionRelation>> getEverydayQuestionList(SQLiteDatabase db, String parentId){
        List<ListQuestionRelation> list = new ArrayList<>();
        // The parentId argument is bound to typeCode in the subquery. Relations are kept when
        // their specialQuestionId is the code of a list row with that typeCode and flag 1.
        // Ordering by random() with a limit of 10 gives up to 10 randomly chosen relations per
        // call, or fewer if fewer exist.
        Cursor cursor = db.query("listquestionrelation", null,
                "specialQuestionId in (select code from list where typeCode=? and flag=1)",
                new String[]{parentId},
                null, null, "random()", "10");
        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                list.add(parseRelationList(cursor));
            }

            LogUtils.logInfo(list.size() + "");
        }
        cursor.close();

        return Observable.just(list);
    }

    //根据typeCode统计问题数量
    public Observable<Integer> getQuestionCount(SQLiteDatabase db, String typeCode){

        int count = 0;
        // The count is the cursor's row count over the full matching question rows. With no rows,
        // count stays 0, and that 0 is still emitted.
        Cursor cursor = db.query("question", null, "typeCode=?", new String[]{typeCode}, null, null, "");

        if(cursor.getCount() > 0){

            count = cursor.getCount();

            LogUtils.logInfo(count + "");
        }
        cursor.close();
        return Observable.just(count);
    }

    //数据解析为一个有效的list实例对象
    private ListBean parseList(Cursor cursor){
        ListBean listBean = new ListBean();

        // Columns are looked up by name. flag and subjectNum are read as ints, and the remaining
        // fields as strings.
        listBean.setCode(cursor.getString(cursor.getColumnIndex("code")));
        listBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        listBean.setParentId(cursor.getString(cursor.getColumnIndex("parentId")));
        listBean.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        listBean.setTypeId(cursor.getString(cursor.getColumnIndex("typeId")));
        listBean.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
        listBean.setSubjectNum(cursor.getInt(cursor.getColumnIndex("subjectNum")));

        return listBean;

    }

    //章节问题关联表解析
    private ListQuestionRelation parseRelationList(Cursor cursor){
        ListQuestionRelation listQuestionRelation = new ListQuestionRelation();

        // questionId is read as an int, while specialQuestionId is text that matches a list row's
        // code.
        listQuestionRelation.setQuestionId(cursor.getInt(cursor.getColumnIndex("questionId")));
        listQuestionRelation.setSpecialQuestionId(cursor.getString(cursor.getColumnIndex("specialQuestionId")));
        listQuestionRelation.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));

        return listQuestionRelation;
    }

    //数据解析为一个有效的Question实例对象
    private Question parseQuestion(Cursor cursor){
        // Copies only id, answer and typeCode; this method sets no other Question field.
        Question question = new Question();
        question.setId(cursor.getInt(cursor.getColumnIndex("id")));
        question.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
        question.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));

        return question;
    }
}
