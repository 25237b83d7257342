package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.common.utils.Utils
import com.teldedor.zhuguanyaoshi.common.widgets.dialog.CommonTtileDialogView
import com.teldedor.zhuguanyaoshi.common.widgets.dialog.CustomDialog
import com.teldedor.zhuguanyaoshi.databinding.ActivityWelcomeBinding
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

/**
 * 首页界面
 */
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    /**
     * 用户展示第一次展示的提示信息
     */
    internal var dialog: CustomDialog? = null

    override fun initData() {
        viewBinding.skip.setOnClickListener(WelcomeActivityInitDataClosure5(this))
        viewBinding.startTrip.setOnClickListener(WelcomeActivityInitDataClosure6(this))
        val view = CommonTtileDialogView(this)
        view.showDelete()
        dialog = CustomDialog.Builder(this)
                .setContentView(view)
                .setCancel(false)
                .setWidth(0.9f)
                .create()
        dialog!!.show()
    }

    /**
     * 在主线程跳转到主页面
     */
    internal fun skipToMainPage() {
        if (!Utils.isFastClick()) {
            runOnUiThread(WelcomeActivitySkipToMainPageClosure(this))
        }
    }

    override fun setLayoutViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }
}
