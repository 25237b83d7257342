package com.teldedor.zhuguanyaoshi.view.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.omes.scorpion.OmasStub;

class MainActivityClosure9 extends Handler {
    final String fileName;
    final String filePath;
    final ProgressBar pbDownload;
    final MainActivity activity;
    final TextView tvDownloadNum;

    MainActivityClosure9(final MainActivity activity, final ProgressBar pbDownload, final TextView tvDownloadNum, final String filePath, final String fileName) {
        super();
        this.activity = activity;
        this.pbDownload = pbDownload;
        this.tvDownloadNum = tvDownloadNum;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void handleMessage(final Message msg) {
        OmasStub.omasVoid(581, new Object[]{this, msg});
    }
}
