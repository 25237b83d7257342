/*
 * Registers a new account from a phone number, a password typed twice and an agreement checkbox.
 * The register button calls register(), which hides the soft keyboard and then runs doRegister().
 * doRegister() checks the fields in a fixed order, and the first failing check shows a toast and
 * stops, so each tap gives at most one message. RegisterActivityInitDataClosure writes the
 * agreement flag whenever the checkbox changes. The server's reply goes to
 * RegisterActivityDoRegisterClosure, which closes this screen on success.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.teldedor.zhuguanyaoshi.QuestionApplication
import com.teldedor.zhuguanyaoshi.R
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

    /**
     * The base activity calls this for setup. It sends register-button taps to onClick and lets
     * the checkbox listener keep isAgreeUserAgreement equal to the box's checked state.
     */
    override fun initData() {
        initTitleBar("注册", true, false)
        viewBinding.btnRegister.setOnClickListener(this)
        viewBinding.includeUserAgreementRegister.cbUserAgreement.setOnCheckedChangeListener(RegisterActivityInitDataClosure(this))
    }

    /**
     * Ids other than the back arrow and the register button fall through and do nothing.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.ivTitleBarBack -> onBack()
            R.id.btnRegister -> register()
        }
    }

    override fun onBack() = finish()

    /**
     * 执行注册操作
     */
    private fun doRegister() {
        // The checks run in this order: phone, password, confirmation, match, agreement. For
        // example, an empty phone with both passwords filled shows only the phone message.
        if (viewBinding.etRegisterPhone.text.toString().isEmpty()) {
            Utils.showToast(QuestionApplication.getInstance(), QuestionApplication.getInstance().getString(R.string.register_email_login_tips1))
            return
        }
        if (viewBinding.etRegisterPassword.text.toString().isEmpty()) {
            Utils.showToast(QuestionApplication.getInstance(), QuestionApplication.getInstance().getString(R.string.register_email_login_tips3))
            return
        }
        if (viewBinding.etRegisterSurePassword.text.toString().isEmpty()) {
            Utils.showToast(QuestionApplication.getInstance(), QuestionApplication.getInstance().getString(R.string.register_email_login_tips4))
            return
        }
        // The texts are compared exactly, so a trailing space in only one field counts as a
        // mismatch.
        if (viewBinding.etRegisterSurePassword.text.toString() != viewBinding.etRegisterPassword.text.toString()) {
            Utils.showToast(QuestionApplication.getInstance(), QuestionApplication.getInstance().getString(R.string.register_email_login_tips5))
            return
        }
        if (!isAgreeUserAgreement) {
            Utils.showToast(QuestionApplication.getInstance(), "请阅读并同意《用户协议》和《隐私政策》")
            return
        }
        // The request body has exactly three keys: the phone, the first password field and a fixed
        // client type.
        val param = hashMapOf<String?, Any?>().also {
            // 手机号
            it["phone"] = viewBinding.etRegisterPhone.text.toString()
            // 密码
            it["password"] = viewBinding.etRegisterPassword.text.toString()
            // 客户端类型
            it["clientType"] = "android"
        }
        HttpManager.getInstance().doRegister(RegisterActivityDoRegisterClosure(this), param, "RegisterActivity_doRegister")
    }

    /**
     * Hides the soft keyboard through the window's root view token, then clears focus from that
     * root view.
     */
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
        // The keyboard is hidden before validation, so it goes away even when a check then fails.
        hideKeyboard(this)
        doRegister()
    }

    override fun setLayoutViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }
}
