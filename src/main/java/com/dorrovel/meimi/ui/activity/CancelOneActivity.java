/*
 * Drives the first account-closing screen: ButterKnife binds its two item views, and both send
 * their clicks to onViewClicked, which picks the action by view id.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;

/**
 * 注销账号: tells what closing the account removes; tv_item1 asks for the confirmation dialog
 * (CancelTwoActivity), tv_item2 keeps the account.
 */
public class CancelOneActivity extends BaseActivity {

    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_cancel_one;
    }

    @Override
    protected void initUI() {
    }

    @OnClick({R.id.tv_item1, R.id.tv_item2})
    public void onViewClicked(View view) {
        // tv_item1 opens CancelTwoActivity on top of this screen and leaves it open beneath.
        // tv_item2 only finishes this screen, which returns the user to the previous one.
        switch (view.getId()) {
            case R.id.tv_item1:
                startActivity(new Intent(context, CancelTwoActivity.class));
                break;
            case R.id.tv_item2:
                finish();
                break;
        }
    }
}
