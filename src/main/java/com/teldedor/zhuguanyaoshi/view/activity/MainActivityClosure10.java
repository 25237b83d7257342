package com.teldedor.zhuguanyaoshi.view.activity;

import android.os.Handler;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean;

class MainActivityClosure10 implements Runnable {
    final MainActivity activity;
    final CommonBean data;
    final Handler handler;
    final String filePath;
    final String fileName;

    MainActivityClosure10(final MainActivity activity, final CommonBean data, final String filePath, final String fileName, final Handler handler) {
        this.activity = activity;
        this.data = data;
        this.filePath = filePath;
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public void run() {
        OmasStub.omasVoid(719, new Object[]{this});
    }
}
