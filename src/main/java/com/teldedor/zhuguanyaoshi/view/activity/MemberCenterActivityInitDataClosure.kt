/*
 * Confirm-button handler that reads the login state at click time: logged-in users go to order
 * creation, and others get the login prompt dialog.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.view.View
import com.teldedor.zhuguanyaoshi.view.helper.LoginSingleton

internal class MemberCenterActivityInitDataClosure(private val memberCenterActivity: MemberCenterActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // 购买会员需要先登录
        if (LoginSingleton.getInstance().isLogin) {
            memberCenterActivity.generateOrder()
        } else {
            memberCenterActivity.showNoLoginDialog()
        }
    }
}
