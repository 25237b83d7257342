package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//更新做过试题的数量
class UpdateListNumObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(102,this,d);
    }

    override fun onComplete() {
        OmasStub.omasVoid(100,this);
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(101,this,e);
    }
}
