package com.teldedor.zhuguanyaoshi.database.business.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 答题列表记录表
 */
@Entity(tableName = "list_num")
data class ListNum(
        @PrimaryKey(autoGenerate = true)
        var id: Long? = null,      //自增ID
        @ColumnInfo(name = "type_code")
        var typeCode: String? = "",        //章节
        @ColumnInfo(name = "ready_num")
        var readyNum: Int = 0,          //备考数量
        @ColumnInfo(name = "error_num")
        var errorNum: Int = 0,          //错题数量
        @ColumnInfo(name = "note_num")
        var noteNum: Int = 0,           //笔记数量
        @ColumnInfo(name = "collect_num")
        var collectNum: Int = 0,        //收藏数量
        @ColumnInfo(name = "user_id")
        var userId: Long = 0,           //用户ID
        @ColumnInfo(name = "study_type")
        var studyType: Int = 0,         //学习模式
        @ColumnInfo(name = "pb_error_num")
        var pbErrorNum: Int = 0         //背题错题数量
) {
    //章节编码即 type_code
    var chapterCode: String?
        get() = typeCode
        set(value) { typeCode = value }
}
