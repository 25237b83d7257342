/*
 * Receives the second-level subject list shown in MainActivity's title. The untyped success value
 * is cast to List and handed to the typed overload, which replaces the contents of the activity's
 * existing list in place, so every holder of that list sees the new subjects. A failure only logs
 * the message.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;

import java.util.List;

class MainActivityGetSecondCategoryKeMuClosure extends BaseObserver {
    final MainActivity activity;

    MainActivityGetSecondCategoryKeMuClosure(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        LogUtils.logInfo("二级科目查询失败：" + e.getMsg());
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        onSuccess((List) o);
    }

    public void onSuccess(final List data) {
        // 主页标题二级科目列表
        MainActivity.secondKeMuListOf(activity).clear();
        MainActivity.secondKeMuListOf(activity).addAll(data);
    }
}
