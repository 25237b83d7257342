/*
 * Loads a single question row by id from the question table into a Question. queryQuestion returns
 * the object or null. queryQuestionById wraps the same lookup in an Observable that is empty when
 * no row matches. Both run the query immediately on the caller's thread and close the cursor
 * before returning. parseQuestion decides, per row, which answer fields are copied.
 */
package com.teldedor.zhuguanyaoshi.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldedor.zhuguanyaoshi.database.question.room.entity.Question;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;

public class QuestionDatabaseDao {

    private static volatile QuestionDatabaseDao instance = null;

    private QuestionDatabaseDao(){}

    public static QuestionDatabaseDao getInstance(){
        if(instance == null){
            synchronized (QuestionDatabaseDao.class){
                if(instance == null){
                    instance = new QuestionDatabaseDao();
                }
            }
        }

        return instance;
    }


    //根据question id获取question实例
    public Question queryQuestion(SQLiteDatabase db, int id){
        Question question = null;
        // The id is converted to text for binding, so id 42 is passed as "42".
        Cursor cursor = db.query("question", null, "id=?", new String[]{String.valueOf(id)}, null, null, null);

        if(cursor.getCount() > 0){

            // If several rows shared an id, the last one read wins.
            while(cursor.moveToNext()){
                question = parseQuestion(cursor);
            }

            // Reached only when at least one row was read, so question is non-null here.
            LogUtils.logInfo(question.toString());
        }
        cursor.close();
        return question;
    }

    //根据question id获取question实例
    public Observable<Question> queryQuestionById(SQLiteDatabase db, int id){
        Question question = null;
        Cursor cursor = db.query("question", null, "id=?", new String[]{String.valueOf(id)}, null, null, null);

        if(cursor.getCount() > 0){

            while(cursor.moveToNext()){
                question = parseQuestion(cursor);
            }

            LogUtils.logInfo(question.toString());
        }
        cursor.close();
        // 题库中没有该题时返回空结果
        return question == null ? Observable.empty() : Observable.just(question);
    }

    //数据库解析为question实例对象
    private Question parseQuestion(Cursor cursor){
        Question question = new Question();
        question.setId(cursor.getLong(cursor.getColumnIndex("id")));
        question.setQuestionType(cursor.getInt(cursor.getColumnIndex("questionType")));
        question.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
        // answer is copied only for questionType 4 or below. For higher types that column is not
        // read, while answerJson is read for every type.
        if(cursor.getInt(cursor.getColumnIndex("questionType")) <= 4){
            question.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
        }
        question.setResolve(cursor.getString(cursor.getColumnIndex("resolve")));
        question.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        question.setAnswerJson(cursor.getString(cursor.getColumnIndex("answerJson")));
        return question;
    }
}
