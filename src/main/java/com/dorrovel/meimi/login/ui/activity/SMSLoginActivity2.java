/*
 * Lets a user sign in or register with a mainland phone number and an SMS code. A valid number
 * requests a code, alternating per tap between the Mob SMS SDK and the app's own service, while a
 * background thread counts down on the request button by posting messages to a main-thread handler
 * that shares the countdown field. On submit, the code's length picks which server endpoint
 * verifies it. The JSON errno in the reply either logs an existing user in through the splash
 * screen or sends a new user on to a sex-choice screen, passing the data through static
 * UserService fields. initView must call MobSDK.init before the SMS event handler is registered,
 * and onDestroy unregisters it.
 */
package com.dorrovel.meimi.login.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.face.bsdk.crypt.Md5;
import com.mob.MobSDK;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.ui.activity.SplashActivity;
import com.dorrovel.meimi.chat.entity.FriendshipInfo;
import com.dorrovel.meimi.chat.entity.GroupInfo;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.login.LoginConfigUtils;
import com.dorrovel.meimi.personal.UserIntentManager;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.ProgressDialogUtils;

import org.json.JSONObject;

/**
 * 短信注册界面
 */
public class SMSLoginActivity2 extends MichatBaseActivity implements View.OnClickListener {

    /**
     * Credentials passed to MobSDK.init in initView, so they must be set before the SMS SDK is
     * used.
     */
    String APPKEY = LoginConfigUtils.MOB_APPKEY;
    String APPSECRET = LoginConfigUtils.MOB_APPSECRET;
    /**
     * One service instance makes the code request and both verification calls for this screen.
     */
    UserService userService = new UserService();
    /**
     * Counts taps on the request button that passed validation. Its parity picks the SMS provider
     * in requestSMS.
     */
    private int clickSendSMS = 0;
    private EditText inputPhoneEt;
    private EditText inputCodeEt;
    private Button requestCodeBtn;
    private Button commitBtn;
    private TextView userAgreement;
    private TextView userPrivacy;
    /**
     * Written by the countdown thread and read by the handler on the main thread. It starts at 60,
     * but the reset message sets it to 30, so every countdown after the first lasts 30 seconds.
     */
    int countdown = 60;   //短信倒计时




    @Override
    protected int getLayoutResId() {
        return R.layout.login_sms_activity2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

        // The title bar calls back into this activity, which is why the class is passed in as the
        // callback.
        titleBar.setLeftImage(R.drawable.ic_top_back);    //左键
        titleBar.setTitleBarBackColor(R.color.rankfristcolor); //设置标题背景颜色
        titleBar.getCenterView().setVisibility(View.INVISIBLE);   //居中设置不可见
        titleBar.setTitleBarCall(this); //设置回调

        inputPhoneEt = (EditText) findViewById(R.id.login_input_phone_et);
        inputCodeEt = (EditText) findViewById(R.id.login_input_code_et);
        requestCodeBtn = (Button) findViewById(R.id.login_request_code_btn);
        commitBtn = (Button) findViewById(R.id.login_commit_btn);
        userAgreement= (TextView) findViewById(R.id.quick_login_user_agreement);
        userPrivacy= (TextView) findViewById(R.id.quick_login_user_privacy);

        requestCodeBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        userPrivacy.setOnClickListener(this);
        // Only the agreement label gets this two-colour HTML text. The privacy label keeps its
        // layout text.
        String title_usert="<font color=#4a4a4a>确定即表示您同意</font><font color=#0091ff>《用户协议》</font>";
        userAgreement.setText(Html.fromHtml(title_usert));

        // The Mob SDK has to be initialised before SMSSDK.getVerificationCode or the event handler
        // below can work.
        MobSDK.init(this, APPKEY, APPSECRET);
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // A new Message keeps what at 0, so SDK events fall into the handler's final else
                // branch and never clash with the -9 and -8 countdown messages. The event goes in
                // arg1, the result in arg2 and any payload in obj.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // 注册监听器
        SMSSDK.registerEventHandler(eventHandler);
    }


    /**
     * Verifies a 6-digit code against the app's own SMS service and sends the user on according to
     * the errno in the reply.
     */
    private void verifyPhoneBXCode(final String phone, String code) {
        // The signature concatenates phone, a fixed string, the package name and the code, in that
        // order, and is MD5-hashed before sending, so the server has to build it the same way.
        String sign = phone
                +"BX_VERIFY_SIGN_SALT_PLACEHOLDER"
                +getPackageName()+code;
        ProgressDialogUtils.showProgressDialog2(SMSLoginActivity2.this, getResourceString(R.string.logging));
        userService.smsBXRigsterVerify(phone, code, Md5.encrypt(sign), new ReqCallback<String>() {

            @Override
            public void onSuccess(final String data) {
                ProgressDialogUtils.closeProgressDialog();

                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // org.json getInt and getString throw when a key is missing. Here "content" is
                    // read before branching, so a reply without it ends in the catch and shows the
                    // failure toast even when errno is 0.
                    int errorCode=jsonObject.getInt("errno");
                    String content=jsonObject.getString("content");
                    Log.i("content",content);
                    // errno 0 means the number already has an account. The returned username and
                    // password are stored in static UserService fields, and the app restarts at
                    // SplashActivity.
                    if (errorCode==0){
                        tagLogin();
                        showShortToast("该手机号已注册过，将直接登录！");
                        JSONObject jsObj = jsonObject.getJSONObject("data");
                        UserService.userOldID = jsObj.getString("username"); // 用户名
                        UserService.oldPwd = jsObj.getString("password");// 密码
                        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this screen and the rest of
                        // the back stack, so Back cannot return to the login flow.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SMSLoginActivity2.this.startActivity(intent);
                        // Clears the login config only after the splash start has been requested.
                        LoginConfigUtils.clearAllData();
                    }else if (errorCode==1){
                        tagLogin();
                        JSONObject jsObj = jsonObject.getJSONObject("data");
                        UserService.phoneNo=jsObj.getString("mobile");
                        UserService.code=jsObj.getString("code");
                        Intent intent;
                        if (AppConstants.IS_MI == true) {

                            intent = new Intent(SMSLoginActivity2.this,
                                    ChooseSexActivity2.class);
                        } else {
                            intent = new Intent(SMSLoginActivity2.this, ChooseSexActivity.class);

                        }
                        startActivity(intent);
                    }else if (errorCode==2){
                        showShortToast("验证码过期！"+content);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showShortToast("验证失败！");
                }

            }

            @Override
            public void onFail(int error, String message) {
                ProgressDialogUtils.closeProgressDialog();
                showShortToast("验证失败！");
            }
        });
    }

    /**
     * Verifies a 4-digit code. It handles errno the same way as verifyPhoneBXCode, but it clears
     * the friend and group caches where the other path clears the login config.
     */
    private void verifyPhoneCode(final String phone, String code) {
        ProgressDialogUtils.showProgressDialog2(SMSLoginActivity2.this, getResourceString(R.string.logging));
        // Unlike the 6-digit path, this signature is phone, then code, then a fixed string, and it
        // leaves out the package name.
        String sign = phone +code+ "VERIFY_SIGN_SALT_PLACEHOLDER";
        String signMD5 = Md5.encrypt(sign);
        userService.smsRigsterVerify(phone, code, signMD5, new ReqCallback<String>() {

            @Override
            public void onSuccess(final String data) {
                ProgressDialogUtils.closeProgressDialog();

                try {
                    JSONObject jsonObject=new JSONObject(data);
                    int errorCode=jsonObject.getInt("errno");
                    if (errorCode==0){
                        tagLogin();
                        showShortToast("该手机号已注册过，将直接登录！");
                        JSONObject jsObj = jsonObject.getJSONObject("data");
                        UserService.userOldID = jsObj.getString("username"); // 用户名
                        UserService.oldPwd = jsObj.getString("password");// 密码
                        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SMSLoginActivity2.this.startActivity(intent);
                        // Empties the cached friendship and group data so the account that logs in
                        // does not see the previous session's lists.
                        FriendshipInfo.getInstance().clear();
                        GroupInfo.getInstance().clear();

                    }else if (errorCode==1){
                        tagLogin();
                        JSONObject jsObj = jsonObject.getJSONObject("data");
                        UserService.phoneNo=jsObj.getString("mobile");
                        UserService.code=jsObj.getString("code");
                        Intent intent;

                        if (AppConstants.IS_MI == true) {

                            intent = new Intent(SMSLoginActivity2.this,
                                    ChooseSexActivity2.class);
                        } else {
                            intent = new Intent(SMSLoginActivity2.this, ChooseSexActivity.class);

                        }
                        startActivity(intent);

                    }else if (errorCode==2){
                        showShortToast("验证码过期！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showShortToast("验证失败！");
                }

            }

            @Override
            public void onFail(int error, String message) {
                ProgressDialogUtils.closeProgressDialog();
                showShortToast("验证失败！");
            }
        });
    }

    /**
     * Asks the Mob SDK to send a code to country code 86. The result arrives later through the
     * registered EventHandler as an EVENT_GET_VERIFICATION_CODE event.
     */
    private void requestMOB_SMS(final String phoneNo) {
        SMSSDK.getVerificationCode("86", phoneNo);
        // Disables the button until the countdown thread posts -8, which stops repeated requests
        // while a code is pending.
        requestCodeBtn.setClickable(false);
        requestCodeBtn.setText("重新发送(" + countdown + ")");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass posts -9 so the label shows the current value and then sleeps a
                // second. From 60 that gives about 60 updates before -8 re-enables the button.
                for (; countdown > 0; countdown--) {
                    handler.sendEmptyMessage(-9);
                    if (countdown <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 重新设置
                handler.sendEmptyMessage(-8);
            }
        }).start();
    }


    /**
     * Starts the same countdown and then requests the code from the app's own service. If that
     * request fails, it falls back to the Mob SDK, so the countdown still covers the fallback.
     */
    private void requestBX_SMS(final String phoneNo) {

        requestCodeBtn.setClickable(false);
        requestCodeBtn.setText("重新发送(" + countdown + ")");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (; countdown > 0; countdown--) {
                    handler.sendEmptyMessage(-9);
                    if (countdown <= 0) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 重新设置
                handler.sendEmptyMessage(-8);
            }
        }).start();


        // The progress dialog runs beside the countdown, and both service callbacks close it.
        ProgressDialogUtils.showProgressDialog2(SMSLoginActivity2.this, "正在获取验证码");

        // The signature is phone, package name and a fixed string, MD5-hashed, and it must match
        // the server's computation.
        String sign = phoneNo +getPackageName()
                +"BX_SMS_SIGN_SALT_PLACEHOLDER";
        userService.getBaiXianSMS_Code(phoneNo, Md5.encrypt(sign), new ReqCallback<String>() {


            @Override
            public void onSuccess(final String data) {
                ProgressDialogUtils.closeProgressDialog();
            }

            @Override
            public void onFail(int error, String message) {
                ProgressDialogUtils.closeProgressDialog();
                // Falls back to the Mob SDK for the same number if the service request fails.
                SMSSDK.getVerificationCode("86", phoneNo);
            }
        });
    }

    private void requestSMS(final String phoneNo) {
        // Even tap counts use the Mob SDK and odd counts use the app's service. The first tap (0)
        // goes to Mob, the second to the service and the third to Mob again.
        if (clickSendSMS == 0||clickSendSMS%2 == 0) {
            requestMOB_SMS(phoneNo);
        } else {
            requestBX_SMS(phoneNo);
        }
        clickSendSMS++;
    }



    @Override
    public void onClick(View view) {
        // Read on every click, including the agreement and privacy links, although only the
        // request and commit cases use it.
        String phoneNums = inputPhoneEt.getText().toString();

        switch (view.getId()) {
            // 用户协议
            case R.id.quick_login_user_agreement:
                // 弹出网页页面打开
                UserIntentManager.navToWebViewActivity(null, "User Agreement", HttpApi.USER_INTRODUCTION, this);
                break;
            // 用户隐私
            case R.id.quick_login_user_privacy:
                // 弹出网页页面打开
                UserIntentManager.navToWebViewActivity(null, "Privacy Policy", HttpApi.USER_POLICY, this);
                break;

            case R.id.login_request_code_btn:
                // Only a number that passes validation counts as a tap, so rejected input does not
                // change which provider the next request uses.
                if (judgePhoneNums(phoneNums)) {
                    requestSMS(phoneNums);
                }

                break;
            case R.id.login_commit_btn:
                String code = inputCodeEt.getText().toString();
                // Both fields must be non-empty before the length check, or verification is not
                // attempted.
                if (TextUtils.isEmpty(phoneNums)||TextUtils.isEmpty(code)) {
                    showShortToast("手机号和验证码不能为空！");
                } else {
                    // Only 4-digit and 6-digit codes are accepted. A 4-digit code goes to
                    // verifyPhoneCode and a 6-digit code to verifyPhoneBXCode, so "1234" and
                    // "123456" take different endpoints.
                    if (code.length()!=4&&code.length()!=6){
                        Toast.makeText(getApplicationContext(), "验证码输入不正确，请重新输入！",
                                Toast.LENGTH_SHORT).show();
                    }else {
                        if (code.length()==4){
                            verifyPhoneCode(phoneNums, inputCodeEt.getText().toString());
                        }else {
                            verifyPhoneBXCode(phoneNums,inputCodeEt.getText().toString());
                        }
                    }

                }

                break;
            default:
                break;
        }
    }


    /**
     * Accepts only an 11-character string that also matches the mobile pattern. On failure it
     * shows the toast itself, so callers only test the return value.
     */
    private boolean judgePhoneNums(String phoneNums) {
        boolean flag = false;
        if (isMatchLength(phoneNums, 11) && isMobileNO(phoneNums)) {
            flag = true;
        } else {
            Toast.makeText(this, "手机号码输入有误！", Toast.LENGTH_SHORT).show();

        }
        return flag;
    }

    /**
     * 判断一个字符串的位数
     *
     * @param str
     * @param length
     * @return true 代表正确。<br>
     * false代表错误。
     */
    public static boolean isMatchLength(String str, int length) {
        // Null or empty input returns false before length() is called, so null never throws here.
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            if (str.length() == length) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobileNums) {
        // Exactly 11 digits: a 1, then one of 3 to 9, then nine more digits. "13812345678"
        // matches, and "12812345678" fails on its second digit.
        String telRegex = "[1][3456789]\\d{9}";
        if (TextUtils.isEmpty(mobileNums))
            return false;
        else
            return mobileNums.matches(telRegex);
    }

    /**
     * 消息处理器处理发送短信的返回结果
     */
    Handler handler = new Handler() {
        // Built with the no-argument Handler constructor during field setup, so it is tied to the
        // main looper, which lets the countdown thread update the button safely through messages.
        public void handleMessage(android.os.Message msg) {

            if (msg.what == -9) {
                requestCodeBtn.setText("重新发送(" + countdown + ")");
            } else if (msg.what == -8) {
                requestCodeBtn.setText("获取验证码");
                requestCodeBtn.setClickable(true);
                // Resets to 30, not the initial 60, so the next requestSMS counts down from 30.
                countdown = 30;
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                Log.e("event", "event=" + event);
                // A completed submit event opens the sex-choice screen. A completed get event only
                // confirms that the code is being sent.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码成功

                        Toast.makeText(getApplicationContext(), "提交验证码成功", Toast.LENGTH_SHORT)
                                .show();
                        Intent intent;
                        if (AppConstants.IS_MI == true) {

                            intent = new Intent(SMSLoginActivity2.this,
                                    ChooseSexActivity2.class);
                        } else {
                            intent = new Intent(SMSLoginActivity2.this, ChooseSexActivity.class);

                        }
                        startActivity(intent);
                    }

                    else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        Toast.makeText(getApplicationContext(), "正在获取验证码", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    // Every non-complete result shows this toast, including failures to send a
                    // code, and any Throwable payload is printed.
                    Toast.makeText(SMSLoginActivity2.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                    if (data instanceof Throwable) {
                        ((Throwable) data).printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // 销毁回调监听接口
        SMSSDK.unregisterAllEventHandler();
        // Unregistering before super.onDestroy stops SDK callbacks from reaching this activity's
        // handler after it is gone.
        super.onDestroy();
    }

    /**
     * Stores flag=false in the "ziya" preferences on both errno 0 and errno 1 replies. commit
     * writes synchronously, so the value is saved before the next screen starts.
     */
    public void tagLogin() {
        SharedPreferences sp = getSharedPreferences("ziya", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("flag", false);
        editor.commit();
    }
}
