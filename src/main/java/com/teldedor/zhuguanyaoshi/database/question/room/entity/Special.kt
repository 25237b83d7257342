/*
 * Holds one special-topic row; specialName reads typeName and stores nothing of its own.
 */
package com.teldedor.zhuguanyaoshi.database.question.room.entity

/**
 * 专项表 special
 */
data class Special(
        var typeCode: String = "",      //科目编码
        var typeId: String = "",        //专项ID
        var typeName: String = "",      //专项名称
        var subjectNum: Int = 0         //题目数量
) {
    val specialName: String get() = typeName
}
