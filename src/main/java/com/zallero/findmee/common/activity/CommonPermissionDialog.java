package com.zallero.findmee.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.base.PaseJsonData;
import com.mm.framework.widget.RoundButton;
import com.zallero.findmee.R;

/**
 * Asks for a permission the calls need (extras "title", "hint", and "url", the in:// link that
 * opens its settings): 去开启 follows the link, 取消 closes.
 */
public class CommonPermissionDialog extends MichatBaseActivity {

    ImageView ivPmtype;
    TextView tvHintcontent;
    RoundButton rbCommit;
    RoundButton rbCancle;
    LinearLayout llPermissiondialog;
    TextView tvHinttilte;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_permission;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        tvHinttilte.setText(getIntent().getStringExtra("title"));
        tvHintcontent.setText(getIntent().getStringExtra("hint"));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.rb_commit) {
            PaseJsonData.parseWebViewTag(getIntent().getStringExtra("url"), this);
        }
        finish();
    }
}
