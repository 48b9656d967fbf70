/*
 * Runs the login screen, which offers QQ and WX third-party sign-in, a carrier one-key sign-in
 * through OneKeyLoginManager, SMS login, and a direct route to the sex-choice registration screen.
 * On start it asks the server for SDK keys, and on success initialises the one-key SDK and
 * prefetches phone info; button clicks then drive whichever flow the user picks. The QQ and WX
 * paths both end in checkQQ_WX_IsOldUser, which sends a known account to SplashActivity and a new
 * one to the sex-choice screen with profile extras. The WX path resumes only when a WxCodeEvent
 * arrives on EventBus, so the activity must stay registered while it waits. The fields
 * loginaccessToken, loginopenid, qqUserInfo and wxUserInfo carry state between these asynchronous
 * callbacks.
 */
package com.dorrovel.meimi.login.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.face.bsdk.crypt.Md5;
import com.mm.framework.widget.RoundButton;
import com.mm.qcloud.tlslib.service.Constants;
import com.mm.qcloud.tlslib.service.LoginCallBack;
import com.mm.qcloud.tlslib.service.OnQQLoginListener;
import com.mm.qcloud.tlslib.service.QQLoginService;
import com.zallero.findmee.qcloud.tlslib.service.TlsBusiness;
import com.mm.qcloud.tlslib.service.WXLoginService;
import com.dorrovel.meimi.R;
import com.zallero.findmee.app.MiChatApplication;
import com.dorrovel.meimi.ui.activity.SplashActivity;
import com.dorrovel.meimi.chat.entity.FriendshipInfo;
import com.dorrovel.meimi.chat.entity.GroupInfo;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.login.LoginConfigUtils;
import com.dorrovel.meimi.login.entity.QqUserInfo;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.login.entity.WxOpenInfo;
import com.dorrovel.meimi.login.entity.WxUserInfo;
import com.dorrovel.meimi.login.event.LoginEvent;
import com.dorrovel.meimi.login.event.WxCodeEvent;
import com.dorrovel.meimi.login.service.ThirdLoginService;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.AppUtil;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity2 extends MichatBaseActivity implements View.OnClickListener {

    @BindView(R.id.login_qq)
    TextView dcbQqlogin;
    @BindView(R.id.login_wx)
    TextView loginWx;
    @BindView(R.id.login_by_sms)
    TextView login_by_sms;
    @BindView(R.id.quick_login_by_one_key)
    TextView one_key_login;
    @BindView(R.id.login_quick)
    RoundButton mLoginImage;
    /**
     * Loaded from the "ziya" preferences in initView; while true, onKeyDown bypasses the base key
     * handling. tagLogin writes false to the preference but does not change this in-memory copy.
     */
    private boolean flag;

    /**
     * Server gateway for the SDK-key request, the existing-account check and the one-key
     * verification; its static fields userOldID, oldPwd and phoneNo hand credentials to the next
     * screen.
     */
    UserService userService = new UserService();
    private ThirdLoginService thirdLoginService = new ThirdLoginService();

    private WXLoginService wxLoginService;
    private QQLoginService qqLoginService;
    private WxOpenInfo wxOpenInfo;

    private String mGoogleStr = "google";
    private String mTwitterStr = "twitter";
    private String mFacebookStr = "facebook";


    /**
     * Replaced wholesale by the server response in getWxUserInfo, then read by
     * checkQQ_WX_IsOldUser when a new WX account must register.
     */
    private WxUserInfo wxUserInfo = new WxUserInfo();
    /**
     * Filled field by field from the QQ profile response, so a failed parse can leave values from
     * an earlier attempt in place.
     */
    private QqUserInfo qqUserInfo = new QqUserInfo();
    /**
     * Request code for the system READ_PHONE_STATE prompt in initView; onRequestPermissionsResult
     * reacts only to this code.
     */
    private int RC_SIGN_IN = 21;
    /**
     * Request code for the sex-choice screen; a RESULT_OK reply under this code finishes the login
     * screen.
     */
    private int mRegisterCode = 11;
    String hasbindmode;
    /**
     * Set just before checkQQ_WX_IsOldUser by either the QQ or the WX path and forwarded as the
     * "token" and "id" extras when registration is needed.
     */
    String loginaccessToken;
    String loginopenid;
    String protocol_url;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        hasbindmode = getIntent().getStringExtra("hasbindmode");

    }


    @Override
    protected void initView() {

        SharedPreferences pref = this.getSharedPreferences("ziya", Context.MODE_PRIVATE);
        flag = pref.getBoolean("flag", false);
        // The runtime prompt applies only from API 23, since earlier versions grant permissions at
        // install time; the answer comes back through onRequestPermissionsResult with RC_SIGN_IN.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, RC_SIGN_IN);
            }
        }
        protocol_url = new SPUtil("sys_setting").getString("protocol_url", "");
        mLoginImage.setOnClickListener(this);
        login_by_sms.setOnClickListener(this);
        one_key_login.setOnClickListener(this);
        // Shared by both login services. It ignores islogin and returns before showing the
        // progress dialog when the required app is missing, so no dialog is left open. A type
        // other than "WX" or "QQ" goes straight to the dialog.
        LoginCallBack loginCallBack = new LoginCallBack() {
            @Override
            public void login(boolean islogin, String type) {
                if(type.equals("WX")){
                    if (!AppUtil.isInstallApp(MiChatApplication.getContext(), "com.tencent.mm")) {//验证是否安装微信
                        ToastUtil.showShortToastCenter(getResourceString(R.string.no_install_wx));
                        return;
                    }
                }else if(type.equals("QQ")){
                    if (!AppUtil.isInstallApp(MiChatApplication.getContext(), "com.tencent.mobileqq")) {//验证是否安装QQ
                        ToastUtil.showShortToastCenter(getResourceString(R.string.no_install_qq));
                        return;
                    }

                }

                ProgressDialogUtils.showProgressDialog2(LoginActivity2.this, getResourceString(R.string.logging));
            }
        };
        // Each service receives its button view and this shared callback; the QQ service also
        // receives the listener below, which carries the QQ result.
        wxLoginService = new WXLoginService(this, loginWx, loginCallBack);
        qqLoginService = new QQLoginService(this, dcbQqlogin,
                loginCallBack,
                new OnQQLoginListener() {
                    @Override
                    public void onComplete(final String accessToken, final String openid, Tencent mtencent) {

                        // The token is stored before the profile request, so it stays stored even
                        // if that request later fails or is cancelled.
                        UserSession.savePassword(accessToken);
                        UserInfo info = new UserInfo(LoginActivity2.this, mtencent.getQQToken());
                        info.getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object response) {
                                JSONObject jo = (JSONObject) response;
                                // All five fields are read inside one try; a missing key throws
                                // partway through, keeps the fields set so far, and the flow still
                                // goes on to the account check.
                                try {
                                    qqUserInfo.ret = jo.getInt("ret");
                                    qqUserInfo.nickname = jo.getString("nickname");
                                    qqUserInfo.gender = jo.getString("gender");
                                    qqUserInfo.figureurl_qq_2 = jo.getString("figureurl_qq_2");
                                    qqUserInfo.city = jo.getString("city");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                loginaccessToken = accessToken;
                                loginopenid = openid;
                                // Makes sure gender is never null after this point, even when the
                                // profile lacked it.
                                if (StringUtil.isEmpty(qqUserInfo.gender))
                                    qqUserInfo.gender = "";
                                checkQQ_WX_IsOldUser(loginopenid, "QQ");
                            }

                            @Override
                            public void onError(UiError uiError) {
                                // Profile errors and cancels only close the dialog, with no toast,
                                // unlike the outer listener's onError and onCancel.
                                dismissDialog();
                            }

                            @Override
                            public void onCancel() {
                                dismissDialog();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        dismissDialog();
                        showShortToast(getResourceString(R.string.QQ_login_failed));
                    }

                    @Override
                    public void onCancel() {
                        dismissDialog();
                        showShortToast(getResourceString(R.string.cancel));
                    }


                });

        // The request signature is the MD5 digest of a fixed prefix joined with the package name,
        // so it changes with the installed package.
        String sign = "YOUR_SIGN_SALT" + getPackageName();
        userService.getSY_AppID_AppKey(Md5.encrypt(sign), new ReqCallback<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int errorCode = jsonObject.getInt("errno");
                    // The "data" object and both Mob keys are read before errno is checked, so the
                    // Mob keys are set whenever "data" parses; the SY id and key are set only on
                    // errno 0. A missing "data" throws, and nothing is assigned.
                    JSONObject jsObj = jsonObject.getJSONObject("data");
                    LoginConfigUtils.MOB_APPKEY = jsObj.getString("MobappKey");
                    LoginConfigUtils.MOB_APPSECRET = jsObj.getString("MobappSecret");
                    if (errorCode == 0) {
                        LoginConfigUtils.SY_APP_KEY = jsObj.getString("appKey");
                        LoginConfigUtils.SY_APP_ID = jsObj.getString("appId");
                        // The SDK init must come after the two assignments above because it reads
                        // those static fields; the phone-info prefetch follows the init.
                        iniGetPhoneNO_SDK();
                        requestPrePermission(Manifest.permission.READ_PHONE_STATE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int error, String message) {

            }
        });

    }


    /**
     * Marks the provider in the "thirdID" extra in lower case ("wx" or "qq"), unlike the
     * upper-case type sent to the account check. It starts the screen for a result, so a
     * successful registration closes this screen in onActivityResult.
     */
    private void thirdQuickLogin(String type, String headUrl, String name, String token, String id) {
        Intent intent;
        if (AppConstants.IS_MI) {
            intent = new Intent(this, ChooseSexActivity2.class);
        } else {
            intent = new Intent(this, ChooseSexActivity.class);
        }

        intent.putExtra("headUrl", headUrl);
        intent.putExtra("name", name);
        intent.putExtra("token", token);
        intent.putExtra("id", id);
        intent.putExtra("thirdID", type);
        startActivityForResult(intent, mRegisterCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before anything touches them. EventBus registration lets WX code, WX
        // cancel and close events reach this activity, and onDestroy undoes it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Closes any progress dialog still showing from a pending flow so it does not outlive the
        // activity.
        dismissDialog();
        super.onDestroy();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectDatas(LoginEvent.CloseEvent closeEvent) {
        // Finishes only when the event's close flag is true; other close events are ignored.
        if (closeEvent.getIsClose())
            finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWxCodeEvent(WxCodeEvent wxCodeEvent) {
        if (wxCodeEvent != null) {
            getWxAccessToken(wxCodeEvent.getCode());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWxCodeEvent(WxCodeEvent.WxCancleEvent wxCancleEvent) {
        if (wxCancleEvent != null) {
            dismissDialog();
        }

    }


    private void getWxAccessToken(String code) {


        // Exchanges the WX code for open info, which holds the access token and openid, then
        // requests the profile with them; any failure closes the dialog and shows the shared
        // failure toast.
        thirdLoginService.getWxAccessToken(code, new ReqCallback<WxOpenInfo>() {
            @Override
            public void onSuccess(WxOpenInfo data) {
                wxOpenInfo = data;
                if (wxOpenInfo != null) {
                    // The token is stored before the profile request, as in the QQ path.
                    UserSession.savePassword(wxOpenInfo.accessToken);
                    getWxUserInfo(wxOpenInfo);
                }

            }

            @Override
            public void onFail(int error, String message) {
                dismissDialog();
                showShortToast(getResourceString(R.string.QQ_login_failed));
            }
        });
    }


    /**
     * The server answers with errno read as a string; org.json getString turns a numeric 0 into
     * "0", so either form matches. For example {"errno":0,"data":{"userid":..,"password":..}} logs
     * in directly, and any other errno starts registration. A parse exception closes the dialog
     * and shows the failure toast.
     */
    private void checkQQ_WX_IsOldUser(String openid, final String type) {
        userService.checkQQ_WX_IsOldUser(openid, type, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsO = new JSONObject(data);
                    String error = jsO.getString("errno");
                    Log.i("errrrrrrrrrr", error + "+++++++++++");
                    if (error.equals("0")) {
                        // Writes the preference flag as false before navigating away.
                        tagLogin();
                        showShortToast("该帐号已注册过，将登录成功！");
                        JSONObject jsObj = jsO.getJSONObject("data");
                        UserService.userOldID = jsObj.getString("userid");
                        UserService.oldPwd = jsObj.getString("password");
                        // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return
                        // to login. The credentials travel through UserService's static fields
                        // rather than intent extras.
                        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        LoginConfigUtils.clearAllData();
                        dismissDialog();

                    } else {
                        // The type is compared ignoring case, and anything not "WX" takes the QQ
                        // profile fields.
                        if (type.equalsIgnoreCase("WX")) {
                            thirdQuickLogin("wx", wxUserInfo.headimgurl, wxUserInfo.nickname, loginaccessToken, loginopenid);
                        } else
                            thirdQuickLogin("qq", qqUserInfo.figureurl_qq_2, qqUserInfo.nickname, loginaccessToken, loginopenid);
                    }

                } catch (Exception e) {
                    dismissDialog();
                    showShortToast(getResourceString(R.string.QQ_login_failed));
                }
            }

            @Override
            public void onFail(int error, String message) {
                dismissDialog();
                showShortToast(getResourceString(R.string.QQ_login_failed));
            }
        });
    }


    /**
     * Fetches the WX profile with the openid and token, then copies both into the shared fields
     * before running the same account check as QQ.
     */
    private void getWxUserInfo(final WxOpenInfo openInfo) {
        thirdLoginService.getWxUserinfo(openInfo.openid, openInfo.accessToken, new ReqCallback<WxUserInfo>() {

            @Override
            public void onSuccess(WxUserInfo data) {
                wxUserInfo = data;
                loginaccessToken = openInfo.accessToken;
                loginopenid = openInfo.openid;
                checkQQ_WX_IsOldUser(loginopenid, "WX");
            }

            @Override
            public void onFail(int error, String message) {
                dismissDialog();
                showShortToast(getResourceString(R.string.QQ_login_failed));
            }
        });
    }


    /**
     * Closes the app-wide progress dialog opened by showProgressDialog2; every failure path and
     * onDestroy route through here.
     */
    void dismissDialog(){
        ProgressDialogUtils.closeProgressDialog();
    }

    private void clearData() {
        //登出
        TlsBusiness.logout(com.dorrovel.meimi.personal.entity.UserInfo.getInstance().getId());
        com.dorrovel.meimi.personal.entity.UserInfo.getInstance().setId(null);

        FriendshipInfo.getInstance().clear();
        GroupInfo.getInstance().clear();
    }

    void iniGetPhoneNO_SDK(){
        // Reads the SY id and key set by the server response; the init result is only logged, and
        // there is no retry.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), LoginConfigUtils.SY_APP_ID, LoginConfigUtils.SY_APP_KEY, new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                Log.e("VVV","初始化code="+code+"result=="+result);
            }
        });
    }

    /**
     * Opens the one-key auth page whether or not READ_PHONE_STATE is granted. Only the granted
     * branch handles status codes and completes a login.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @TargetApi(23)
                    @Override
                    public void onAction(List<String> permissions) {

                        Log.e("VVV","requestPermission");
                        // The theme config is applied before openLoginAuth so the auth page uses
                        // it.
                        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginConfigUtils.getCJSConfig(getApplicationContext()));
                        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                            @Override
                            public void getOpenLoginAuthStatus(int code, String result) {
                                // Every auth-page status closes the dialog shown by the button
                                // click. Toasts explain code 1031 (requests too frequent), 1023
                                // (Wi-Fi mode failed, so SMS login opens) and 1019 (package check
                                // failed); other codes are only logged.
                                dismissDialog();
                                if(code == 1031){
                                    showShortToast("拉起授权页请求频繁,请稍后再登录!");
                                }else if (code == 1023){
                                    showShortToast("WIFI网络模式授权页请求失败，转走短信验证登录");
                                    Intent intentSMS = null;
                                    if (AppConstants.IS_MI) {
                                        intentSMS = new Intent(LoginActivity2.this, SMSLoginActivity2.class);
                                    } else {
                                        intentSMS = new Intent(LoginActivity2.this, SMSLoginActivity.class);
                                    }
                                    startActivity(intentSMS);
                                }else if (code == 1019){
                                    showShortToast("包名校验不通过");
                                }
                                Log.e("VVV","getAuthCode="+code+"result="+result);
                            }
                        }, new OneKeyLoginListener() {
                            @Override
                            public void getOneKeyLoginStatus(int code, String result) {
                                // Only code 1000 is parsed, and other results are ignored. A
                                // missing key throws before the server call, and the error is only
                                // printed.
                                if(code == 1000){//解析返回的数据信息
                                    try {

                                        JSONObject jsonObject = new JSONObject(result);
                                        String appId = jsonObject.getString("appId");
                                        String accessToken = jsonObject.getString("accessToken");
                                        String telecom = jsonObject.getString("telecom");
                                        String timestamp = jsonObject.getString("timestamp");
                                        String randoms = jsonObject.getString("randoms");
                                        String sign = jsonObject.getString("sign");
                                        String version = jsonObject.getString("version");
                                        String device = jsonObject.getString("device");
                                        // The eight fields are forwarded unchanged; the server's
                                        // errno then picks the branch: 0 for an existing account,
                                        // 1 for a new one, 2 for failure.
                                        userService.syRigsterVerify(appId, accessToken, telecom, timestamp, randoms, sign, version, device, new ReqCallback<String>() {

                                            @Override
                                            public void onSuccess(String data) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(data);
                                                    int errorCode = jsonObject.getInt("errno");
                                                    if (errorCode == 0) {
                                                        // Logs out and clears the previous session before
                                                        // the new credentials are stored.
                                                        clearData();
                                                        tagLogin();
                                                        showShortToast("该手机号已注册过，将直接登录！");
                                                        JSONObject jsObj = jsonObject.getJSONObject("data");
                                                        // The user id here comes from "username", unlike the
                                                        // "userid" key used in the QQ and WX check.
                                                        UserService.userOldID = jsObj.getString("username");
                                                        UserService.oldPwd = jsObj.getString("password");
                                                        UserService.phoneNo = jsObj.getString("mobile");
                                                        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                        startActivity(intent);
                                                        LoginConfigUtils.clearAllData();
                                                    } else if (errorCode ==1) {
                                                        // A new number is kept in UserService.phoneNo for
                                                        // registration. The sex-choice screen is started
                                                        // without a request code, so its result never
                                                        // reaches the mRegisterCode branch and this screen
                                                        // stays open.
                                                        UserService.phoneNo = jsonObject.getJSONObject("data").getString("mobile");
                                                        Intent intent = null;
                                                        if (AppConstants.IS_MI) {
                                                            intent = new Intent(LoginActivity2.this, ChooseSexActivity2.class);
                                                        } else {
                                                            intent = new Intent(LoginActivity2.this, ChooseSexActivity.class);
                                                        }
                                                        startActivity(intent);
                                                    }else if(errorCode == 2){
                                                        showShortToast("SY登录失败！");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void onFail(int error, String message) {
                                                showShortToast("SY登失败！");
                                            }
                                        });
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // When permission is denied, the auth page still opens, but both callbacks
                        // only close the dialog and no login completes.
                        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginConfigUtils.getCJSConfig(getApplicationContext()));
                        Log.e("VVV","onDenied");
                        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                            @Override
                            public void getOpenLoginAuthStatus(int code, String result) {
                                dismissDialog();
                                Log.e("VVV","getAuthCode="+code+"result="+result);
                            }
                        }, new OneKeyLoginListener() {
                            @Override
                            public void getOneKeyLoginStatus(int code, String result) {
                                dismissDialog();
                            }
                        });
                    }
                }).start();
    }


    /**
     * Prefetches phone info through the one-key SDK whether the permission is granted or denied;
     * neither callback uses the result. It is called only after the SDK init in initView.
     */
    public void requestPrePermission(String... permissions){
        final long startTime = 0;
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @TargetApi(23)
                    @Override
                    public void onAction(List<String> permissions) {
                        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                            @Override
                            public void getPhoneInfoStatus(int code, String result) {
                                long elapsed = System.currentTimeMillis()-startTime;
                            }
                        });
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                            @Override
                            public void getPhoneInfoStatus(int code, String result) {
                            }
                        });
                    }
                }).start();
    }


    private String startGetPhoneNo(){
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only these three buttons are registered here; the QQ and WX buttons are handled by their
        // services.
        switch (view.getId()) {

            case R.id.login_quick:
                Intent intent;
                if (AppConstants.IS_MI) {
                    intent = new Intent(this, ChooseSexActivity2.class);
                } else {
                    intent = new Intent(this, ChooseSexActivity.class);
                }

                startActivityForResult(intent, mRegisterCode);
                break;

            // The one-key button: the carrier's sign-in, which falls back to the SMS sign-in.
            case R.id.quick_login_by_one_key:
                // The dialog is shown before the permission request and closed by the auth-page
                // status callback in requestPermission.
                ProgressDialogUtils.showProgressDialog2(this, getResourceString(R.string.logging));
                requestPermission(Manifest.permission.READ_PHONE_STATE);
                break;

            case R.id.login_by_sms:
                Intent intentSMS = null;
                if (AppConstants.IS_MI) {
                    intentSMS = new Intent(this, SMSLoginActivity2.class);
                } else {
                    intentSMS = new Intent(this, SMSLoginActivity.class);
                }
                startActivity(intentSMS);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //在调手机系统QQ授权登陆页面的回掉函数
        if (requestCode == 11101) {
            // Hands the QQ authorization result to the QQ service, which then calls the
            // OnQQLoginListener set up in initView.
            qqLoginService.onActivityResult(requestCode, resultCode, data);
        }
        else if (requestCode == mRegisterCode && resultCode == RESULT_OK) {
            // A successful registration ends the login screen; unregistering first stops further
            // events from reaching a finishing activity.
            EventBus.getDefault().unregister(this);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RC_SIGN_IN) {
            // Checks the permission again instead of reading grantResults; the toast warns that
            // some features may not work without it.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "没有此权限有些功能可能无法使用哦", Toast.LENGTH_SHORT).show();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }




    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // Replaces the stored intent so onResume reads the extras of the newest delivery rather
        // than the launch intent.
        setIntent(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            // The default of 2 marks a missing extra, and only 1 is acted on. The openid and
            // access token are copied into a result intent, which is either started on the
            // component named in Constants (when both names are set) or returned as the activity
            // result; the screen finishes in both cases.
            int wx_login = intent.getIntExtra("com.tencent.tls.WX_LOGIN", 2);
            if (wx_login != 2) {
                if (wx_login == 1) {   //成功的Intent
                    Intent intent1 = new Intent();
                    intent1.putExtra("com.tencent.tls.LOGIN_WAY", 4);
                    intent1.putExtra("com.tencent.tls.WX_LOGIN", 1);
                    intent1.putExtra("com.tencent.tls.WX_OPENID", intent.getStringExtra("com.tencent.tls.WX_OPENID"));
                    intent1.putExtra("com.tencent.tls.WX_ACCESS_TOKEN", intent.getStringExtra("com.tencent.tls.WX_ACCESS_TOKEN"));
                    if (Constants.thirdappPackageNameSucc != null && Constants.thirdappClassNameSucc != null) {
                        intent1.setClassName(Constants.thirdappPackageNameSucc, Constants.thirdappClassNameSucc);
                        startActivity(intent1);
                    } else
                        setResult(RESULT_OK, intent1);
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When flag is true, every key press skips the base handling, back included.
        return flag ? false : super.onKeyDown(keyCode, event);
    }

    /**
     * commit writes synchronously, so the false value is saved before the caller starts
     * SplashActivity.
     */
    public void tagLogin(){
        SharedPreferences pref = this.getSharedPreferences("ziya", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("flag", false);
        editor.commit();
    }
}
