/*
 * Gson type token for List<QuestionOptionBean>, keeping the generic element type available at
 * parse time.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import com.google.gson.reflect.TypeToken
import com.teldedor.zhuguanyaoshi.entity.QuestionOptionBean

class AnswerQuestionFragmentSetQuestionResultTypeClosure1x1 : TypeToken<List<QuestionOptionBean>>()
