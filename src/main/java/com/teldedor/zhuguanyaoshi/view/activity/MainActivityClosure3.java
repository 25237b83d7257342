package com.teldedor.zhuguanyaoshi.view.activity;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;

import java.util.List;

class MainActivityClosure3 extends BaseObserver {
    final MainActivity activity;

    MainActivityClosure3(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        OmasStub.omasVoid(0, new Object[]{this, e});
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        OmasStub.omasVoid(1, new Object[]{this, o});
    }

    public void onSuccess(final List data) {
        OmasStub.omasVoid(2, new Object[]{this, data});
    }
}
