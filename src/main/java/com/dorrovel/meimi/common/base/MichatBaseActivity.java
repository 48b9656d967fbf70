/*
 * Gives every screen the same skeleton, which subclasses fill by overriding hooks; only
 * getLayoutResId must be written, and the other hooks are empty or give defaults. It also shares
 * helpers: toasts centred on the screen, one progress dialog made on first use and reused, and
 * status-bar colouring. onDestroy dismisses that dialog before the activity goes, so it is not
 * left showing on a finished window.
 */
package com.dorrovel.meimi.common.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import android.support.v7.app.AppCompatActivity;

import com.dorrovel.meimi.common.widget.MichatTitleBar;
import com.dorrovel.meimi.utils.ToastUtil;

import butterknife.ButterKnife;

/**
 * Base of the other-version screens. onCreate runs the template: beforeCreate, getIntentData,
 * the layout of getLayoutResId (under a title bar when hasTitleBar), the ButterKnife binding,
 * initView, initData. The title bar's back image finishes the screen.
 */
public abstract class MichatBaseActivity extends AppCompatActivity implements MichatTitleBar.TitleBarCall {

    protected MichatTitleBar titleBar;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass can change the window or theme here, before
        // any view exists.
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Read before the layout is built, so getBarTitle and getLayoutResId may depend on the
        // intent's extras.
        getIntentData();
        if (hasTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleBar = new MichatTitleBar(this);
            titleBar.getCenterView().setText(getBarTitle());
            titleBar.setTitleBarCall(this);
            root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflated against root without attaching it, so the layout's own parameters are read;
            // it is then added with height 0 and weight 1 so it fills the space below the title
            // bar.
            View content = getLayoutInflater().inflate(getLayoutResId(), root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(getLayoutResId());
        }
        // Bound after setContentView, so ButterKnife finds views in either layout, and initView
        // and initData can use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void beforeCreate(Bundle savedInstanceState) {
    }

    protected void getIntentData() {
    }

    protected abstract int getLayoutResId();

    protected boolean hasTitleBar() {
        return true;
    }

    protected String getBarTitle() {
        return "";
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public String getResourceString(int id) {
        return getResources().getString(id);
    }

    public void showShortToast(String text) {
        ToastUtil.showShortToastCenter(this, text);
    }

    public void showLoading(String text) {
        // Made on the first call only; later calls just change the message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(text);
        // Not shown while the activity is finishing, since a dialog cannot be shown on a window
        // that is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Colours the status bar; with darkText its icons turn dark for a light colour (API 23+).
     */
    public void setImmersive(int color, boolean darkText) {
        // Status-bar colour needs API 21; on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Sets the decor view's flags to this single value, replacing any others; with
                // darkText false no flag is changed, so an earlier light-status setting stays.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public void left_1_click(boolean flag) {
        // The flag from the title bar is not read, so every back tap finishes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
