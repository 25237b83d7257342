package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:删除答题记录表头
class DeleteMkQuestionObserver() :
        CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            OmasStub.omasVoid(16,this,d);
        }

        override fun onComplete() {
            OmasStub.omasVoid(14,this);
        }

        override fun onError(e: Throwable) {
            OmasStub.omasVoid(15,this,e);
        }
    }
