/*
 * Saves the VIP state from the user-info reply into PreferenceUtils when the payment page loads
 * the user's info. A null due date is stored as an empty string, so the saved due date is never
 * null. A failed request only shows a toast and leaves the stored values as they were.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.QuestionApplication
import com.teldedor.zhuguanyaoshi.common.utils.Utils
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils

class WaitToPaymentOrderActivityLoadUserInfoClosure : BaseObserver<BaseBean<UserBean>>() {
    override fun onSuccess(data: BaseBean<UserBean>) {
        val userBean = data.data
        // 保存用户信息
        PreferenceUtils.getInstance().vip = userBean.isVip
        PreferenceUtils.getInstance().vipDueDateStr = userBean.vipDueDate ?: ""
    }

    override fun onFail(e: HandleHttpException.ResponseException) {
        Utils.showToast(QuestionApplication.getInstance(), e.message)
    }
}
