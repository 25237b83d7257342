/*
 * Sets up process-wide state when the app starts. It stores the Application as a shared context,
 * initialises the question database through DatabaseHelper, gives each of the two network helpers
 * its own QuestionBankRequestInfo, and registers the app with the WeChat SDK.
 */
package com.teldedor.zhuguanyaoshi

import android.app.Application
import android.content.Context
import com.teldedor.zhuguanyaoshi.database.question.DatabaseHelper
import com.teldedor.zhuguanyaoshi.network.CommonNetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.QuestionBankRequestInfo
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class QuestionApplication : Application() {

    companion object {
        /**
         * Assigned only in onCreate; because it is lateinit, reading it before
         * Application.onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var globalContext: Context

        fun getInstance(): Context = globalContext
    }

    override fun onCreate() {
        super.onCreate()
        // 持有全局context对象
        globalContext = this
        // 初始化题库数据库
        DatabaseHelper.initDataBase(globalContext)

        CommonNetworkRequestUtils.init(QuestionBankRequestInfo())
        NetworkRequestUtils.init(QuestionBankRequestInfo())

        // 微信sdk
        WXAPIFactory.createWXAPI(this, null,false).registerApp("YOUR_WECHAT_APP_ID")
    }
}
