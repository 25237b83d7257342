package com.teldedor.zhuguanyaoshi.view.activity;

import com.omes.scorpion.OmasStub;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChapterListActivityLambda2 implements Consumer {
    public final ChapterListActivity activity;

    public ChapterListActivityLambda2(ChapterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        OmasStub.omasVoid(400, new Object[]{this, obj});
    }
}
