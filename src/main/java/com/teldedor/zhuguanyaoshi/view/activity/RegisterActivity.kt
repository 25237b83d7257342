package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.teldedor.zhuguanyaoshi.MyApplication
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.common.utils.EncryptUtil
import com.teldedor.zhuguanyaoshi.common.utils.StringUtil
import com.teldedor.zhuguanyaoshi.common.utils.Utils
import com.teldedor.zhuguanyaoshi.databinding.ActivityRegisterBinding
import com.teldedor.zhuguanyaoshi.network.HttpManager
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

/**
 * 用户注册页面
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    /**
     * 是否同意用户服务协议
     */
    internal var isAgreeUserAgreement = false

    override fun initData() {
        viewBinding.back.setOnClickListener(this)
        viewBinding.getVerificationCode.setOnClickListener(this)
        viewBinding.registerBtn.setOnClickListener(this)
        viewBinding.read.setOnCheckedChangeListener(RegisterActivityInitDataClosure(this))
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.back -> onBack()
            R.id.register_btn -> register()
        }
    }

    override fun onBack() = startActivity<LoginActivity>()

    /**
     * 执行注册操作
     */
    private fun doRegister() {
        if (viewBinding.priceTotal.text.toString().isEmpty()) {
            Utils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.register_email_login_tips1))
            return
        }
        if (viewBinding.getVerificationCodeText.text.toString().isEmpty()) {
            Utils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.register_email_login_tips2))
            return
        }
        if (viewBinding.password.text.toString().isEmpty()) {
            Utils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.register_email_login_tips3))
            return
        }
        if (viewBinding.passwordAgain.text.toString().isEmpty()) {
            Utils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.register_email_login_tips4))
            return
        }
        if (viewBinding.passwordAgain.text.toString() != viewBinding.password.text.toString()) {
            Utils.showToast(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.register_email_login_tips5))
            return
        }
        // 密钥
        val spAesKey = StringUtil.getRandomString(16)
        val param = hashMapOf<String?, Any?>().also {
            // 邮箱
            it["email"] = viewBinding.priceTotal.text.toString()
            // 密码
            it["password"] = EncryptUtil.aesEncrypt(viewBinding.password.text.toString(), spAesKey)
            // 验证码
            it["captcha"] = viewBinding.getVerificationCodeText.text.toString()
            // 客户端类型
            it["clientType"] = "android"
            // 密钥
            it["key"] = EncryptUtil.rsaEncrypt(spAesKey)
        }
        HttpManager.getInstance().doRegister(RegisterActivityDoRegisterClosure(this), param, "RegisterActivity_doRegister")
    }

    private fun hideKeyboard(context: Activity) {
        val view = context.window.decorView.rootView
        val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * 收起键盘后执行注册
     */
    private fun register() {
        hideKeyboard(this)
        doRegister()
    }

    override fun setLayoutViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }
}
