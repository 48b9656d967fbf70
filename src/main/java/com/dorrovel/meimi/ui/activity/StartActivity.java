/*
 * Intro screen that stores GRADE as 60 when its UI is set up. A tap on tvNext opens LoginActivity
 * and finishes this screen, so Back cannot return to it.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

public class StartActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_start;
    }

    @Override
    protected void initUI() {
        // Written on every initUI call, replacing any earlier GRADE value.
        SharedPreferencesUtil.putData("GRADE", 60);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        // tv_next is the only id wired through @OnClick, so this is the only case that can be
        // reached.
        switch (view.getId()) {
            case R.id.tv_next:
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
