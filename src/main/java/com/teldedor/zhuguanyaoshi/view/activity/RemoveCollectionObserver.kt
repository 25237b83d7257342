package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:取消试题收藏
class RemoveCollectionObserver(private val activity: AnswerQuestionActivity) :
        CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            OmasStub.omasVoid(754,this,d);
        }

        override fun onComplete() {
            OmasStub.omasVoid(752,this);
        }

        override fun onError(e: Throwable) {
            OmasStub.omasVoid(753,this,e);
        }
    }
