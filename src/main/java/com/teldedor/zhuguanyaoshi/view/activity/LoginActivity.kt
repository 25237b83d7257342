/*
 * Runs the phone-and-password login screen: the button hides the keyboard, checks the fields and
 * the agreement flag, then sends the request with a LoginActivityDoLoginClosure, whose success
 * path stores the session and calls gotoPage. The flag is written only by
 * LoginActivityInitDataClosure when the checkbox changes.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.databinding.ActivityLoginBinding
import com.teldedor.zhuguanyaoshi.network.HttpManager
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Starts false, so doLogin rejects every attempt until the box is ticked.
     */
    internal var isAgreeUserAgreement = false

    override fun initData() {
        initTitleBar("登录", true, false, "注册")
        binding.btnLogin.setOnClickListener(this)
        binding.includeUserAgreementLogin.cbUserAgreement.setOnCheckedChangeListener(LoginActivityInitDataClosure(this))
    }

    override fun setLayoutViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    public override fun doClickTitleBarEndTitle() {
        // 前往注册页面
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    companion object {

        fun skipToLoginActivityPage(c: Context) {
            c.startActivity(Intent(c, LoginActivity::class.java))
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.btnLogin -> login()
        }
    }

    /**
     * 登录成功后按登录来源跳转
     */
    fun gotoPage() {
        // 答题页购买提示来的登录：非VIP用户继续前往会员中心
        if (PreferenceUtils.getInstance().loginFlow == "questionLogin") {
            // Cleared before the VIP check so the redirect happens for this one login only.
            PreferenceUtils.getInstance().loginFlow = ""
            if (!PreferenceUtils.getInstance().isVip) {
                MemberCenterActivity.skipToMemberCenterActivityPage(this)
            }
        }
        // Runs on every path, whether or not the member center was opened.
        finish()
    }

    private fun hideKeyboard(context: Activity) {
        val view = context.window.decorView.rootView
        val inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * 执行登录操作
     */
    private fun doLogin() {
        // Only the phone is trimmed; a password made of spaces passes the empty check.
        val phone = binding.etLoginPhone.text.toString().trim()
        val password = binding.etLoginPassword.text.toString()
        // Checks run phone, password, agreement; the first failure toasts and returns without
        // sending a request.
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (password.isEmpty()) {
            toast("请输入密码")
            return
        }
        if (!isAgreeUserAgreement) {
            toast("请阅读并同意《用户协议》和《隐私政策》")
            return
        }
        // The phone also goes to the callback, which saves it as the user name.
        HttpManager.getInstance().doLogin(LoginActivityDoLoginClosure(this, phone), phone, password)
    }

    /**
     * 收起键盘后执行登录
     */
    private fun login() {
        // The keyboard is hidden before validation, so it closes even when a check fails.
        hideKeyboard(this)
        doLogin()
    }

    override fun onBack() {
        finish()
    }
}
