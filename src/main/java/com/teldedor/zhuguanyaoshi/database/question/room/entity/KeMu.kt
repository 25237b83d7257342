package com.teldedor.zhuguanyaoshi.database.question.room.entity

/**
 * 科目表 kemu
 */
data class KeMu(
        val id: Long,
        val typeCode: String?,      //科目编码
        val typeDesc: String?,      //科目名称
        val parentId: String?,      //上级科目编码
        val appCode: String?        //应用标识，一级分类为zzgys
)
