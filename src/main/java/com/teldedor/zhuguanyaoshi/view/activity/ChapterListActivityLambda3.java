package com.teldedor.zhuguanyaoshi.view.activity;

import com.omes.scorpion.OmasStub;

import io.reactivex.rxjava3.functions.Consumer;

public final class ChapterListActivityLambda3 implements Consumer {
    public final ChapterListActivity activity;
    public final String code;

    public ChapterListActivityLambda3(ChapterListActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void accept(Object obj) {
        OmasStub.omasVoid(637, new Object[]{this, obj});
    }
}
