/*
 * Shows a page in a WebView using the URL and title passed as intent extras. When the URL is
 * missing, it shows a dialog instead of loading anything, and back navigation walks the page
 * history before closing the activity.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.teldedor.zhuguanyaoshi.databinding.ActivityWebViewBinding;
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys that callers use to pass the page address and title.
     */
    public static final String KEY_WEB_VIEW_URL = "webViewUrl";
    public static final String KEY_WEB_VIEW_TITLE = "webViewTitle";

    @Override
    public ActivityWebViewBinding setLayoutViewBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(KEY_WEB_VIEW_URL);
        String title = getIntent().getStringExtra(KEY_WEB_VIEW_TITLE);
        // A missing title becomes an empty string before it is passed to the title bar.
        initTitleBar(title == null ? "" : title, true, true);
        WebView webView = ((ActivityWebViewBinding) getBinding()).webView;
        // Enables JavaScript and DOM storage for pages that need them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接仍在当前页面打开
        webView.setWebViewClient(new WebViewClient());
        // Covers both a missing extra (null) and an empty string; in either case nothing is
        // loaded.
        if (TextUtils.isEmpty(url)) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("页面地址为空，无法打开")
                    .setPositiveButton("返回", new WebViewActivityInitDataClosure(this))
                    .setNegativeButton("取消", new WebViewActivityInitDataClosure2(this))
                    .create()
                    .show();
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBack() {
        WebView webView = ((ActivityWebViewBinding) getBinding()).webView;
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
