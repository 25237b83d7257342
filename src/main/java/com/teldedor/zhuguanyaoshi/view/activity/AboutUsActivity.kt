/*
 * Shows the about-us page: initData sets the title bar and requests the content, and
 * AboutUsActivityInitDataClosure writes the response into the bound view.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.databinding.ActivityAboutUsBinding
import com.teldedor.zhuguanyaoshi.network.HttpManager
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    /**
     * 初始化数据
     */
    override fun initData() {
        initTitleBar("关于我们", true, true)
        HttpManager.getInstance().getAboutUs(AboutUsActivityInitDataClosure(this))
    }

    /**
     * 设置 ViewBinding
     */
    override fun setLayoutViewBinding(): ActivityAboutUsBinding {
        // Stored in binding so the response observer can later reach tvAboutUsContent.
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        return binding
    }

    override fun onBack() {
        finish()
    }
}
