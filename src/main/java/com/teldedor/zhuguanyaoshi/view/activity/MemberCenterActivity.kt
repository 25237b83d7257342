package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Context
import com.teldedor.zhuguanyaoshi.databinding.ActivityMemberCenterBinding
import com.teldedor.zhuguanyaoshi.network.entity.VipBean
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class MemberCenterActivity : BaseActivity() {

    internal var defaultVipMonth = 0

    internal var defaultPrice: String = ""

    internal var defaultOptionId: String? = null

    override fun initData() {
    }

    override fun setLayoutViewBinding(): ActivityMemberCenterBinding {
        return ActivityMemberCenterBinding.inflate(layoutInflater)
    }

    internal fun setVipOptions(vips: List<VipBean>) {

    }

    internal fun generateOrder() {

    }

    /**
     * 未登录成功
     */
    internal fun showNoLoginDialog() {

    }

    override fun onBack() {
    }

    companion object {

        fun skipToMemberCenterActivityPage(c: Context) {

        }

    }

    private fun getVipItemOptions() {

    }

    private fun skipToWaitToPaymentOrderPage(orderJsonString: String) {

    }
}
