package com.teldedor.zhuguanyaoshi.entity

/**
 * 题库数据库版本
 */
data class AppBean(
    var appCode: String? = null,
    var updateTime: String? = null
)
