/*
 * Second sign-up screen, where the chosen sex is saved under the Sex preference key, which
 * registration on the picture screen reads. Male is written as soon as the screen is created.
 * Tapping either image swaps both images and rewrites the value. Next opens the birthday screen
 * only when a value is stored.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;

public class EditSexActivity extends BaseActivity {

    /* 后退 */
    @BindView(R.id.back)
    RelativeLayout back;
    /* 标题 */
    @BindView(R.id.title)
    TextView title;
    /* 男性选择 */
    @BindView(R.id.iv_man)
    ImageView ivMan;
    /* 女性选择 */
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    /* 下一步 */
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int initLayout() {
        return R.layout.debug_edit_sex;
    }


    @Override
    protected void initUI() {
        title.setText("信息填写 (2/5)");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ivMan and ivWoman must be bound before the listeners below are attached to them.
        ButterKnife.bind(this);
        //默认选择男
        SharedPreferencesUtil.putData("Sex", "男");
        ivMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sets the pressed image on the chosen side and the plain image on the
                // other, so only one looks selected.
                ivMan.setImageResource(R.mipmap.debug_man_press);
                ivWoman.setImageResource(R.mipmap.debug_woman);
                SharedPreferencesUtil.putData("Sex", "男");
            }
        });
        ivWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWoman.setImageResource(R.mipmap.debug_woman_press);
                ivMan.setImageResource(R.mipmap.debug_man);
                SharedPreferencesUtil.putData("Sex", "女");
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_man:
                break;
            case R.id.iv_woman:
                break;
            case R.id.tv_next:
                String sex = (String) SharedPreferencesUtil.getData("Sex", "");
                // An empty stored value shows a message and stays here; otherwise the birthday
                // screen opens on top of this one.
                if ("".equals(sex)) {
                    ToastUtils.showLongToast("性别不能为空哦~");
                } else
                    startActivity(new Intent(context, EditBirthadyActivity.class));
                break;
        }
    }
}
