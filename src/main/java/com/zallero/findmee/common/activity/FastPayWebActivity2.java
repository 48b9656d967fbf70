package com.zallero.findmee.common.activity;

import android.webkit.WebView;

import com.dorrovel.meimi.common.base.WebVIewSetting;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.zallero.findmee.R;

/**
 * A web page (extra "URI") under a title bar (extra "title"): quick pay, verification.
 */
public class FastPayWebActivity2 extends MichatBaseActivity {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fast_pay_web;
    }

    @Override
    protected String getBarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.fast_pay_webview);
        new WebVIewSetting(webView).setWebviewSetting();
        webView.loadUrl(getIntent().getStringExtra("URI"));
    }
}
