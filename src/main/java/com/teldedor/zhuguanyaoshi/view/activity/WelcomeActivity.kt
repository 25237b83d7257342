package com.teldedor.zhuguanyaoshi.view.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.common.utils.Utils
import com.teldedor.zhuguanyaoshi.common.widgets.dialog.CommonTitleDialogView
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
        // Skip goes straight to skipToMainPage. startTrip is routed through onClick.
        viewBinding.skip.setOnClickListener(WelcomeActivityInitDataClosure5(this))
        viewBinding.startTrip.setOnClickListener(WelcomeActivityInitDataClosure6(this))
        val view = CommonTitleDialogView(this)
        view.showDelete()
        // 协议内容，书名号中的文字可点击查看
        val message = SpannableStringBuilder("感谢您使用主管药师题库！在使用前请您仔细阅读")
        // Each title carries its own ClickableSpan. SPAN_EXCLUSIVE_EXCLUSIVE keeps the text
        // appended later from joining the span.
        message.append("《用户协议》", WelcomeActivityInitDataClosure(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.append("、")
        message.append("《隐私授权》", WelcomeActivityInitDataClosure2(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.append("、")
        message.append("《儿童账号说明》", WelcomeActivityInitDataClosure3(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.append("和")
        message.append("《隐私声明》", WelcomeActivityInitDataClosure4(this), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.append("。点击“同意”即表示您已阅读并同意以上内容。")
        view.setMessage(message).setListener(WelcomeActivityInitDataClosure7(this))
        // The dialog cannot be cancelled, so the prompt stays until the user acts. It is kept in a
        // field so the main-page jump can dismiss it.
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
        // isFastClick drops repeated taps so MainActivity is not started twice.
        if (!Utils.isFastClick()) {
            runOnUiThread(WelcomeActivitySkipToMainPageClosure(this))
        }
    }

    /**
     * Ids other than startTrip fall back to the base activity's handling.
     */
    override fun onClick(v: View) {
        // 开始使用
        if (v.id == R.id.startTrip) skipToMainPage() else super.onClick(v)
    }

    override fun setLayoutViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }
}
