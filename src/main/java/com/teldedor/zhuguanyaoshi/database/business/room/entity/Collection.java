/*
 * Maps one favourited question per user to the tb_collection table. The composite key of
 * question_id and user_id turns a second row for the same pair into a key conflict. Plain getters
 * and setters let Room read and write each column.
 */
package com.teldedor.zhuguanyaoshi.database.business.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * 试题收藏表，同一用户同一试题只收藏一次
 */
@Entity(tableName = "tb_collection", primaryKeys = {"question_id", "user_id"})
public class Collection {
    @ColumnInfo(name = "question_id")
    private long questionId;        //试题ID
    @ColumnInfo(name = "user_id")
    private long userId;            //用户ID
    // The Java field itemCode is stored in the column named type_code, so SQL must refer to
    // type_code.
    @ColumnInfo(name = "type_code")
    private String itemCode;        //章节编码
    @ColumnInfo(name = "qs_type")
    private int qsType;             //试题类型
    // Kept as text exactly as set; no date parsing happens here.
    @ColumnInfo(name = "raw_add_time")
    private String rawAddTime;      //收藏时间

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public int getQsType() {
        return qsType;
    }

    public void setQsType(int qsType) {
        this.qsType = qsType;
    }

    public String getRawAddTime() {
        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }
}
