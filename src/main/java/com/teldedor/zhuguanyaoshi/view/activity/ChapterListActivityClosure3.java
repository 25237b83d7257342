package com.teldedor.zhuguanyaoshi.view.activity;

import com.omes.scorpion.OmasStub;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

class ChapterListActivityClosure3 implements CompletableObserver {
    final ChapterListActivity outer;

    ChapterListActivityClosure3(final ChapterListActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        OmasStub.omasVoid(733, new Object[]{this, d});
    }

    @Override
    public void onComplete() {
        OmasStub.omasVoid(731, new Object[]{this});
    }

    @Override
    public void onError(Throwable e) {
        OmasStub.omasVoid(732, new Object[]{this, e});
    }
}
