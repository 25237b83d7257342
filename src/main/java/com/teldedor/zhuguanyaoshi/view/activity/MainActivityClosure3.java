/*
 * Observer for the first-level subject list queried in MainActivity.initDefaultKeMu. It picks the
 * default first-level code and the current second-level subject, preferring the subject code
 * cached in preferences, and writes both back into the activity.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.text.TextUtils;

import com.teldedor.zhuguanyaoshi.database.question.room.dao.KeMuDataBaseDao;
import com.teldedor.zhuguanyaoshi.entity.KeMuBean;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;

import java.util.List;

class MainActivityClosure3 extends BaseObserver {
    final MainActivity activity;

    MainActivityClosure3(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onFail(final HandleHttpException.ResponseException e) {
        // Only logs the failure; the current subject stays null.
        LogUtils.logInfo("科目查询失败：" + e.getMsg());
    }

    @Override // com.teldedor.zhuguanyaoshi.network.base.BaseObserver
    public void onSuccess(final Object o) {
        onSuccess((List) o);
    }

    /**
     * The first second-level subject seen becomes current because current is still null; any later
     * subject whose code equals the cached code overwrites it, so the last match wins. Example:
     * firsts X [a, b] and Y [c] with cached code c give a, then c, and the default first becomes
     * Y.
     */
    public void onSuccess(final List data) {
        // 在一级科目下查找上次选择的二级科目，没有则默认第一个
        String cacheKeMuCode = PreferenceUtils.getInstance().getCacheKeMuCode();
        for (Object first : data) {
            String firstTypeCode = ((KeMuBean) first).getTypeCode();
            for (KeMuBean second : KeMuDataBaseDao.getInstance().queryKeMuSecondCategory(MainActivity.databaseOf(activity), firstTypeCode)) {
                if (MainActivity.currentSecondKeMuOf(activity) == null || TextUtils.equals(second.getTypeCode(), cacheKeMuCode)) {
                    MainActivity.setDefaultFirstKeMuTypeCode(activity, firstTypeCode);
                    MainActivity.setCurrentSecondKeMu(activity, second);
                }
            }
        }
    }
}
