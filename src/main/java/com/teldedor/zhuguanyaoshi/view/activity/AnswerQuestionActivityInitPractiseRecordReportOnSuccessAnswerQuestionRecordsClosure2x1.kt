/*
 * Gson TypeToken subclass that keeps List<AnswerQuestionRecordBean> as a generic type for decoding
 * saved answers.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhuguanyaoshi.entity.AnswerQuestionRecordBean

class AnswerQuestionActivityInitPractiseRecordReportOnSuccessAnswerQuestionRecordsClosure2x1 internal constructor() : TypeToken<List<AnswerQuestionRecordBean>>()
