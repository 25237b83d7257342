package com.teldedor.zhuguanyaoshi.database.business.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 练习记录表
 */
@Entity(tableName = "tb_mk_question")
data class MKQuestion(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,                       //自增ID
        @ColumnInfo(name = "user_id")
        var userId: Long = 0,                   //用户ID
        @ColumnInfo(name = "type_code")
        var chapterCode: String? = "",          //章节编码
        @ColumnInfo(name = "chapter_name")
        var chapterName: String? = "",          //章节名称
        @ColumnInfo(name = "parent_code")
        var chapterParentCode: String? = "",    //父章节编码
        @ColumnInfo(name = "item_name")
        var itemName: String? = "",             //练习名称
        @ColumnInfo(name = "mode")
        var mkType: Int = 0,                    //练习模式 1 自学 2 刷题 5 错题 6 每日一练
        @ColumnInfo(name = "total_num")
        var totalNum: Int = 0,                  //题目总数
        @ColumnInfo(name = "already_num")
        var alreadyNum: Int = 0,                //已答数量
        var completed: Int = 0,                 //0 未完成 1 已完成
        @ColumnInfo(name = "question_code")
        var questionCode: String? = null,       //本次练习的题目列表(JSON)
        var answers: String? = null,            //答题记录(JSON)
        @ColumnInfo(name = "add_time")
        var addTime: String? = "",              //练习时间
        @ColumnInfo(name = "default_time")
        var defaultTime: Long = 0               //排序时间戳
) {
    //练习标题即练习名称
    val title: String? get() = itemName
}
