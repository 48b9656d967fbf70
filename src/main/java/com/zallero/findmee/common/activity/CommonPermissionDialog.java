/*
 * Shows the title and hint passed as extras, in a layout with no title bar. The URL extra is used
 * only when the commit button is clicked, and every click that reaches onViewClicked ends the
 * screen.
 */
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
 * A dialog-style screen asking for a permission the calls need (title, hint); 去开启 opens the
 * settings page its in:// link names, 取消 closes it.
 */
public class CommonPermissionDialog extends MichatBaseActivity {

    public static final String HINT = "hint";
    public static final String URL = "url";
    public static final String TITLE = "title";

    /**
     * None of these views is assigned in this class. They must be set before initView runs,
     * because initView writes straight into the two text views.
     */
    ImageView ivPmtype;
    TextView tvHintcontent;
    RoundButton rbCommit;
    RoundButton rbCancle;
    LinearLayout llPermissiondialog;
    TextView tvHinttilte;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_permission_dialog;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        tvHinttilte.setText(getIntent().getStringExtra(TITLE));
        tvHintcontent.setText(getIntent().getStringExtra(HINT));
    }

    /**
     * For rb_commit, the URL extra goes to parseWebViewTag with this activity before finish(). Any
     * other view id, 取消 included, only closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rb_commit) {
            PaseJsonData.parseWebViewTag(getIntent().getStringExtra(URL), this);
        }
        finish();
    }
}
