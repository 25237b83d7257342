/*
 * Observer for the question-bank update check. It compares the server's update time with the local
 * version record and asks MainActivity to show the update prompt when they differ.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.text.TextUtils;

import com.teldedor.zhuguanyaoshi.database.question.room.dao.AppDataBaseDao;
import com.teldedor.zhuguanyaoshi.entity.AppBean;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;

class MainActivityClosure8 extends BaseObserver {
    final MainActivity activity;

    MainActivityClosure8(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        // Only logs; no prompt is shown.
        LogUtils.logInfo("题库更新检查失败：" + e.getMsg());
    }

    public void onSuccess(final BaseBean data) {
        // 服务器题库版本与本地不同时提示更新
        CommonBean commonBean = (CommonBean) data.getData();
        AppBean appBean = AppDataBaseDao.getInstance().getLocalAppVersion(MainActivity.databaseOf(activity));
        // No server data means no prompt; a missing local record always prompts; otherwise the
        // prompt appears only when the times differ, so times "A" and "A" do nothing while "B" and
        // "A" prompt.
        if (commonBean != null && (appBean == null || !TextUtils.equals(commonBean.getUpdateTime(), appBean.getUpdateTime()))) {
            MainActivity.showUpdateQuestionBankDialog(activity, commonBean);
        }
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        // Casts the raw result to BaseBean before the typed handling.
        onSuccess((BaseBean) o);
    }
}
