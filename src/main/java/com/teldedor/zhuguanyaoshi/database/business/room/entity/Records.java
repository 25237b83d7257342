/*
 * Maps each answered question to a row of tb_records with its own generated id, so the same user
 * and question may appear many times. The status column stores wrongness, and
 * getIsRight/setIsRight expose the inverted flag over that same field without a column of their
 * own.
 */
package com.teldedor.zhuguanyaoshi.database.business.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 答题记录表
 */
@Entity(tableName = "tb_records")
public class Records {
    /**
     * With autoGenerate, inserting a row whose id is 0 lets SQLite assign a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;                //自增ID
    @ColumnInfo(name = "user_id")
    private long userId;            //用户ID
    @ColumnInfo(name = "question_id")
    private long questionId;        //试题ID
    @ColumnInfo(name = "qs_type")
    private int qsType;             //试题类型
    private int status;             //1 答错 0 答对
    @ColumnInfo(name = "user_answer")
    private String userAnswer;      //用户答案
    @ColumnInfo(name = "item_code")
    private String itemCode;        //章节编码
    @ColumnInfo(name = "type_code")
    private String typeCode;        //科目编码
    /**
     * Stored as text, so any SQL ordering on it compares strings.
     */
    @ColumnInfo(name = "raw_add_time")
    private String rawAddTime;      //答题时间
    @ColumnInfo(name = "study_type")
    private int studyType;          //学习模式

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public int getQsType() {
        return qsType;
    }

    public void setQsType(int qsType) {
        this.qsType = qsType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    //是否答对：1 答对 0 答错，与status相反
    public int getIsRight() {
        // Only status 1 maps to 0; status 0 or any other value reads as right (1).
        return status == 1 ? 0 : 1;
    }

    public void setIsRight(int isRight) {
        // Input 1 stores status 0; 0 or any other value stores status 1, so setIsRight(2) records
        // a wrong answer.
        this.status = isRight == 1 ? 0 : 1;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getRawAddTime() {
        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }

    public int getStudyType() {
        return studyType;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }
}
