/*
 * Settings screen: initUI loads the yinshen flag and four ON_OFF flags from SharedPreferencesUtil
 * into their Switch views, and each later tap on one of those switches writes its new state back
 * under the same key. An EventBus subscription, registered in initUI and dropped in onDestroy,
 * lets a "yinshen" message turn that switch on from elsewhere. The other rows open
 * DebugWebActivity, OpinionActivity or AccountActivity, and both exit views ask for confirmation
 * before calling ActivityCollector.finishAll.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.entity.MessageWrap;
import com.dorrovel.meimi.utils.ActivityCollector;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.header)
    AppBarLayout header;
    @BindView(R.id.rl_opinion)
    RelativeLayout rlOpinion;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R.id.switch_yinshen)
    Switch switchYinshen;
    @BindView(R.id.item1)
    Switch item1;
    @BindView(R.id.item2)
    Switch item2;
    @BindView(R.id.item3)
    Switch item3;
    @BindView(R.id.item4)
    Switch item4;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_policy)
    RelativeLayout rlPolicy;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.rl_sdk)
    RelativeLayout rlSdk;

    /**
     * These hold the stored flags only while initUI copies them onto the switches; click handling
     * reads the switches, not these fields.
     */
    private boolean yinshen = false;
    private boolean on_off1 = true;
    private boolean on_off2 = true;
    private boolean on_off3 = true;
    private boolean on_off4 = true;

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_setting;
    }

    @Override
    protected void initUI() {
        title.setText("设置");
        // Pairs with the unregister in onDestroy; between the two calls every posted MessageWrap
        // reaches yinshen(MessageWrap).
        EventBus.getDefault().register(this);
        // Each result is cast to boolean, so whatever is stored under these keys must be a
        // Boolean. With nothing stored, the defaults show yinshen off and ON_OFF1 to ON_OFF4 on.
        yinshen = (boolean) SharedPreferencesUtil.getData("yinshen", false);
        on_off1 = (boolean) SharedPreferencesUtil.getData("ON_OFF1", true);
        on_off2 = (boolean) SharedPreferencesUtil.getData("ON_OFF2", true);
        on_off3 = (boolean) SharedPreferencesUtil.getData("ON_OFF3", true);
        on_off4 = (boolean) SharedPreferencesUtil.getData("ON_OFF4", true);
        // setChecked does not fire the click listener, so loading the switches does not write the
        // same values back.
        if (yinshen == true) {
            switchYinshen.setChecked(true);
        } else {
            switchYinshen.setChecked(false);
        }
        if (on_off1 == true) {
            item1.setChecked(true);
        } else {
            item1.setChecked(false);
        }
        if (on_off2 == true) {
            item2.setChecked(true);
        } else {
            item2.setChecked(false);
        }
        if (on_off3 == true) {
            item3.setChecked(true);
        } else {
            item3.setChecked(false);
        }
        if (on_off4 == true) {
            item4.setChecked(true);
        } else {
            item4.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void yinshen(MessageWrap messageWrap) {
        // Only a message equal to "yinshen" has an effect. It can turn the switch on and store
        // true, but never turns it off; other messages are ignored.
        if (messageWrap.message.equals("yinshen")) {
            switchYinshen.setChecked(true);
            SharedPreferencesUtil.putData("yinshen", true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick listeners declared in this class.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.rl_opinion, R.id.rl_account, R.id.rl_exit, R.id.switch_yinshen,
            R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.tv_exit, R.id.rl_policy,
            R.id.rl_agreement, R.id.rl_sdk})
    public void onViewClicked(View view) {
        // A Switch flips its checked state before its OnClickListener runs, so isChecked() already
        // returns the state the user chose. For example, tapping item2 while it is on stores
        // ON_OFF2 = false.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.switch_yinshen: // 隐身开关
                if (switchYinshen.isChecked()) {
                    SharedPreferencesUtil.putData("yinshen", true);
                } else {
                    SharedPreferencesUtil.putData("yinshen", false);
                }
                break;
            case R.id.item1:
                if (item1.isChecked()) {
                    SharedPreferencesUtil.putData("ON_OFF1", true);
                } else {
                    SharedPreferencesUtil.putData("ON_OFF1", false);
                }
                break;
            case R.id.item2:
                if (item2.isChecked()) {
                    SharedPreferencesUtil.putData("ON_OFF2", true);
                } else {
                    SharedPreferencesUtil.putData("ON_OFF2", false);
                }
                break;
            case R.id.item3:
                if (item3.isChecked()) {
                    SharedPreferencesUtil.putData("ON_OFF3", true);
                } else {
                    SharedPreferencesUtil.putData("ON_OFF3", false);
                }
                break;
            case R.id.item4:
                if (item4.isChecked()) {
                    SharedPreferencesUtil.putData("ON_OFF4", true);
                } else {
                    SharedPreferencesUtil.putData("ON_OFF4", false);
                }
                break;
            case R.id.rl_policy:
                // mSite is declared here and reassigned in the next two cases, which Java allows
                // because all cases share one switch scope; each row passes a different string to
                // DebugWebActivity.start.
                String mSite = "隐私政策";
                DebugWebActivity.start(this, mSite);
                break;
            case R.id.rl_agreement:
                mSite = "服务协议";
                DebugWebActivity.start(this, mSite);
                break;
            case R.id.rl_sdk:
                mSite = "SDK调用详情";
                DebugWebActivity.start(this, mSite);
                break;

            // Both exit views fall through to the same confirmation dialog.
            case R.id.tv_exit:
            case R.id.rl_exit:
                showOutAppDialog();
                break;
            case R.id.rl_opinion:
                startActivity(new Intent(context, OpinionActivity.class));
                break;
            case R.id.rl_account:
                startActivity(new Intent(context, AccountActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 弹出提示窗口
     */
    private void showOutAppDialog() {

        // Cancel only dismisses the dialog, and confirm hands off to
        // ActivityCollector.finishAll(); context is inherited from BaseActivity.
        new AlertDialog.Builder(context)
                .setTitle("提示").setMessage("是否确认退出应用")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCollector.finishAll();
                    }
                })
                .create()
                .show();
    }
}
