package com.teldedor.zhuguanyaoshi.entity

/**
 * 答题卡中每道题的答题记录
 */
data class AnswerQuestionRecordBean(
    var isAnswer: Boolean = false,     //是否已答
    var isRight: Boolean = false,      //是否答对
    var userAnswer: String = "",       //用户答案
    var questionId: Int = 0            //题目ID
)
