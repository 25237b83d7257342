package com.teldedor.zhuguanyaoshi.entity

import java.io.Serializable

/**
 * 科目
 */
data class KeMuBean(
    var typeCode: String = "",
    var typeDesc: String = "",
    var parentId: String? = null,
    var appCode: String? = null,
    var isDefaultSelected: Boolean? = null
) : Serializable {
    // 科目code即typeCode
    val keMuCode: String get() = typeCode
}
