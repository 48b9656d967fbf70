package com.dorrovel.meimi.common.base;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The settings every in-app web page uses: scripts and DOM storage on, pages fitted to the
 * width, links kept inside the view.
 */
public class WebVIewSetting {

    private final WebView webView;

    public WebVIewSetting(WebView webView) {
        this.webView = webView;
    }

    public void setWebviewSetting() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
