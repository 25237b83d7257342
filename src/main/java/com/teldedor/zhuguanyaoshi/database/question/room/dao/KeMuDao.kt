package com.teldedor.zhuguanyaoshi.database.question.room.dao

import com.teldedor.zhuguanyaoshi.database.question.room.entity.KeMu

interface KeMuDao {
    //select * from kemu where appCode = :appCode
    fun getFirstCategoryKeMuByAppCode(appCode: String?): List<KeMu>
}
