package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//更新ParentItemcode的，做过试题的数量
class UpdateListNumSecondObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(730,this,d);
    }

    override fun onComplete() {
        OmasStub.omasVoid(728,this);
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(729,this,e);
    }
}
