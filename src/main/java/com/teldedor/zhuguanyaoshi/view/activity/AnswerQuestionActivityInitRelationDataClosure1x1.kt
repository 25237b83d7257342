/*
 * Gson TypeToken subclass that keeps List<ListQuestionRelation> as a generic type.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListQuestionRelation

class AnswerQuestionActivityInitRelationDataClosure1x1 internal constructor() : TypeToken<List<ListQuestionRelation>>()
