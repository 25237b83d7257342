package com.teldedor.zhuguanyaoshi.entity

/**
 * 题目选项，itemDesc 为选项字母，answer 为选项内容
 */
data class QuestionOptionBean(
    var itemDesc: String = "",
    var answer: String = "",
    var selected: Boolean = false
)
