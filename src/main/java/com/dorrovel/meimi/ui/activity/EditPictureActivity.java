/*
 * Final step of a five-screen sign-up: the user picks one gallery picture, which is cropped square
 * and compressed, then uploaded. The returned image URL is saved, and the account is registered
 * using the phone and code read from shared preferences. Registration sends device identifiers, a
 * random password and an encrypted sign string, then stores the returned user id and password. The
 * profile is then posted using name, birthday and head image from preferences. Each step starts
 * the next from its network callback; an upload reply with errno 101 skips registration and goes
 * straight to the profile update, and a successful profile update opens the main screen in a fresh
 * task.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrovel.meimi.MainActivity;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.DebugData;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.ImageUpLoad;
import com.dorrovel.meimi.entity.PhoneRegistUser;
import com.dorrovel.meimi.utils.BitmapUtils;
import com.dorrovel.meimi.utils.FileUtils;
import com.dorrovel.meimi.utils.LogUtils;
import com.dorrovel.meimi.utils.MD5Utils;
import com.dorrovel.meimi.utils.PersonalInfo;
import com.dorrovel.meimi.utils.PhoneUtil;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.StringUtils;
import com.dorrovel.meimi.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPictureActivity extends BaseActivity {

    /**
     * One shared generator feeds both the random password and the random number inside the sign
     * string.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /* 后退 */
    @BindView(R.id.back)
    RelativeLayout back;
    /* 标题 */
    @BindView(R.id.title)
    TextView title;
    /* 完成 */
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * User id and password returned by registration; they are also written to preferences, which
     * is where setPhoneUserInfo reads them from.
     */
    private String useid = "";
    private String ppwd = "";

    /**
     * Local file of the chosen picture, picked as compressed copy first, else cropped copy, else
     * the original; empty until a picture is chosen.
     */
    private String path = "";
    //头像图片
    private String filepath = "";

    @Override
    protected int initLayout() {
        return R.layout.debug_edit_picture;
    }


    @Override
    protected void initUI() {
        // Fifth of five sign-up screens; the sex screen below is the second.
        title.setText("信息填写 (5/5)");
    }

    @OnClick({R.id.back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_next:
                // Next does not submit by itself; it opens the picker with request code 1, the
                // only code onActivityResult handles.
                selectPhoto(1);
                break;
        }
    }

    /**
     * 打开相册选择图片
     * int type  回调 onActivityResult 的请求码
     */
    public void selectPhoto(int type) {
        // Single image only, with no camera button, cropped to a fixed 1:1 frame of 200 by 200 at
        // quality 50 and compressed; the code passed to forResult comes back as requestCode.
        PictureSelector.create(EditPictureActivity.this)
                .openGallery(PictureMimeType.ofImage())//  指定要取哪些类型的资源，全部，图，音，视
                .maxSelectNum(1) //  最大取几张图
                .selectionMode(PictureConfig.SINGLE)//多选  or 单选PictureConfig.MULTIPLE
                .enableCrop(true)//开启截图功能
                .compress(true)//开启压缩功能
                .isCamera(false)// 是否显示拍照按钮，true or false
                .withAspectRatio(1, 1)// 截图的比例 1:1
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .cropCompressQuality(50)// 裁剪压缩质量
                .cropWH(200, 200) // 裁剪的宽，高
                .forResult(type);//回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> resultList;
        // A cancelled picker leaves path and the dialog untouched and asks for a picture.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Single selection is configured, so only the first item is used.
                    resultList = PictureSelector.obtainMultipleResult(data);
                    if (resultList != null && resultList.size() > 0) {
                        LocalMedia localMedia = resultList.get(0);
                        // Preference order is compressed, then cropped, then original; for example
                        // an item that is cut but not compressed uses getCutPath.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();
                        } else if (localMedia.isCut()) {
                            path = localMedia.getCutPath();
                        } else {
                            path = localMedia.getPath();
                        }
                        // The file must decode as a bitmap before the progress dialog opens and
                        // the upload starts; if it does not, the dialog is closed and no message
                        // is shown.
                        if (BitmapUtils.getBitmap(path) != null) {
                            ProgressDialogUtils.showProgressDialog(context, "上传登录中...");
                            upLoadFile();
                        } else {
                            ProgressDialogUtils.closeProgressDialog();
                        }
                    }
                    break;
            }

        } else ToastUtils.showShortToastCenter("请选择一张图片资源");
    }

    /**
     * 上传头像
     */
    private void upLoadFile() {
        // An empty path stops here; dismissDialog is called on this branch and on each failure
        // branch of the upload callback below.
        if (path.isEmpty()) {
            dismissDialog();
            ToastUtils.showShortToastCenter("请选择一张图片资源");
            return;
        }
        // The reply is parsed whatever isSuccess says; a reply that cannot be parsed, or that
        // parses to null so getErrno throws, lands in the catch.
        new OkHttpUtils(this).upLoadRequest("/new_packet/upload_file.php", new File(path), null, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String responses, int code) {
                LogUtils.e("上传头像：" + responses);
                try {
                    Type type = new TypeToken<BaseResult<ImageUpLoad>>() {
                    }.getType();
                    BaseResult<ImageUpLoad> result = new Gson().fromJson(responses, type);
                    // Errno 101 goes straight to the profile update, which then uses whatever user
                    // id and password are already in preferences.
                    if (result.getErrno() == 101) {
                        setPhoneUserInfo();
                    } else {
                        ImageUpLoad imageUpLoad = result.getData();
                        if (imageUpLoad != null) {
                            // The image URL is saved under headimg, where setPhoneUserInfo reads
                            // it as the head picture; phone and code are read from preferences.
                            filepath = imageUpLoad.getImg_url();
                            SharedPreferencesUtil.putData("headimg", filepath);
                            String phone = (String) SharedPreferencesUtil.getData("phone", "");
                            String code1 = (String) SharedPreferencesUtil.getData("code", "");
                            registerUser(phone, code1);
                        } else dismissDialog();
                    }

                } catch (Exception e) {
                    LogUtils.e("解析json报错");
                    dismissDialog();
                }

            }
        });

    }

    /**
     * 用户注册接口
     */
    private void registerUser(String phone, String code) {
        // The Sex preference goes into the request as sex, while the PersonalInfo is built with
        // sex "1" and a 12-character random hex password such as "3fa09c1b7e42".
        String sex = (String) SharedPreferencesUtil.getData("Sex", "");
        String pwd = randomHex(12);
        PersonalInfo personalInfo = buildRegisterPersonalInfo("" + 1, pwd);
        {
            // When all identifiers are empty, udid is taken from the file on external storage,
            // else from DebugData.USER_UDID. Otherwise a new one is built from a fixed prefix plus
            // 12 random characters and written to the file and to preferences, so later runs read
            // the same value back from the file.
            if (StringUtils.isEmpty(personalInfo.udid) && StringUtils.isEmpty(personalInfo.mac)
                    && StringUtils.isEmpty(personalInfo.imei) && StringUtils.isEmpty(personalInfo.imsi)
                    && StringUtils.isEmpty(personalInfo.udid)
                    ) {
                if (StringUtils.isEmpty(FileUtils.readFileBySD())) {
                    if (StringUtils.isEmpty(DebugData.USER_UDID)) {
                        String udid = "8B8B8B8B-8B8B-8B8B-8B8B-" + StringUtils.getStringRandom(12);
                        FileUtils.writeFileToSD(udid);
                        SharedPreferencesUtil.putData("user_udid", udid);
                        personalInfo.udid = udid;
                    } else personalInfo.udid = DebugData.USER_UDID;
                } else personalInfo.udid = FileUtils.readFileBySD();
            }
            // Any identifier StringUtils reports as empty is reset to an empty string before it is
            // signed and sent.
            if (StringUtils.isEmpty(personalInfo.imei)) personalInfo.imei = "";
            if (StringUtils.isEmpty(personalInfo.mac))
                personalInfo.mac = "";
            if (StringUtils.isEmpty(personalInfo.imsi))
                personalInfo.imsi = "";
        }
        // num lies in [1000, 2000): a draw of 0.25 gives 0.25 * 1000 + 1000 = 1250.0, and string
        // concatenation keeps the decimal, so num is "1250.0".
        double aDouble = RANDOM.nextDouble();
        aDouble = aDouble * 1000;
        aDouble = aDouble + 1000;
        String udid = personalInfo.udid;
        String imei = personalInfo.imei;
        String num = aDouble + "";
        // The sign text joins udid, imei and num as query-style pairs, e.g.
        // udid=X&imei=&num=1250.0, and is then encrypted with the embedded public key.
        String sign = "udid=" + udid + "&imei=" + imei + "&num=" + num;
        try {
            sign = MD5Utils.encrypt(sign, MD5Utils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnTfcMsx6f/PBCgHxU73C/FInS\nKzi5RTJJk1HX4DGOFl6vwlTRf2ON5kjzcq593PS/F9Ajc6lVg+3wrEYNizNUjjLN\nnDgSayhGU2IKRYCrb/+LvCxvYDU2h/aMDc2vy5HzwGGqpI5dC5kbielJbocNyMd6\nvWovg7un4OPlqLkFXQIDAQAB"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The head picture fields in this request are a fixed default; the uploaded URL is applied
        // afterwards by setPhoneUserInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("userinfo", "asdfasdfkakdlsfakldsfklasdfasdfasdf");
        map.put("udid", personalInfo.udid);
        map.put("imei", personalInfo.imei);
        map.put("sign", sign);
        map.put("mac", personalInfo.mac);
        map.put("imsi", personalInfo.imsi);
        map.put("deviceId", personalInfo.deviceId);
        map.put("sex", sex);
        //密码
        map.put("pwd", personalInfo.pwd);
        //手机号码
        map.put("mobile", phone);
        //验证码
        map.put("code", code);
        //头像路径
        map.put("headpho", "https://cdn.example/default_head/head.png");
        //缩略头像路径
        map.put("smallheadpho", "https://cdn.example/default_head/head.png");
        //中等头像路径
        map.put("midleheadpho", "https://cdn.example/default_head/head.png");
        //昵称
        map.put("nickname", "用户123");
        //位置
        map.put("location", "");
        //经纬度
        map.put("latitude", "");
        //经纬度
        map.put("longitude", "");
        //邀请码
        map.put("invitation_code", "");
        // Posted without user credentials; the callback decides on code, not isSuccess.
        new OkHttpUtils(context).post("/user/user_register.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String response, int code) {
                // Code 0 means registered. Any other code keeps the user here with an error
                // message, skipping the profile update.
                if (code == 0) {
                    Type type = new TypeToken<BaseResult<PhoneRegistUser>>() {
                    }.getType();
                    // A code-0 reply is expected to carry data; its user id and password are
                    // stored before setPhoneUserInfo, which reads them back to authenticate.
                    BaseResult<PhoneRegistUser> result = new Gson().fromJson(response, type);
                    PhoneRegistUser user = result.getData();
                    useid = String.valueOf(user.getUserid());
                    ppwd = user.getPassword();
                    SharedPreferencesUtil.putData("user_uuid", useid);
                    SharedPreferencesUtil.putData("user_password", ppwd);

                    setPhoneUserInfo();
                } else {
                    ProgressDialogUtils.closeProgressDialog();
                    ToastUtils.showShortToastCenter("注册失败，请重试");
                }

            }
        });

    }

    /**
     * Appends length lowercase hex digits, each from nextInt(16) through Character.forDigit; a
     * length of 12 gives a string such as "a07f3c9e1b22".
     */
    private static String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }

    /**
     * <p>功能描述： 创建用户基本信息</p>
     */
    public PersonalInfo buildRegisterPersonalInfo(String sex, String pwd) {
        // Each identifier comes straight from PhoneUtil and may be empty; registerUser fills the
        // gaps afterwards.
        PersonalInfo personalInfo = new PersonalInfo();
        personalInfo.udid = PhoneUtil.getUUIDMD5();
        personalInfo.imei = PhoneUtil.getIMEI();
        personalInfo.imsi = PhoneUtil.getIMSI();
        personalInfo.deviceId = PhoneUtil.getAndroidID();
        personalInfo.mac = PhoneUtil.getAdresseMAC();
        personalInfo.sex = sex;
        personalInfo.pwd = pwd;
        return personalInfo;
    }

    /**
     * 设置用户资料
     */
    private void setPhoneUserInfo() {
        // Each value has a fallback: the head picture defaults to a fixed URL when none was saved,
        // the birthday to 2000-01-01 and the name to empty.
        String headpho = (String) SharedPreferencesUtil.getData("headimg", "https://cdn.example/default_head/head.png");//头像
        String name = (String) SharedPreferencesUtil.getData("Name", "");//昵称
        String birthday = (String) SharedPreferencesUtil.getData("birthday", "2000-01-01");//生日
        // Credentials saved by registration authenticate this request; if none were saved, empty
        // strings are passed.
        String uuid = (String) SharedPreferencesUtil.getData("user_uuid", "");
        String password = (String) SharedPreferencesUtil.getData("user_password", "");
        Map<String, Object> map = new HashMap<>();
        //昵称
        map.put("nickname", name);
        map.put("birthday", birthday);
        map.put("memotext", "这个人很懒，什么也没有留下");
        map.put("area", " ");
        map.put("headpho", headpho);
        new OkHttpUtils(context, uuid, password).post("/user/set_user_info.php", map, new ResponseCallBack() {

            @Override
            public void setResponseListener(boolean isSuccess, String message, int code) {
                // The progress dialog closes on either outcome; on failure the user stays here
                // with the server message and can pick again.
                ProgressDialogUtils.closeProgressDialog();
                if (isSuccess) {
                    dismissDialog();
                    // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task with the
                    // sign-up screens removed, so back does not return to them.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }
}
