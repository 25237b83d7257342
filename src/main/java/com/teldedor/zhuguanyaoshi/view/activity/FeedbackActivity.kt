/*
 * Feedback form. The upload button reads the two text fields when tapped and sends them through
 * DataManager, and the server's reply or error appears as a short toast. The form stays open
 * afterwards.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.annotation.SuppressLint
import com.blankj.utilcode.util.LogUtils
import com.teldedor.zhuguanyaoshi.databinding.ActivityFeedbackBinding
import com.teldedor.zhuguanyaoshi.network.DataManager
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    override fun setLayoutViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        initTitleBar("意见反馈", true, true)
        viewBinding.btnUpload.setOnClickListener(FeedbackActivityInitDataClosure(this))
    }

    /**
     * 返回键处理
     */
    override fun onBack() {
        finish()
    }

    @SuppressLint("CheckResult")
    internal fun submitFeedback() {
        LogUtils.d("submitFeedback---")
        // Both fields are read at tap time and sent as typed, empty text included. No check runs
        // before the request.
        DataManager.instance.submitFeedback(viewBinding.edChapterId.text.toString(), viewBinding.etContent.text.toString())
            .subscribe(FeedbackActivitySubmitFeedbackClosure(this))
    }
}
