/*
 * Keeps one process-wide registry of login listeners. Callers register with setLoginCallback and
 * remove themselves with destroy, and loginSuccess passes the user data to each listener in
 * registration order. Login state is not held here; isLogin reads it from PreferenceUtils.
 * skipToLoginPage takes its context from a listener that is an Activity or a Fragment and shows an
 * empty AlertDialog.
 */
package com.teldedor.zhuguanyaoshi.view.helper;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.teldedor.zhuguanyaoshi.network.entity.UserBean;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录单例管理类
 */
public class LoginSingleton {

    private final List<ILoginCallback> callbacks = new ArrayList<>();

    private LoginSingleton() {
    }

    // 单例模式
    private static volatile LoginSingleton instance;

    /**
     * Double-checked locking: the volatile field means a thread that sees a non-null instance also
     * sees it fully built, and the second check stops two threads from each creating one.
     */
    public static LoginSingleton getInstance() {
        if (instance == null) {
            synchronized (LoginSingleton.class) {
                if (instance == null) {
                    instance = new LoginSingleton();
                }
            }
        }
        return instance;
    }

    public void setLoginCallback(ILoginCallback listener) {
        if (listener == null) {
            return;
        }
        // contains uses equals, so registering the same listener twice keeps a single entry and it
        // is notified once per loginSuccess.
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    public void loginSuccess(UserBean userBean) {
        // With no listeners registered, the user data is simply dropped.
        if (callbacks.size() == 0) {
            return;
        }
        for (ILoginCallback loginCallback : callbacks) {
            loginCallback.onLoginSuccess(userBean);
        }
    }

    /**
     * 获取当前是否登录
     */
    public boolean isLogin() {
        return PreferenceUtils.getInstance().isLogin();
    }

    /**
     * 取消监听
     */
    public void destroy(ILoginCallback listener) {
        callbacks.remove(listener);
    }

    public void skipToLoginPage(ILoginCallback listener) {
        Context context = null;
        if (listener instanceof Activity) {
            context = (Activity) listener;
        } else if (listener instanceof Fragment) {
            // requireContext throws IllegalStateException when the fragment is not attached.
            context = ((Fragment) listener).requireContext();
        }
        AlertDialog loginAlertDialog = new AlertDialog.Builder(context).create();
        loginAlertDialog.show();
    }
}
