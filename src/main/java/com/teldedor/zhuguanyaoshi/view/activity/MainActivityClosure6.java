package com.teldedor.zhuguanyaoshi.view.activity;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;

class MainActivityClosure6 extends BaseObserver {
    final MainActivity activity;

    MainActivityClosure6(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        OmasStub.omasVoid(166, new Object[]{this, e});
    }

    public void onSuccess(final BaseBean data) {
        OmasStub.omasVoid(167, new Object[]{this, data});
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        OmasStub.omasVoid(168, new Object[]{this, o});
    }
}
