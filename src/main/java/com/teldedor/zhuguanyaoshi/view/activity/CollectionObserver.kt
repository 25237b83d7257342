package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:设置试题收藏
class CollectionObserver(private val activity: AnswerQuestionActivity,private val collection: Collection) : CompletableObserver {
    override fun onSubscribe(disposable: Disposable) {
        OmasStub.omasVoid(417,this,disposable);
    }

    override fun onComplete() {
        OmasStub.omasVoid(415,this);
    }

    override fun onError(e: Throwable) {
        OmasStub.omasVoid(416,this,e);
    }
}
