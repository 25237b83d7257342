/*
 * Handles the result of the visitor login started by MainActivity. On success, the server's
 * UserBean supplies the user id and token, which are stored in PreferenceUtils for later requests
 * to read. On failure, only a log line is written and nothing is stored.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.UserBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;

class MainActivityDoVisitorLoginClosure extends BaseObserver {
    final MainActivity activity;

    MainActivityDoVisitorLoginClosure(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        LogUtils.logInfo("游客登录失败：" + e.getMsg());
    }

    public void onSuccess(final BaseBean data) {
        // 保存游客身份
        UserBean userBean = (UserBean) data.getData();
        PreferenceUtils.getInstance().setUserId(userBean.getUserId());
        PreferenceUtils.getInstance().setLoginToken(userBean.getToken());
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        onSuccess((BaseBean) o);
    }
}
