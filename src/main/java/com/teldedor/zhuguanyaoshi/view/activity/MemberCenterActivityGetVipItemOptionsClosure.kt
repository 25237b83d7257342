/*
 * Feeds the VIP plan response into MemberCenterActivity.setVipOptions; on failure it only toasts
 * the message and leaves existing rows untouched.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException
import com.teldedor.zhuguanyaoshi.utils.toast

class MemberCenterActivityGetVipItemOptionsClosure(private val memberCenterActivity: MemberCenterActivity) :
    BaseObserver<BaseBean<CommonBean>>() {

    public override fun onSuccess(data: BaseBean<CommonBean>) {
        // Missing data or a missing list becomes an empty list, which clears every row.
        memberCenterActivity.setVipOptions(data.data?.vipList ?: emptyList())
    }

    public override fun onFail(e: HandleHttpException.ResponseException) {
        toast(e.msg)
    }
}
