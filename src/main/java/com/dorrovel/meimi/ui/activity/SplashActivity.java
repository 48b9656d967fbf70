/*
 * Launch screen: the root view fades in over two seconds, and when the fade ends the stored xieyi
 * flag decides what happens next. If it reads "false", HideDialog is shown, and its close callback
 * calls ActivityCollector.finishAll. Otherwise an InitEvent is posted on EventBus and
 * LoginActivity replaces this screen. The activity adds itself to ActivityCollector in onCreate
 * and removes itself in onDestroy.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.dialog.HideDialog;
import com.dorrovel.meimi.utils.ActivityCollector;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.zallero.findmee.app.InitEvent;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    private AlphaAnimation animation;
    private String xieyi = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.debug_activity_splash);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        initAnimation();

        // Declared final so the anonymous animation listener below can use it.
        final HideDialog hideDialog = new HideDialog(this, new HideDialog.HideClose() {
            @Override
            public void ok() {
            }

            @Override
            public void close() {
                ActivityCollector.finishAll();
            }
        });
        // The fade has no explicit start time, so it begins on the view's first drawn frame. The
        // listener is attached later in onCreate but before any frame is drawn, so onAnimationEnd
        // still fires.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        llRoot.setAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 读取协议的开关
                xieyi = String.valueOf(SharedPreferencesUtil.getData("xieyi", "false"));
                // String.valueOf turns the default "false" for a missing key, or a stored Boolean
                // false, into "false". Any other value counts as agreed and takes the else branch;
                // for example, a stored Boolean true becomes "true".
                if ("false".equals(xieyi)) { // "false"表示没有同意过
                    // 弹出隐私协议弹窗
                    hideDialog.show();
                    // Set after show so that tapping outside the dialog cannot dismiss it.
                    hideDialog.setCanceledOnTouchOutside(false);
                } else {
                    // Calling finish() after startActivity means Back cannot return to the splash
                    // screen.
                    EventBus.getDefault().post(new InitEvent("event_init"));
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initAnimation() {
        animation = new AlphaAnimation(0.0f, 1.0f);
        // The fade goes from fully transparent to opaque over 2000 ms, and fillAfter keeps the
        // opaque end state instead of snapping back.
        animation.setDuration(2000);
        animation.setFillAfter(true);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }
}
