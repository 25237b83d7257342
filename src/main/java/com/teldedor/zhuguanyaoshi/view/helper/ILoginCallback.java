/*
 * Callback for a finished login, given the logged-in user's UserBean.
 */
package com.teldedor.zhuguanyaoshi.view.helper;

import com.teldedor.zhuguanyaoshi.network.entity.UserBean;

/**
 * 登录成功回调
 */
public interface ILoginCallback {
    void onLoginSuccess(UserBean userBean);
}
