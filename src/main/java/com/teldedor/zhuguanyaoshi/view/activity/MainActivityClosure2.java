package com.teldedor.zhuguanyaoshi.view.activity;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;

class MainActivityClosure2 extends BaseObserver {
    final MainActivity activity;

    MainActivityClosure2(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        OmasStub.omasVoid(570, new Object[]{this, e});
    }

    public void onSuccess(final BaseBean data) {
        OmasStub.omasVoid(571, new Object[]{this, data});
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        OmasStub.omasVoid(572, new Object[]{this, o});
    }
}
