/*
 * Lets the user type a nickname, saves it locally, then posts it with the other stored profile
 * fields to the server. onViewClicked checks the input and stores it before setPhoneUserInfo reads
 * it back to build the request. A successful reply closes the screen; a failure shows the reply
 * text and leaves the screen open.
 */
package com.dorrovel.meimi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入昵称
 */
public class NameActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.et_edit)
    EditText etEdit;

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers; until this runs after super, etEdit and
        // the other views are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {

    }

    @OnClick({R.id.iv_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.tv_publish:
                // 下一步
                if ("".equals(etEdit.getText().toString().trim())) {
                    ToastUtils.showShortToast("名称不能为空~");
                } else {
                    // The name is saved before the request, so it stays stored even if the server
                    // later rejects the update.
                    SharedPreferencesUtil.putData("Name", etEdit.getText().toString().trim());
                    setPhoneUserInfo();
                }
                break;
        }
    }

    /**
     * 把信息发送到服务器
     */
    private void setPhoneUserInfo() {
        // Reads back the name just saved; the other fields use stored values or the defaults shown
        // when nothing is stored.
        String nickname = (String) SharedPreferencesUtil.getData("Name", "");
        String birthday = (String) SharedPreferencesUtil.getData("birthday", "2000-01-01");
        String user_uuid = (String) SharedPreferencesUtil.getData("user_uuid", "");
        String user_password = (String) SharedPreferencesUtil.getData("user_password", "");
        String avatar = (String) SharedPreferencesUtil.getData("headimg", "https://img2.cdn.example/default_head/head.png");

        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("birthday", birthday);
        // The stored signature and city go along unchanged.
        params.put("memotext", SharedPreferencesUtil.getData("memotext", "这个人很懒，什么也没有留下"));
        params.put("area", SharedPreferencesUtil.getData("City", " "));
        params.put("headpho", avatar);

        // Built here from the stored user id and password instead of using the inherited client,
        // so the request carries those stored credentials.
        OkHttpUtils okHttpUtils = new OkHttpUtils(context, user_uuid, user_password);

        okHttpUtils.post("/user/set_user_info.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String resp, int errno) {
                if (success) {
                    finish();
                } else ToastUtils.showShortToast(resp);
            }
        });
    }
}
