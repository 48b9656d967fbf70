/*
 * Shows one of three fixed protocol pages in a WebView, chosen by the "title" extra passed through
 * start: the service agreement, the privacy policy, or the SDK notes for any other title. The
 * first load, and every later navigation to an https URL on the same host, carry extra headers
 * holding the user agent, user id, password and language; links elsewhere load without them. A
 * progress dialog is shown when each page starts and closed when it finishes, and the activity is
 * registered with ActivityCollector for its lifetime.
 */
package com.dorrovel.meimi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.DebugData;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.utils.ActivityCollector;
import com.dorrovel.meimi.utils.LogUtils;
import com.dorrovel.meimi.utils.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class DebugWebActivity extends AppCompatActivity {


    private WebView webView;
    Map<String, String> extraHeaders;
    WebSettings webSettings;
    private String title = "";
    private String apiHost;

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, DebugWebActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_activity_web_layout);
        ActivityCollector.addActivity(this);
        // A placeholder title until the page choice below replaces it; each showTitle call also
        // sets the back button to finish the activity.
        showTitle("意见反馈");
        webView = (WebView) findViewById(R.id.web_view);
        title = getIntent().getStringExtra("title");
        //为这个url增加Header
        extraHeaders = new HashMap<>();
        extraHeaders.put("User-Agent", OkHttpUtils.getUserAgent());
        extraHeaders.put("X-API-PASSWORD", DebugData.USER_PASSWORD);
        extraHeaders.put("X-API-USERID", DebugData.USER_ID);
        extraHeaders.put("language", "cn");

        webSettings = webView.getSettings();

        webSettings.setUserAgentString(OkHttpUtils.getUserAgent());
        // Text zoom is a percentage, so pages render text at 30% of normal size; only the
        // agreement branch below resets it to NORMAL.
        webSettings.setTextZoom(30);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e(url);
                if (isApiUrl(url)) {
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showDialog("页面加载中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissDialog();
            }
        });
        String url;
        // Titles are compared exactly, so any other value, including a differently worded one,
        // falls through to the SDK page.
        if (title.equals("服务协议")) {
            showTitle("服务协议");
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            url = "https://api.service.example/protocol/user_agreement.php";
        } else if (title.equals("隐私政策")) {
            showTitle("隐私政策");
            url = "https://api.service.example/protocol/privacy_policy.php";
        } else {
            showTitle("SDK说明");
            url = "https://api.service.example/protocol/sdk_explain.php";
        }
        // apiHost must be set before the first load, because shouldOverrideUrlLoading consults it
        // through isApiUrl on every navigation that follows.
        apiHost = Uri.parse(url).getHost();
        webView.loadUrl(url, extraHeaders);
    }

    /**
     * Matches only URLs whose scheme is https and whose host equals apiHost, ignoring case. An
     * http link to the same host, an https link to another host, or a URL with no host returns
     * false.
     */
    private boolean isApiUrl(String url) {
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && apiHost != null && apiHost.equalsIgnoreCase(uri.getHost());
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    public void showTitle(String content) {
        ((TextView) findViewById(R.id.title)).setText(content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showDialog(String content) {
        ProgressDialogUtils.showProgressDialog2(this, content);
    }

    public void dismissDialog() {
        ProgressDialogUtils.closeProgressDialog();
    }


}
