package com.teldedor.zhuguanyaoshi.database.question.room.entity

/**
 * 试题表 question
 */
data class Question(
        var id: Long = 0,
        var questionType: Int = 0,      //1 单选/判断 2、3 多选/不定项 其他 问答
        var question: String? = null,   //题干（AES加密）
        var answer: String = "",        //答案，如 A 或 A,C
        var resolve: String? = null,    //解析
        var typeCode: String? = null,   //科目编码
        var answerJson: String? = null  //选项JSON [{itemDesc, answer}]
)
