package com.teldedor.zhuguanyaoshi.view.activity

import android.database.sqlite.SQLiteDatabase
import com.teldedor.zhuguanyaoshi.entity.KeMuBean
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

class ChooseKeMuActivityInitKeMuListDataClosure(private val activity: ChooseKeMuActivity, private val database: SQLiteDatabase): BaseObserver<List<KeMuBean>>() {
    override fun onFail(e: HandleHttpException.ResponseException) {

    }

    override fun onSuccess(data: List<KeMuBean>) {
        KeMuDao.insertKeMuList(this.database, { it ->
            // 插入科目列表数据成功。

            data.forEach { keMu ->
                // 将科目列表中的 默认科目状态 赋值为false。
                if (keMu.isDefaultSelected == true)
                    keMu.isDefaultSelected = false
            }

            // 设置第一个科目为默认科目。
            data[0].isDefaultSelected = true

            // 设置科目列表数据。
            this@ChooseKeMuActivityInitKeMuListDataClosure.activity.firstList = data

            // 获取二级科目列表。
            this@ChooseKeMuActivityInitKeMuListDataClosure.activity.getNexKeMu(this@ChooseKeMuActivityInitKeMuListDataClosure.database, data[0].keMuCode)
        })
    }
}
