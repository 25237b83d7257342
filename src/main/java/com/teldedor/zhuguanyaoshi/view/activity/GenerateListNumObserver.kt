package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

//订阅者:生成题号相关信息
class GenerateListNumObserver(private val activity: AnswerQuestionActivity) : SingleObserver<Long> {
    override fun onSubscribe(d: Disposable) {
        OmasStub.omasVoid(254,this,d);
    }
    override fun onSuccess(haveViewCountAdd: Long) {
        OmasStub.omasVoid(255,this,haveViewCountAdd);
    }
    override fun onError(e: Throwable) {
        OmasStub.omasVoid(253,this,e);
    }
}
