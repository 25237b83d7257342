package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Context
import com.teldedor.zhuguanyaoshi.QuestionApplication

/**
 * 应用的全局 context（页面中以 MyApplication.getInstance() 取用）
 */
internal fun QuestionApplication.Companion.getInstance(): Context = QuestionApplication.globalContext
