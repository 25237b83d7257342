package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:插入或更新答题记录表头
class PractiseHistoryObserver : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(749,this,d);
    }

    override fun onComplete() {
        OmasStub.omasVoid(747,this);
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(748,this,e);
    }
}
