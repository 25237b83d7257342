package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.content.Context
import android.view.View
import com.teldedor.zhuguanyaoshi.databinding.ActivityLoginBinding
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity

class LoginActivity : BaseActivity() {

    internal var isAgreeUserAgreement = false

    override fun initData() {
    }

    override fun setLayoutViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    public override fun doClickTitleBarEndTitle() {

    }

    companion object {

        fun skipToLoginActivityPage(c: Context) {

        }

    }

    override fun onClick(v: View) {

    }

    fun gotoPage() {

    }

    private fun hideKeyboard(context: Activity) {

    }

    private fun doLogin() {

    }

    private fun login() {

    }

    override fun onBack() {
    }
}
