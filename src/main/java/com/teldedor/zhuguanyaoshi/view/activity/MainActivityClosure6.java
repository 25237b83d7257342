/*
 * Observer for the user-info request. On success it stores the user name, VIP flag and VIP due
 * date in preferences; on failure it only logs, leaving the stored values as they were.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.UserBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;

class MainActivityClosure6 extends BaseObserver {
    final MainActivity activity;

    MainActivityClosure6(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        LogUtils.logInfo("用户信息获取失败：" + e.getMsg());
    }

    public void onSuccess(final BaseBean data) {
        // 刷新用户信息与会员状态
        UserBean userBean = (UserBean) data.getData();
        PreferenceUtils.getInstance().setUserName(userBean.getUserName());
        PreferenceUtils.getInstance().setVip(userBean.isVip());
        PreferenceUtils.getInstance().setVipDueDateStr(userBean.getVipDueDate());
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        // Casts the raw result to BaseBean and routes it to the typed overload.
        onSuccess((BaseBean) o);
    }
}
