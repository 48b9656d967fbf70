/*
 * Lets the user edit one profile detail, chosen by the intent extra "other", and saves the trimmed
 * text to SharedPreferences under a matching key. initUI sets the caption for that detail, and the
 * publish handler checks the input and stores it. Height, job, school and social-purpose entries
 * close the screen at once. City and signature entries also call setPhoneUserInfo, which posts the
 * saved profile to the server and closes the screen only if the request succeeds. A missing or
 * unrecognised "other" value leaves the caption unchanged and makes publish do nothing.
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

public class OtherActivity extends BaseActivity
{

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
    /**
     * Records which detail is being edited. initUI overwrites it, and if the extra is absent it
     * becomes null, which matches no branch below.
     */
    private String other = "";

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_other;
    }

    @Override
    protected void initUI() {
        other = getIntent().getStringExtra("other");
        if ("tall".equals(other)){
            tvNicheng.setText("我的身高");
        }else if ("zhiye".equals(other)){
            tvNicheng.setText("我的职业");
        }else if ("school".equals(other)){
            tvNicheng.setText("我的学校");
        }else if ("city".equals(other)){
            tvNicheng.setText("我的城市");
        }else if ("mudi".equals(other)){
            tvNicheng.setText("我的社交目的");
        }else if ("label".equals(other)){
            tvNicheng.setText("我的个性签名");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                // Input is trimmed before the empty check, so a box holding only spaces is refused
                // with a toast and nothing is saved.
                if ("".equals(etEdit.getText().toString().trim())){
                    ToastUtils.showShortToast("填写信息不能为空~");
                }else {
                    // Each branch stores the text under its own preference key. The signature goes
                    // under "memotext", the key that setPhoneUserInfo reads back.
                    if ("tall".equals(other)){
                        SharedPreferencesUtil.putData("Tall",etEdit.getText().toString().trim());
                        finish();
                    }else if ("zhiye".equals(other)){
                        SharedPreferencesUtil.putData("Zhiye",etEdit.getText().toString().trim());
                        finish();
                    }else if ("school".equals(other)){
                        SharedPreferencesUtil.putData("School",etEdit.getText().toString().trim());
                        finish();
                    }else if ("city".equals(other)){
                        SharedPreferencesUtil.putData("City",etEdit.getText().toString().trim());
                        // Saving before the call matters because setPhoneUserInfo rereads City
                        // from preferences, so the new value is the one sent. finish runs later,
                        // in its callback.
                        setPhoneUserInfo();
                    }else if ("mudi".equals(other)){
                        SharedPreferencesUtil.putData("Mudi",etEdit.getText().toString().trim());
                        finish();
                    }else if ("label".equals(other)){
                        SharedPreferencesUtil.putData("memotext",etEdit.getText().toString().trim());
                        setPhoneUserInfo();
                    }
                }
                break;
        }
    }

    //修改用户资料
    private void setPhoneUserInfo() {
        // Every profile field is reread from preferences with a fallback, so the request always
        // carries the full set. For example, after the signature "hi" is saved, memotext becomes
        // "hi" while area stays the stored city, or "" if none is stored.
        String phoneName = (String) SharedPreferencesUtil.getData("Name", "");//名字
        String phoneBir = (String) SharedPreferencesUtil.getData("birthday", "2000-01-01");//生日
        String uuid = (String) SharedPreferencesUtil.getData("user_uuid", "");
        String memotext = (String) SharedPreferencesUtil.getData("memotext", "这个人很懒，什么也没有留下");//签名
        String pwd = (String) SharedPreferencesUtil.getData("user_password", "");
        String phoneCity = (String) SharedPreferencesUtil.getData("City", "");//城市
        String headimg = (String) SharedPreferencesUtil.getData("headimg", "https://img2.example/default_head/head.png");//头像
        final Map<String, Object> map = new HashMap<>();
        map.put("nickname",phoneName);
        map.put("birthday",phoneBir);
        map.put("memotext",memotext);
        map.put("area",phoneCity);
        map.put("headpho",headimg);
        // The client is built with the uuid and password from preferences. On success the screen
        // closes; on failure the server message is toasted and the entered text stays for another
        // try.
        OkHttpUtils okHttpUtils = new OkHttpUtils(context,uuid,pwd);
        okHttpUtils.post("/user/set_user_info.php", map,new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String msg, int error) {
                if (isSuccess){
                    finish();
                }else {
                    ToastUtils.showShortToast(msg);
                }
            }
        });

    }

}
