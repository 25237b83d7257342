package com.teldedor.zhuguanyaoshi.database.question.room.entity

/**
 * 章节试题关联表 listquestionrelation
 */
data class ListQuestionRelation(
        var questionId: Int = 0,                //试题ID
        var specialQuestionId: String? = null,  //章节编码
        var typeCode: String? = null            //科目编码
)
