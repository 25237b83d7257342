package com.teldedor.zhuguanyaoshi.database.business.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 笔记表
 */
@Entity(tableName = "tb_notes")
data class Notes(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,                   //自增ID
        @ColumnInfo(name = "question_id")
        var questionId: Long = 0,           //试题ID
        @ColumnInfo(name = "user_id")
        var userId: Long = 0,               //用户ID
        @ColumnInfo(name = "type_code")
        var typeCode: String? = "",         //章节编码
        @ColumnInfo(name = "note_content")
        var note: String = "",              //笔记内容
        @ColumnInfo(name = "raw_add_time")
        var rawAddTime: String? = ""        //添加时间
)
