/*
 * Sets up the account screen: it sets the title, hides the right-hand button and fills tv_account
 * with the stored user_uuid, or an empty string when none is saved. Back finishes the screen, and
 * the rl_cancel row opens CancelOneActivity on top of it.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

/**
 * 账号与安全: shows the signed-in account's id and leads to closing the account.
 */
public class AccountActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_account;
    }

    @Override
    protected void initUI() {
        ((TextView) findViewById(R.id.title)).setText("账号与安全");
        findViewById(R.id.right_btn).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_account)).setText((String) SharedPreferencesUtil.getData("user_uuid", ""));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_cancel).setOnClickListener(v -> startActivity(new Intent(context, CancelOneActivity.class)));
    }
}
