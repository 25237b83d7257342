/*
 * Holds one chapter row as a Kotlin data class whose equality compares every constructor field.
 * chapterCode and parentCode are read-only aliases that return code and parentId.
 */
package com.teldedor.zhuguanyaoshi.database.question.room.entity

/**
 * 章节表 list
 */
data class ListBean(
        var id: String? = null,
        var code: String = "",          //章节编码
        var parentId: String? = null,   //上级编码（科目编码或父章节编码）
        var title: String = "",         //章节名称
        var typeCode: String? = null,   //科目编码
        var typeId: String? = null,     //专项ID
        var flag: Int = 0,              //1 末级章节，直接答题
        var subjectNum: Int = 0         //题目数量
) {
    val chapterCode: String get() = code
    val parentCode: String? get() = parentId
}
