/*
 * Handles phone-number login. The user must tick the agreement box, enter a number accepted by
 * isChinaMobilePhoneLegal and request an SMS code through SMSSDK, then submit the number with a 4-
 * or 6-character code. onLogin posts phone, code and an MD5 sign to the code-check endpoint. errno
 * 0 stores the returned password and user id and opens MainActivity in a fresh task; errno 1 saves
 * phone and code and opens EditNameActivity; errno 2 shows the response text. On setup, a stored
 * password or user id skips this screen, and the SMS handler is registered per code request and
 * unregistered on destroy.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovel.meimi.MainActivity;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.UserInfoTo;
import com.dorrovel.meimi.utils.LogUtils;
import com.dorrovel.meimi.utils.MD5Utils;
import com.dorrovel.meimi.utils.RegularJudgeUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;
import com.dorrovel.meimi.wight.VerifyButton;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.header)
    AppBarLayout header;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.get_code)
    VerifyButton getCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.policy)
    TextView policy;
    @BindView(R.id.sdk)
    TextView sdk;

    /**
     * Mirrors the agreement box. It is loaded from the "cb_check" preference in initUI, flipped
     * and saved on each box click, and gates both the code request and login.
     */
    private boolean isCheck = false;

    /**
     * SMSSDK result callback. Its UI work for the submit and failure cases is posted with
     * runOnUiThread.
     */
    private EventHandler ev = new EventHandler() {

        @Override
        public void afterEvent(int event, int result, Object data) {
            // A completed code request only shows a toast. A completed submit only logs whether
            // the returned phone matches the field; neither outcome changes state here.
            if (result == SMSSDK.RESULT_COMPLETE) {
                //回调完成
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE){
                    //已经发送过验证码了
                    ToastUtils.showShortToastCenter("获取验证码成功，请注意查收！");
                }else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //提交验证码成功
                    LogUtils.e("提交验证码成功" + data.toString());

                    // For the submit event, data is read as a map carrying "country" and "phone"
                    // entries.
                    HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
                    String country = (String) phoneMap.get("country");
                    final String phone = (String) phoneMap.get("phone");
                    LogUtils.e(country + "===="+ phone);
                    //发送回调
                    if (phone.equals(etPhone.getText().toString())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e("通过验证");
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.e("验证失败");
                            }
                        });
                    }
                }
            } else {
                ((Throwable) data).printStackTrace();
                // Any result other than complete treats data as a Throwable, reports failure to
                // the code button and shows a retry toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCode.setGetVerifySuccess(false);
                        ToastUtils.showShortToast("获取验证码失败，请稍后重试！");
                    }
                });
            }
        }
    };

    @Override
    protected void initUI() {
        // Restores the agreement state so the box and isCheck start out equal.
        isCheck = (boolean) SharedPreferencesUtil.getData("cb_check", false);
        if (isCheck){
            cbAgree.setChecked(true);
        }else{
            cbAgree.setChecked(false);
        }
        title.setText("登录/注册");
        //获取手机号输入框
        etPhone = (EditText)findViewById(R.id.et_phone);
        // The 15sp absolute size span covers the whole hint text, so it sizes only the hint and
        // not what the user types.
        SpannableString phoneHint = new SpannableString("请输入您的手机号");//定义hint的值
        AbsoluteSizeSpan phoneHintSize = new AbsoluteSizeSpan(15,true);//设置字体大小 true表示单位是sp
        phoneHint.setSpan(phoneHintSize, 0, phoneHint.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPhone.setHint(new SpannedString(phoneHint));
        etCode = (EditText)findViewById(R.id.et_code);
        SpannableString codeHint = new SpannableString("请输入您的验证码");//定义hint的值
        AbsoluteSizeSpan codeHintSize = new AbsoluteSizeSpan(15,true);//设置字体大小 true表示单位是sp
        codeHint.setSpan(codeHintSize, 0, codeHint.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etCode.setHint(new SpannedString(codeHint));
        //如果已登录，跳过登录进入首页
        String password = (String) SharedPreferencesUtil.getData("user_password", "");
        String user_uuid = (String) SharedPreferencesUtil.getData("user_uuid", "");
        // Either stored value being non-empty is enough to skip login. For example, password ""
        // with user_uuid "u1" still opens MainActivity with "u1" and finishes this screen.
        if (!"".equals(password) || !"".equals(user_uuid)){
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("user_uuid", user_uuid);
            startActivity(intent);
            finish();
        }
    }

    @OnClick({R.id.back, R.id.title, R.id.tv_login, R.id.get_code,
               R.id.cb_agree, R.id.agreement, R.id.policy, R.id.sdk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Checks the agreement first, then the number, and sets the button's wait state only
            // after both pass.
            case R.id.get_code:
                if (!isCheck){
                    ToastUtils.showShortToast("请勾选协议");
                    return;
                }
                //验证手机号的合法性
                if (!RegularJudgeUtils.isChinaMobilePhoneLegal(etPhone.getText().toString())){
                    ToastUtils.showShortToast("请输入正确的手机号码！");
                    return;
                }
                getCode.setStateWait(true);
                requestMOB_SMS(etPhone.getText().toString());
                break;
            case R.id.tv_login:
                if (!isCheck){
                    ToastUtils.showShortToast("请勾选协议");
                    return;
                }
                if (!RegularJudgeUtils.isChinaMobilePhoneLegal(etPhone.getText().toString())){
                    ToastUtils.showShortToast("请输入正确的手机号码！");
                    return;
                }
                // Only the length is checked. For example, "1234" and "123456" pass, but "12345"
                // shows the toast.
                if (etCode.getText().length() != 4 && etCode.getText().length() != 6){
                    ToastUtils.showShortToast("请输入正确的验证码");
                    return;
                }
                // The dialog is dismissed by onLogin's callback on every path except success,
                // where the activity finishes instead.
                showDialog(LoginActivity.this, "正在登陆...");
                onLogin(etPhone.getText().toString(), etCode.getText().toString());

                break;
            case R.id.cb_agree:
                // Toggled independently of the CheckBox's own checked state, and written to
                // preferences on every click so initUI can restore it.
                isCheck = !isCheck;
                SharedPreferencesUtil.putData("cb_check", isCheck);
                break;
            case R.id.agreement:
                // The agreement, policy and SDK links all open DebugWebActivity and differ only in
                // the "title" extra.
                Intent agreementIntent = new Intent(this, DebugWebActivity.class);
                agreementIntent.putExtra("title", "服务协议");
                startActivity(agreementIntent);
            break;
            case R.id.policy:
                Intent policyIntent = new Intent(this, DebugWebActivity.class);
                policyIntent.putExtra("title", "隐私政策");
                startActivity(policyIntent);
            break;
            case R.id.sdk:
                Intent sdkIntent = new Intent(this, DebugWebActivity.class);
                sdkIntent.putExtra("title", "SDK");
                startActivity(sdkIntent);
            break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void requestMOB_SMS(final String phone) {
        // Requests a code for country code 86. The button is then marked successful straight away;
        // ev's failure branch later calls setGetVerifySuccess(false).
        SMSSDK.getVerificationCode("86", phone);
        getCode.setStateWait(false);
        getCode.setGetVerifySuccess(true);
        // Unregistering first keeps repeated code requests from leaving ev registered more than
        // once.
        SMSSDK.unregisterEventHandler(ev);
        SMSSDK.registerEventHandler(ev);
    }

    public void onLogin(final String phone, final String verifyCode){
        // The sign is the MD5 of phone, code and a fixed suffix joined in that order. For example,
        // phone 13800000000 with code 1234 hashes "138000000001234" followed by the suffix.
        final String secret = phone + verifyCode + "SIGN_SALT_PLACEHOLDER";
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", verifyCode);
        params.put("sign", MD5Utils.encrypt(secret));
        // httpUtils comes from BaseActivity, since it is not declared here.
        httpUtils.post("/phone_check/mob_code_check.php", params, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String response, int errno) {
                LogUtils.e("手机登录：" + errno);
                // An empty body counts as a failed login.
                if (response.isEmpty()){
                    dismissDialog();
                    showToast("登录失败，请稍后重试");
                    return;
                }
                switch (errno){
                    case 0:
                        try {
                            final Type type = new TypeToken<BaseResult<UserInfoTo>>() {
                            }.getType();
                            final BaseResult<UserInfoTo> result = new Gson().fromJson(response, type);
                            UserInfoTo userInfoTo = result.getData();
                            // These two values are what initUI checks on the next launch to skip
                            // this screen.
                            SharedPreferencesUtil.putData("user_password", userInfoTo.getPassword());
                            SharedPreferencesUtil.putData("user_uuid", userInfoTo.getUser_Id());
                            Intent intent = new Intent(context, MainActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes the existing activities,
                            // so Back from MainActivity does not return to login.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("user_uuid", userInfoTo.getUser_Id());
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            LogUtils.e("解析异常");
                            dismissDialog();
                            showToast("登录失败，请稍后重试");
                        }
                        break;
                    case 2:
                        dismissDialog();
                        // The raw response body is shown as the toast text.
                        showToast(response);
                        break;
                    case 1:
                        dismissDialog();
                        // Phone and code are saved before EditNameActivity opens; this activity is
                        // not finished and stays beneath it.
                        SharedPreferencesUtil.putData("phone", phone);
                        SharedPreferencesUtil.putData("code", verifyCode);
                        Intent intent = new Intent(getApplicationContext(), EditNameActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        dismissDialog();
                        showToast("登录失败，请稍后重试");
                        break;
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.debug_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters ev so SMSSDK no longer calls back into this destroyed activity.
        SMSSDK.unregisterEventHandler(ev);
        super.onDestroy();
    }
}
