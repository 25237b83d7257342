package com.teldedor.zhuguanyaoshi.database.business.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 全局答题记录表
 */
@Entity(tableName = "tb_pb_records")
data class PBRecords(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,                   //自增ID
        @ColumnInfo(name = "user_id")
        var userId: Long = 0,               //用户ID
        @ColumnInfo(name = "question_id")
        var questionId: Long = 0,           //试题ID
        @ColumnInfo(name = "qs_type")
        var qsType: Int = 0,                //试题类型
        @ColumnInfo(name = "user_answer")
        var userAnswer: String? = "",       //用户答案
        @ColumnInfo(name = "item_code")
        var itemCode: String? = "",         //章节编码
        @ColumnInfo(name = "type_code")
        var typeCode: String? = "",         //科目编码
        @ColumnInfo(name = "raw_add_time")
        var rawAddTime: String? = "",       //答题时间
        @ColumnInfo(name = "study_type")
        var studyType: Int = 0              //学习模式
)
