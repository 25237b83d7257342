package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.databinding.ActivityAboutUsBinding
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class AboutUsActivity : BaseActivity() {

    internal lateinit var binding: ActivityAboutUsBinding

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    /**
     * 设置 ViewBinding
     */
    override fun setLayoutViewBinding(): ActivityAboutUsBinding {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        return binding
    }

    override fun onBack() {
        finish()
    }
}
