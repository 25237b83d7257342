/*
 * Clickable span in WelcomeActivity's text. A tap opens WebViewActivity with a fixed page address
 * under KEY_NEED_PAGE_URL. updateDrawState replaces the span's default link look (link color and
 * underline) with black, bold, non-underlined text.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.teldedor.zhuguanyaoshi.constant.Constant.KEY_NEED_PAGE_URL

class WelcomeActivityInitDataClosure(private val activity: WelcomeActivity) : ClickableSpan() {
    override fun onClick(view: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra(KEY_NEED_PAGE_URL, "https://h5.app.example/js/rsAppJS/rsh5/userAgreement.html")
        activity.startActivity(intent)
    }

    // 富文本设置
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.BLACK // 设置文本颜色
        ds.isUnderlineText = false //是否显示下划线
        ds.isFakeBoldText = true // 文字加粗
    }
}
