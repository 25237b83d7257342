/*
 * Handler that receives MainActivityClosure10's download messages. It updates the progress bar and
 * percentage text, and when the download finishes it runs the downloaded file as a script against
 * the question database, then recreates the activity so it reloads from the updated data.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.database.SQLException;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldedor.zhuguanyaoshi.database.question.DatabaseHelper;
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils;
import com.teldedor.zhuguanyaoshi.utils.ToastUtilsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;


class MainActivityClosure9 extends Handler {
    final String fileName;
    final String filePath;
    final ProgressBar pbDownload;
    final MainActivity activity;
    final TextView tvDownloadNum;

    MainActivityClosure9(final MainActivity activity, final ProgressBar pbDownload, final TextView tvDownloadNum, final String filePath, final String fileName) {
        // The no-argument Handler constructor binds to the looper of the thread that builds it, so
        // handleMessage runs on the thread that called showDownload.
        super();
        this.activity = activity;
        this.pbDownload = pbDownload;
        this.tvDownloadNum = tvDownloadNum;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == MainActivityClosure10.MSG_PROGRESS) {
            pbDownload.setProgress(msg.arg1);
            // arg1 holds the percentage, for example 25 shows "25%".
            tvDownloadNum.setText(msg.arg1 + "%");
        } else if (msg.what == MainActivityClosure10.MSG_FINISH) {
            // 下载完成：执行新题库脚本，重新加载主页
            try (InputStream in = new FileInputStream(new File(filePath, fileName))) {
                // Reads the finished file and executes it against the question database.
                DatabaseHelper.execScript(DatabaseUtils.getInstance().getDatabase(activity), in);
                ToastUtilsKt.toast("题库更新完成");
                // Recreating the activity runs initData again, which reloads the subjects from the
                // updated database.
                activity.recreate();
            } catch (IOException | SQLException e) {
                // A read or SQL failure leaves the dialog open and shows a failure text.
                tvDownloadNum.setText("题库更新失败");
            }
        } else {
            // Any other code, in practice MSG_FAIL, shows the download-failure text.
            tvDownloadNum.setText("下载失败");
        }
    }
}
