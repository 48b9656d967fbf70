/*
 * Collects the sex, nickname and optional avatar for a new account and registers it. initView
 * wires the clicks and fills in the name and avatar from the extras. The avatar picker reports
 * back through onActivityResult into headFile. commit checks the form and sends everything,
 * together with the third-party extras, to UserService.quickRegister. On success it stores the new
 * user through UserSession and then restarts at SplashActivity in a fresh task. The sex field is
 * the state shared by the sex buttons and commit.
 */
package com.dorrovel.meimi.login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.utils.PictureSelectorUtil;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.myview.SlideLayout;
import com.dorrovel.meimi.personal.UserIntentManager;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.ui.activity.SplashActivity;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * The new user's last sign-up step: sex, nickname and avatar, then commit. The account is made
 * for the phone number just verified (UserService.phoneNo and code) or for the QQ/WeChat account
 * in the extras (thirdID, id, token; name and headUrl fill the form). The new user is then signed
 * in and the app starts again at the launcher.
 */
public class ChooseSexActivity2 extends MichatBaseActivity implements View.OnClickListener {
    private static final int REQUEST_HEAD = 103;

    View rbCommit;
    SlideLayout slideLayout;
    ViewGroup mQuickMan;
    ViewGroup mQuickGirl;
    TextView userAgreement;
    TextView userPrivacy;
    ImageView mQuickHead;
    EditText mNameEdit;
    View avatar_wrap;
    ImageView ivG;
    ImageView ivB;

    /** "1" man, "2" woman, "" not chosen yet. */
    private String sex = "";
    /**
     * The picked avatar file, null unless the picker returned one; commit passes it alongside the
     * headUrl extra.
     */
    private File headFile;
    private final UserService userService = new UserService();

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_sex2;
    }

    @Override
    protected void initView() {
        mQuickMan.setOnClickListener(this);
        mQuickGirl.setOnClickListener(this);
        rbCommit.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        userPrivacy.setOnClickListener(this);
        String name = getIntent().getStringExtra("name");
        if (!StringUtil.isEmpty(name)) {
            mNameEdit.setText(name);
        }
        String headUrl = getIntent().getStringExtra("headUrl");
        if (!StringUtil.isEmpty(headUrl)) {
            Glide.with(this).load(headUrl).into(mQuickHead);
        }
        // Starts with no sex chosen, so both marks are hidden and commit refuses until a sex
        // button is tapped.
        chooseSex("");
    }

    private void chooseSex(String sex) {
        this.sex = sex;
        // The mark for "1" shows only while "1" is chosen and the other only for "2"; INVISIBLE
        // keeps their space, so the layout does not shift.
        ivB.setVisibility("1".equals(sex) ? View.VISIBLE : View.INVISIBLE);
        ivG.setVisibility("2".equals(sex) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The picked image comes back through onActivityResult under REQUEST_HEAD.
     */
    public void selectAvatar() {
        PictureSelectorUtil.selectHeadPho(this, REQUEST_HEAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HEAD && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && !list.isEmpty()) {
                LocalMedia media = list.get(0);
                // Only the first picked item is used, and its compressed copy is preferred when
                // the picker made one.
                headFile = new File(media.isCompressed() ? media.getCompressPath() : media.getPath());
                Glide.with(this).load(headFile).into(mQuickHead);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.quick_login_man) {
            chooseSex("1");
        } else if (id == R.id.quick_login_girl) {
            chooseSex("2");
        } else if (id == R.id.quick_login_user_agreement) {
            UserIntentManager.navToWebViewActivity(null, "User Agreement", HttpApi.USER_INTRODUCTION, this);
        } else if (id == R.id.quick_login_user_privacy) {
            UserIntentManager.navToWebViewActivity(null, "Privacy Policy", HttpApi.USER_POLICY, this);
        } else if (id == R.id.quick_login_complete) {
            commit();
        }
    }

    private void commit() {
        String nickname = mNameEdit.getText().toString().trim();
        // Sex is checked before the nickname, so when both are missing only the sex toast shows.
        if (StringUtil.isEmpty(sex)) {
            showShortToast(getResourceString(R.string.choose_sex2_no_sex));
            return;
        }
        if (StringUtil.isEmpty(nickname)) {
            showShortToast(getResourceString(R.string.choose_sex2_no_name));
            return;
        }
        // The extras headUrl, thirdID, id and token are sent as found; for a phone sign-up they
        // are absent, and getStringExtra returns null for them.
        Intent in = getIntent();
        ProgressDialogUtils.showProgressDialog2(this, getResourceString(R.string.logging));
        userService.quickRegister(sex, nickname, headFile, in.getStringExtra("headUrl"), in.getStringExtra("thirdID"),
                in.getStringExtra("id"), in.getStringExtra("token"), new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ProgressDialogUtils.closeProgressDialog();
                        try {
                            // The answer is JSON. userid and password are required, since
                            // getString throws when either is missing, while headpho is optional
                            // because optString gives empty text.
                            JSONObject user = new JSONObject(data);
                            // Order matters here: setUserid and setUserSex only stage values,
                            // saveSession writes them, and initSession then loads what was written
                            // into AppConstants. Calling initSession before saveSession would load
                            // the values stored before this sign-up.
                            UserSession.setUserid(user.getString("userid"));
                            UserSession.savePassword(user.getString("password"));
                            UserSession.setUserSex(sex);
                            UserSession.saveSession();
                            UserSession.saveSelfHeadpho(user.optString("headpho"));
                            UserSession.initSession();
                        } catch (Exception e) {
                            // A malformed answer shows the failure toast and leaves this screen
                            // open.
                            showShortToast(getResourceString(R.string.choose_sex2_failed));
                            return;
                        }
                        setResult(RESULT_OK);
                        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so
                        // the app starts over at SplashActivity with the new session.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(int error, String message) {
                        ProgressDialogUtils.closeProgressDialog();
                        // Shows the server's message when there is one, and the generic failure
                        // text otherwise.
                        showShortToast(StringUtil.isEmpty(message) ? getResourceString(R.string.choose_sex2_failed) : message);
                    }
                });
    }
}
