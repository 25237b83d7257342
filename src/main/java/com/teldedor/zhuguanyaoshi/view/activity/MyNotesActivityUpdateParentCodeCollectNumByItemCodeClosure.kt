package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 更新父接口完成
 */
class MyNotesActivityUpdateParentCodeCollectNumByItemCodeClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(399, arrayOf(this, d))
    }

    override fun onComplete() {
        OmasStub.omasVoid(397, arrayOf(this))
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(398, arrayOf(this, e))
    }
}
