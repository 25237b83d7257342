package com.teldedor.zhuguanyaoshi.view.activity;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;

class MainActivityClosure8 extends BaseObserver {
    final MainActivity activity;

    MainActivityClosure8(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        OmasStub.omasVoid(682, new Object[]{this, e});
    }

    public void onSuccess(final BaseBean data) {
        OmasStub.omasVoid(683, new Object[]{this, data});
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        OmasStub.omasVoid(684, new Object[]{this, o});
    }
}
