/*
 * Presents a gender choice as three rows. Tapping the man, woman or all row highlights that row,
 * resets the other two and records the choice in type. The yes button posts type on the default
 * EventBus as a MessageWrap and then closes. The cancel icon closes without posting anything. Like
 * the other dialogs, it registers with ActivityCollector between create and destroy.
 */
package com.dorrovel.meimi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.entity.MessageWrap;
import com.dorrovel.meimi.utils.ActivityCollector;

import org.greenrobot.eventbus.EventBus;

public class DialogTransparentActivity extends Activity {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    /**
     * The man value is posted if yes is tapped before any row; choosing all stores an empty string
     * instead.
     */
    String type = "男";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_cacel_dialog);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    /**
     * The color resource ids are passed to setBackgroundResource as drawables, which is why the
     * ResourceAsColor lint warning is suppressed.
     */
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.iv_cancel, R.id.ll_all, R.id.ll_man, R.id.ll_woman, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.ll_all:
                llAll.setBackgroundResource(R.color.debug_sex_checked);
                llWoman.setBackgroundResource(R.color.debug_normal);
                llMan.setBackgroundResource(R.color.debug_normal);
                type = "";
                break;
            case R.id.ll_man:
                llMan.setBackgroundResource(R.color.debug_sex_checked);
                llWoman.setBackgroundResource(R.color.debug_normal);
                llAll.setBackgroundResource(R.color.debug_normal);
                type = "男";
                break;
            case R.id.ll_woman:
                llWoman.setBackgroundResource(R.color.debug_sex_checked);
                llMan.setBackgroundResource(R.color.debug_normal);
                llAll.setBackgroundResource(R.color.debug_normal);
                type = "女";
                break;
            case R.id.tv_yes:
                // Only this branch posts. A choice made before the cancel icon is tapped is
                // dropped.
                EventBus.getDefault().post(new MessageWrap(type));
                finish();
                break;
        }
    }
}
