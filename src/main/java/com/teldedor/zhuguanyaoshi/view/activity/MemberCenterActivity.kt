/*
 * Shows VIP plans and turns a chosen plan into a payment order. initData requests the plans,
 * setVipOptions builds one row per plan, and each row's listener records its month, price and id
 * in the fields here. The confirm button checks login, then generateOrder creates the order
 * through OrderHelper. The result comes back as JSON to skipToWaitToPaymentOrderPage, which opens
 * the payment page through the result launcher.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.constant.Constant
import com.teldedor.zhuguanyaoshi.databinding.ActivityMemberCenterBinding
import com.teldedor.zhuguanyaoshi.network.HttpManager
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean
import com.teldedor.zhuguanyaoshi.network.entity.VipBean
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import com.teldedor.zhuguanyaoshi.view.helper.OrderHelper
import top.androidman.SuperConstraintLayout

class MemberCenterActivity : BaseActivity<ActivityMemberCenterBinding>() {

    internal var defaultVipMonth = 0

    internal var defaultPrice: String = ""

    /**
     * Null until a row is tapped; generateOrder refuses to create an order while it stays null.
     */
    internal var defaultOptionId: String? = null

    // 支付页面返回后关闭会员中心
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a property so it exists before the activity starts; only this result code
        // closes the member center, and any other leaves it open.
        if (it.resultCode == Constant.WAITTOPAIDORDER_REQUEST_CODE) {
            finish()
        }
    }

    override fun initData() {
        initTitleBar("会员中心", true, true)
        binding.btnSureMemberCenter.setOnClickListener(MemberCenterActivityInitDataClosure(this))
        getVipItemOptions()
    }

    override fun setLayoutViewBinding(): ActivityMemberCenterBinding {
        return ActivityMemberCenterBinding.inflate(layoutInflater)
    }

    internal fun setVipOptions(vips: List<VipBean>) {
        // Clearing first means a repeated load replaces the rows instead of adding duplicates.
        binding.llMemberCenterContainer.removeAllViews()
        vips.forEach { vipBean ->
            val itemView = layoutInflater.inflate(R.layout.item_member_center_vip_option, binding.llMemberCenterContainer, false) as SuperConstraintLayout
            val tvTime = itemView.findViewById<TextView>(R.id.tvItemVipOptionTime)!!
            val tvPrice = itemView.findViewById<TextView>(R.id.tvItemVipOptionPrice)!!
            // A null title falls back to the month count, e.g. month 3 gives 3个月.
            tvTime.text = vipBean.title ?: "${vipBean.month}个月"
            tvPrice.text = "￥${vipBean.price}"
            // Each row gets its own listener holding its views and plan.
            itemView.setOnClickListener(MemberCenterActivitySetVipOptionsInlinedForEachLambda1(itemView, tvTime, tvPrice, vipBean, this))
            binding.llMemberCenterContainer.addView(itemView)
        }
    }

    internal fun generateOrder() {
        if (defaultOptionId == null) {
            toast("请选择会员套餐")
            return
        }
        OrderHelper.create(this, MemberCenterActivityGenerateOrderClosure(this), defaultOptionId)
    }

    /**
     * 未登录成功
     */
    internal fun showNoLoginDialog() {
        AlertDialog.Builder(this)
            .setTitle("您未登录，前往【登录】页面进行登录")
            .setNegativeButton("取消", MemberCenterActivityShowNoLoginDialogClosure)
            .setPositiveButton("登录/注册", MemberCenterActivityShowNoLoginDialogClosure2(this))
            .create()
            .show()
    }

    override fun onBack() {
        finish()
    }

    companion object {

        fun skipToMemberCenterActivityPage(c: Context) {
            c.startActivity(Intent(c, MemberCenterActivity::class.java))
        }

    }

    private fun getVipItemOptions() {
        HttpManager.getInstance().getVipOptions(MemberCenterActivityGetVipItemOptionsClosure(this))
    }

    internal fun skipToWaitToPaymentOrderPage(orderJsonString: String) {
        // Parsed back from JSON; passing the launcher routes the payment page's result to the
        // callback above.
        val order = Gson().fromJson(orderJsonString, OrderBean::class.java)
        WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(activityResultLauncher, this, order.type, order)
    }
}
