/*
 * Base for the app's screens. onCreate sets up the window, inflates the subclass layout, binds
 * views, fixes orientation and creates the HTTP helper, then hands off to initUI. It also
 * registers the screen with ActivityCollector and unregisters it in onDestroy. Helpers cover a
 * shared toast, a progress dialog, Glide image loading, showing and hiding the soft keyboard,
 * coloured text spans and click listeners. The three window flags are read only inside onCreate,
 * so their setters have an effect only if called before super.onCreate.
 */
package com.dorrovel.meimi.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.utils.ActivityCollector;
import com.dorrovel.meimi.utils.ProgressDialogUtils;

public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Static, so one Toast is shared by every screen; a new message replaces the visible text
     * instead of stacking another toast.
     */
    private static Toast toast;

    public Context context;

    private boolean isShowTitle = true;
    private boolean isShowStatusBar = true;
    /**
     * Despite the name, false requests landscape and true (the default) requests portrait.
     */
    private boolean isAllowScreenRoate = true;

    public OkHttpUtils httpUtils;

    /**
     * Order matters: the title feature must be requested before setContentView, views exist only
     * after setContentView for ButterKnife.bind, and initUI runs last so subclasses can use bound
     * views and httpUtils.
     */
    @Override
    @TargetApi(21)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // 将Activity加入到管理队列中
        ActivityCollector.addActivity(this);

        // 隐藏标题栏
        if (!isShowTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // 隐藏状态栏
        if (!isShowStatusBar) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // 设置系统状态栏字体为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }

        setContentView(initLayout());
        ButterKnife.bind(this);

        if (!isAllowScreenRoate) {
            // 横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // 竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Each new screen builds its own helper, and each construction rewrites the global
        // BaseOkHttp settings, so the stored credentials are re-read every time a screen is
        // created.
        httpUtils = new OkHttpUtils(this);
        initUI();
    }

    /**
     * 设置layout
     */
    protected abstract int initLayout();

    public void setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public void setShowStatusBar(boolean isShowStatusBar) {
        this.isShowStatusBar = isShowStatusBar;
    }

    public void setAllowScreenRoate(boolean isAllowScreenRoate) {
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    protected abstract void initUI();

    /**
     * 防抖动点击事件
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime = 0;

        public abstract void onSingleClick(View v);

        @Override
        public void onClick(View v) {

            long currentTime = System.currentTimeMillis();
            // lastClickTime starts at 0, so the first click always passes. With a click at 5000
            // ms, a second click at 5600 ms is dropped, while one at 6000 ms passes because the
            // check is inclusive (>= 1000).
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }

        }

    }


    /**
     * 多次点击的点击事件
     */
    public abstract class OnMultiClickListener implements View.OnClickListener {

        /**
         * Forwards every click with no time filter, the counterpart of OnSingleClickListener.
         */
        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {
            onMultiClick(v);
        }

    }

    @SuppressLint("ShowToast")
    public void showToast(final String msg) {
        // Uses the application context so the shared toast does not hold this screen. The show
        // call is posted to the UI thread. If building or updating the shared toast throws, the
        // catch instead builds a one-off toast on the UI thread.
        try {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            BaseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            BaseActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void showDialog(Activity activity, String msg) {
        ProgressDialogUtils.showProgressDialog2(activity, msg);
    }

    public void dismissDialog() {
        ProgressDialogUtils.closeProgressDialog();
    }

    public void onLoadImageGlide(String imageUrl, ImageView imageView) {
        // thumbnail(0.2f) first shows a copy at 20% of full size while the full image loads.
        Glide.with(this)
                .load(imageUrl)
                .thumbnail(0.2f)
                .into(imageView);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token, so nothing is done; the same guard
        // applies when showing the keyboard.
        if(getCurrentFocus() != null && imm != null){
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if(getCurrentFocus() != null && imm != null){
            imm.showSoftInput(getCurrentFocus(), 0);
        }
    }

    // str:需要变色的字符串；color：需要变色的颜色；start：颜色开始的索引；end：颜色结束的索引
    public SpannableString setText(String str, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan span1 = new ForegroundColorSpan(color);
        spannableString.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and undoes the addActivity call made in onCreate.
        ActivityCollector.removeActivity(this);
    }
}
