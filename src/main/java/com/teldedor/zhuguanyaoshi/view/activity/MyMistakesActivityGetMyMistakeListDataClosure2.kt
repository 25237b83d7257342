package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import io.reactivex.rxjava3.functions.Consumer

/**
 * 错题列表数据获取失败
 */
internal object MyMistakesActivityGetMyMistakeListDataClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        OmasStub.omasVoid(727, arrayOf(this, e))
    }
}
