package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.databinding.ActivityContactServiceBinding
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

/**
 * 联系客服页面。
 */
class ContactServiceActivity: BaseActivity() {
    internal lateinit var binding: ActivityContactServiceBinding;

    override fun setLayoutViewBinding(): ActivityContactServiceBinding {
        binding = ActivityContactServiceBinding.inflate(layoutInflater)
        return binding
    }

    override fun initData() {
        // 初始化标题头。
        initTitleBar("联系客服")

        // 获取联系客服信息。
        CommonInfoImpl.contactServiceInfo(this, ContactServiceActivityInitDataClosure(this))
    }

    override fun onBack() {
        finish()
    }
}
