/*
 * Shows a title bar and asks HttpManager for contact details.
 * ContactServiceActivityInitDataClosure fills the text view when the reply arrives, and back
 * simply finishes the page.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.databinding.ActivityContactServiceBinding
import com.teldedor.zhuguanyaoshi.network.HttpManager
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

/**
 * 联系客服页面。
 */
class ContactServiceActivity: BaseActivity<ActivityContactServiceBinding>() {

    override fun setLayoutViewBinding(): ActivityContactServiceBinding {
        binding = ActivityContactServiceBinding.inflate(layoutInflater)
        return binding
    }

    override fun initData() {
        // 初始化标题头。
        initTitleBar("联系客服", true, true)

        // 获取联系客服信息。
        HttpManager.getInstance().getContactInfo(ContactServiceActivityInitDataClosure(this))
    }

    override fun onBack() {
        finish()
    }
}
