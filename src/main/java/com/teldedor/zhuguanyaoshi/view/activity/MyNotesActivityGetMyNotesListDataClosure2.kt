package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import io.reactivex.rxjava3.functions.Consumer

/**
 * 笔记列表数据获取失败
 */
internal object MyNotesActivityGetMyNotesListDataClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        OmasStub.omasVoid(635, arrayOf(this, e))
    }
}
