/*
 * Downloads the question bank file on a background thread, writes it to filePath/fileName, and
 * reports to the handler through three message codes that MainActivityClosure9 handles.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.os.Handler;

import com.teldedor.zhuguanyaoshi.network.entity.CommonBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class MainActivityClosure10 implements Runnable {
    /**
     * Message codes the handler matches on msg.what; progress messages carry the percentage in
     * arg1.
     */
    static final int MSG_PROGRESS = 1;
    static final int MSG_FINISH = 2;
    static final int MSG_FAIL = 3;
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
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(data.getDownloadUrl()).openConnection();
            // getContentLength gives -1 when the server sends no length, and progress is then
            // reported as 0.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(filePath, fileName))) {
                byte[] buffer = new byte[8192];
                long sum = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    sum += len;
                    // 下载进度
                    handler.obtainMessage(MSG_PROGRESS, total > 0 ? (int) (sum * 100 / total) : 0, 0).sendToTarget();
                }
            }
            // Sent only after try-with-resources has closed both streams, so the file is complete
            // on disk when the handler reads it.
            handler.sendEmptyMessage(MSG_FINISH);
        } catch (IOException e) {
            // Any I/O failure, whether connecting, reading or writing, ends in MSG_FAIL.
            handler.sendEmptyMessage(MSG_FAIL);
        }
    }
}
