package com.teldedor.zhuguanyaoshi.view.activity;

import androidx.viewbinding.ViewBinding;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.databinding.ActivityWebViewBinding;
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    public static final String KEY_WEB_VIEW_URL = "webViewUrl";
    public static final String KEY_WEB_VIEW_TITLE = "webViewTitle";

    @Override
    public ViewBinding setLayoutViewBinding() {
        return (ViewBinding) OmasStub.omasObject(135, new Object[]{this});
    }

    public ActivityWebViewBinding setLayoutViewBinding_2() {
        return (ActivityWebViewBinding) OmasStub.omasObject(136, new Object[]{this});
    }

    @Override
    public void initData() {
        OmasStub.omasVoid(133, new Object[]{this});
    }

    @Override
    public void onBack() {
        OmasStub.omasVoid(134, new Object[]{this});
    }
}
