/*
 * Applies WebVIewSetting to the page's WebView, loads the URI extra into it, and lets Back step
 * through the page history before it leaves the screen.
 */
package com.zallero.findmee.common.activity;

import android.webkit.WebView;

import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.base.WebVIewSetting;
import com.zallero.findmee.R;

/**
 * A web page in the app: the "URI" extra, titled with the "title" extra.
 */
public class WebActivity extends MichatBaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected String getBarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        // webView is set only here, and onBackPressed dereferences it, so initView must have run
        // before Back is handled.
        webView = findViewById(R.id.web_webview);
        new WebVIewSetting(webView).setWebviewSetting();
        webView.loadUrl(getIntent().getStringExtra("URI"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
