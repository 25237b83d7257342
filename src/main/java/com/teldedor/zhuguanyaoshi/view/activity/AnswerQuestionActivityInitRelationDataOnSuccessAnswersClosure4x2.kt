/*
 * Gson TypeToken subclass that keeps List<ListQuestionRelation> as a generic type for
 * deserialising.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation

class AnswerQuestionActivityInitRelationDataOnSuccessAnswersClosure4x2 internal constructor() : TypeToken<List<ListQuestionRelation>>()
