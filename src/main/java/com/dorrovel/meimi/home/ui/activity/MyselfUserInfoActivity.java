/*
 * Shows the signed-in user's own profile: a header with avatar, name, id and age, charm plus
 * either wealth or connection rate, badges, call prices and an optional playable voice signature,
 * above a tab bar that swaps between data, trends and photo fragments. initView reads the session
 * user id and opens a loading dialog. initData then fetches the profile through UserService, and
 * its callback fills the header via setData and opens the tab chosen by the "action" extra. The
 * floating button opens trend posting or a picture picker for the current tab. Each picked picture
 * gets a Qiniu token, is uploaded, is registered with UserService, and then the photo fragment
 * reloads. A RefreshMySelfInfoEvent or a returned trend post reruns initData.
 */
package com.dorrovel.meimi.home.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.klog.KLog;
import com.qiniu.android.http.ResponseInfo;
import com.dorrovel.meimi.R;
import com.zallero.findmee.app.MiChatApplication;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.utils.GlideUtils;
import com.dorrovel.meimi.common.utils.MediaPlayerUtile;
import com.dorrovel.meimi.common.utils.PictureSelectorUtil;
import com.dorrovel.meimi.home.entity.QiniuToken;
import com.dorrovel.meimi.home.event.RefreshMySelfInfoEvent;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.home.service.QiniuService;
import com.dorrovel.meimi.home.ui.fragment.OtherDataFragment;
import com.dorrovel.meimi.home.ui.fragment.OtherPhotoFragment;
import com.dorrovel.meimi.home.ui.fragment.OtherTrendsFragment;
import com.dorrovel.meimi.home.ui.widget.ScaleTabLayout;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.UserIntentManager;
import com.dorrovel.meimi.personal.model.QiniuUploadParams;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.FileUtil;
import com.dorrovel.meimi.utils.MD5Utils;
import com.dorrovel.meimi.utils.MathUtils;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves the back, edit and floating-button views registered in initView, and
 * the voice layout registered in setData.
 */
public class MyselfUserInfoActivity extends MichatBaseActivity implements View.OnClickListener {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Compared with the "action" intent extra in initData and setData; any other value, or none,
     * selects the data tab at position 0.
     */
    public static final String ACTION_TREND = "action_trend";
    public static final String ACTION_PHOTO = "action_photo";
    @BindView(R.id.myself_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.myself_head_image)
    ImageView mHeadImage;
    //魅力值
    @BindView(R.id.myself_charm1)
    TextView mOtherCharm1;
    //财富值或接通率
    @BindView(R.id.myself_charm2)
    TextView mOtherCharm2;
    @BindView(R.id.myself_name)
    TextView mNameText;
    @BindView(R.id.myself_edit_data)
    TextView mEditData;
    @BindView(R.id.self_sex)
    ImageView mSexImage;
    @BindView(R.id.myself_break)
    ImageView mBreakImage;
    @BindView(R.id.myself_price_layout)
    LinearLayout mPriceLayout;
    @BindView(R.id.otheruerifo_tab)
    ScaleTabLayout mScaleTabLayout;
    @BindView(R.id.myself_video_price)
    TextView mVideoPrice;
    @BindView(R.id.myself_voice_price)
    TextView mVoicePrice;
    @BindView(R.id.myself_signature)
    TextView mSignatureText;
    @BindView(R.id.myself_signature_layout)
    LinearLayout mSignatureLayout;
    @BindView(R.id.myself_id)
    TextView mIdText;
    @BindView(R.id.myself_vip_data_layout)
    LinearLayout mVipLayout;
    @BindView(R.id.other_float_bg)
    ImageView mFloatImage;
    @BindView(R.id.myself_voice_btn)
    ImageView mVoiceSignature;
    @BindView(R.id.self_voice_layout)
    LinearLayout mVoiceSignatureLayout;

    @BindView(R.id.ratingbar_wrap)
    public View ratingbarWrap;
    @BindView(R.id.ratingbar)
    public MaterialRatingBar ratingBar;
    @BindView(R.id.score)
    public TextView score;

    private OtherDataFragment mOtherDataFragment;
    private OtherTrendsFragment mOtherTrendsFragment;
    private OtherPhotoFragment mOtherPhotoFragment;

    /**
     * Request code for the trend-posting screen; picture-picker results come back under request
     * code 108 instead.
     */
    public static final int REQUEST_CODE = 2;

    float head_height;
    float title_height;
    /**
     * Stays 0 until beforeCreate reads the system dimension; initView then falls back to 20dp if
     * it is still 0.
     */
    int statusBar_Height = 0;
    int screenWidth;

    /**
     * Set from UserSession in initView; initData only calls the server when this is non-empty.
     */
    private String userid = "";

    UserService userService = new UserService();

    //语音
    private File VoiceLocalFile;
    //标记是否是女士
    private boolean isLady = false;
    //标记音频是否正在播放
    boolean isPlaying = false;
    MediaPlayerUtile mediaPlayerUtile = new MediaPlayerUtile();
    private String voiceLocalUrl;
    //标记声音播放是否有问题
    private boolean tryDownloadedVoiceFail = false;
    //标记页面是否有暂停的动作
    boolean hasstop = false;
    //查询个人资料的封装
    OtherUserInfoReqParam infoReqparam;


    /**
     * Filled only on the first setData call, guarded by isFirst, so repeated refreshes never add
     * duplicate tab titles.
     */
    private List<String> mTabStr = new ArrayList<>();
    private String mAction;
    private int lastDy;
    /**
     * Index of the shown tab: 1 is trends, 2 is photos, and 0 or anything else is the data tab;
     * onClick uses it to decide what the floating button opens.
     */
    private int mCurrentPosition;

    static String baseurl = "";
    /**
     * True until the first setData builds the tabs and their listener; the refresh event also
     * clears it so a rebuild never repeats that setup.
     */
    private boolean isFirst = true;

    /**
     * A single player reused for every setData call through reset(); mPlayerPrepared gates
     * playMemosound until the asynchronous prepare has finished.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    private boolean mPlayerPrepared = false;

    /*浮动按钮动画*/
    private ObjectAnimator mAnimatorUp;
    private ObjectAnimator mAnimatorDown;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_myselfuserinfo;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mAction = getIntent().getStringExtra("action");
    }

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // Translucent status bar lets content draw beneath it, which is why the bar's height is
        // measured right after.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try {
            // getIdentifier returns 0 when the framework dimension is absent, leaving
            // statusBar_Height at 0 for initView's fallback.
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBar_Height = this.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    private QiniuService qiniuService = QiniuService.getInstance();

    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        super.initView();
        userid = UserSession.getUserid();

        infoReqparam = new OtherUserInfoReqParam();

        // Closed by either initData callback, on success or on failure.
        ProgressDialogUtils.showProgressDialog2(this, getResources().getString(R.string.loading));

        title_height = DimenUtil.dp2px(this, 49);
        head_height = DimenUtil.getScreenWidth(this);
        screenWidth = DimenUtil.getScreenWidth(this);
        LinearLayout.LayoutParams params_toolbar;
        // Toolbar height is title plus status bar, e.g. 49dp at density 3 is 147px, plus a 72px
        // status bar gives 219px; with no system value, 20dp is assumed.
        if (statusBar_Height > 0) {
            params_toolbar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) title_height + statusBar_Height);
        } else {
            statusBar_Height = DimenUtil.dp2px(MiChatApplication.getContext(), 20);
            params_toolbar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) title_height + statusBar_Height);
        }
        mEditData.setOnClickListener(this);
        mFloatImage.setOnClickListener(this);
        mBreakImage.setOnClickListener(this);

    }

    //添加VIP
    private void addVIP(int resId) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DimenUtil.dp2px(this, 8);
        if (mVipLayout.getChildCount() > 0) {
            layoutParams.leftMargin = DimenUtil.dp2px(this, 6);
        }
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(resId);
        imageView.setLayoutParams(layoutParams);
        mVipLayout.addView(imageView);

    }


    @Override
    protected void initData() {
        initAnim();
        // With no session id nothing is fetched, and whatever infoReqparam already holds is
        // rendered directly.
        if (!StringUtil.isEmpty(userid)) {
            infoReqparam = new OtherUserInfoReqParam();
            infoReqparam.userid = userid;
            // Every header flag is sent as "Y" alongside the user id.
            infoReqparam.getphotoheader = "Y";
            infoReqparam.getphotoheader = "Y";
            infoReqparam.gettrendheader = "Y";
            infoReqparam.gethonorheader = "Y";
            infoReqparam.getgiftheader = "Y";
            userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam data) {
                    // The response can arrive after the screen is closing; in that case all UI
                    // work, including closing the dialog, is skipped.
                    if (!isFinishing()) {
                        // Stored before setData and getFragment so both read the fresh response,
                        // not the request object.
                        infoReqparam = data;
                        setData(data);
                        ProgressDialogUtils.closeProgressDialog();
                        if (ACTION_PHOTO.equals(mAction)) { //相册
                            mFloatImage.setVisibility(View.VISIBLE);
                            getFragment(2);
                            // Collapsing the app bar without animation makes the trends or photo
                            // list visible at once.
                            mAppBarLayout.setExpanded(false, false);
                        } else if (ACTION_TREND.equals(mAction)) { //动态
                            mFloatImage.setVisibility(View.VISIBLE);
                            getFragment(1);
                            mAppBarLayout.setExpanded(false, false);
                        } else { //资料
                            mFloatImage.setVisibility(View.INVISIBLE);
                            getFragment(0);
                        }
                    }
                }

                @Override
                public void onFail(int error, String message) {
                    // Error -1 shows the generic network message; any other code shows the
                    // server's message.
                    if (error == -1) {
                        ToastUtil.showShortToastCenter(MyselfUserInfoActivity.this, getResources().getString(R.string.net_error));
                    } else {
                        ToastUtil.showShortToastCenter(MyselfUserInfoActivity.this, message);
                    }
                    KLog.d(message);
                    ProgressDialogUtils.closeProgressDialog();
                }
            });
        } else {
            if (infoReqparam != null) {
                setData(infoReqparam);
            }
        }

    }

    /**
     * Position 1 shows trends, 2 shows photos, anything else shows data. Each fragment is created
     * once and cached in its field; setting that field to null forces a new one.
     * commitAllowingStateLoss keeps the transaction from throwing when it runs after state has
     * been saved, as a late network callback can.
     */
    private void getFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (1 == position) {
            if (mOtherTrendsFragment == null) {
                mOtherTrendsFragment = OtherTrendsFragment.newInstance(userid);
            }
            fragmentTransaction.replace(R.id.myself_fragment, mOtherTrendsFragment);
            mFloatImage.setVisibility(View.VISIBLE);
            mFloatImage.setImageResource(R.drawable.self_add_trend);
            // Registers a listener whose callback does nothing.
            mOtherTrendsFragment.setInitViewListener(new OtherTrendsFragment.InitViewListener() {
                @Override
                public void onListener() {
                }
            });
        } else if (2 == position) {
            if (mOtherPhotoFragment == null) {
                mOtherPhotoFragment = OtherPhotoFragment.newInstance(userid);
            }
            fragmentTransaction.replace(R.id.myself_fragment, mOtherPhotoFragment);
            mFloatImage.setVisibility(View.VISIBLE);
            mFloatImage.setImageResource(R.drawable.self_add_photo);
            mOtherPhotoFragment.setInitViewListener(new OtherTrendsFragment.InitViewListener() {
                @Override
                public void onListener() {
                }
            });

        } else {
            if (mOtherDataFragment == null) {
                // The data fragment captures infoReqparam when first created, so the refresh event
                // nulls it to make the next call build one with new data.
                mOtherDataFragment = OtherDataFragment.newInstance(infoReqparam);
            }
            fragmentTransaction.replace(R.id.myself_fragment, mOtherDataFragment);
            mFloatImage.setVisibility(View.INVISIBLE);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Rebuilds the header from data: badges cleared, tabs set up once, square avatar, voice
     * signature, text signature, badges, charm, then the sex-dependent second figure, prices and
     * rating.
     */
    public void setData(OtherUserInfoReqParam data) {
        mVipLayout.removeAllViews();
        if (isFirst) {
            mTabStr.add("资料");
            // Counts come from infoReqparam, which at the success callback is the same object as
            // data; e.g. a count of 5 gives "动态(5)".
            mTabStr.add("动态" + "(" + infoReqparam.trendscount + ")");
            mTabStr.add("相册" + "(" + infoReqparam.photoscount + ")");
            mScaleTabLayout.setTitleList(mTabStr);
            if (ACTION_PHOTO.equals(mAction)) {
                mScaleTabLayout.setDefaultSelectPosition(2);
                mCurrentPosition = 2;
            } else if (ACTION_TREND.equals(mAction)) {
                mScaleTabLayout.setDefaultSelectPosition(1);
                mCurrentPosition = 1;
            } else {
                mScaleTabLayout.setDefaultSelectPosition(0);
                mCurrentPosition = 0;
            }
            // Added once thanks to isFirst; every selection records the new index and swaps in the
            // matching fragment.
            mScaleTabLayout.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
                @Override
                public void onScaleTabSelected(int lastPosition, int currentPosition) {
                    mCurrentPosition = currentPosition;
                    getFragment(currentPosition);
                }
            });
            isFirst = false;
        }

        // Square avatar whose side equals the screen width, e.g. 1080x1080 on a 1080px screen,
        // pinned to the top and both sides.
        ConstraintLayout.LayoutParams headParams = new ConstraintLayout.LayoutParams(screenWidth, screenWidth);
        headParams.topToTop = ConstraintSet.PARENT_ID;
        headParams.leftToLeft = ConstraintSet.PARENT_ID;
        headParams.rightToRight = ConstraintSet.PARENT_ID;
        mHeadImage.setLayoutParams(headParams);

        baseurl = new SPUtil("sys_setting").getString("gifttag_url");


        mNameText.setText(data.nickname);
        // Sex "2" marks a lady; "1" later selects the wealth layout.
        if (data.sex.equals("2")) {
            isLady = true;
        } else {
            isLady = false;
        }

        GlideLoadUtil.getInstance().glideLoadBigHead(data.sex, this, data.headpho, mHeadImage);

        // Produces the id label, the user id, a full-width comma and the age with "岁", e.g.
        // "…12345，23岁".
        mIdText.setText(getResourceString(R.string.id_name) + data.userid + "，" + data.age + "岁");
        if (!StringUtil.isEmpty(data.memoSound)) {
            mVoiceSignatureLayout.setVisibility(View.VISIBLE);
            mVoiceSignatureLayout.setOnClickListener(this);
            try {
                // The flag is cleared and the player reset before a new source is set, because the
                // player may still hold a previous refresh's source and taps during preparation
                // must be ignored.
                mPlayerPrepared = false;
                mPlayer.reset();
                mPlayer.setDataSource(data.memoSound);
                // prepareAsync() loads the voice signature source off this thread; playback is
                // allowed only once it reports prepared.
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mPlayerPrepared = true;
                    }
                });
                mPlayer.prepareAsync();
                // After completion only the wave animation is stopped; the next tap's start()
                // replays the same source from the beginning.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//播放结束监听
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceSignature.getBackground();
                        animationDrawable.stop();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mVoiceSignatureLayout.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(data.memotext)) {
            mSignatureText.setText(data.memotext);
        } else {
            mSignatureLayout.setVisibility(View.GONE);
        }

        // Ladies always get exactly one verification badge, verified only when verify is "1",
        // placed before any VIP badges, since addVIP order is left-to-right order.
        if ("2".equals(infoReqparam.sex)) {
            if (!StringUtil.isEmpty(infoReqparam.verify) && infoReqparam.verify.equals("1")) {
                addVIP(R.mipmap.home_authentication);
            } else {
                addVIP(R.mipmap.home_unauthentication);
            }
        }
        if (data.vipInfo != null) {
            if (!StringUtil.isEmpty(data.vipInfo.yellow) && data.vipInfo.yellow.equals("Y")) {
                addVIP(R.drawable.ic_goldcarmen);
            }
            if (!StringUtil.isEmpty(data.vipInfo.blue) && data.vipInfo.blue.equals("Y")) {
                addVIP(R.drawable.ic_bluecarmen);
            }
            if (!StringUtil.isEmpty(data.vipInfo.purple) && data.vipInfo.purple.equals("Y")) {
                addVIP(R.drawable.iv_purplecarmen);
            }
            if (!StringUtil.isEmpty(data.vipInfo.new_vip) && data.vipInfo.new_vip.equals("Y")) {
                addVIP(R.drawable.iv_new_vip_carmen);
            }
        }
        // Empty charm shows "0" after the charm label.
        if (!StringUtil.isEmpty(data.charmvalue)) {
            mOtherCharm1.setText(getResources().getString(R.string.charm) + "" + data.charmvalue);
        } else {
            mOtherCharm1.setText(getResources().getString(R.string.charm) + "0");
        }
        Drawable drawable = MiChatApplication.getContext().getResources().getDrawable(R.drawable.icon_lady_charm);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mOtherCharm1.setCompoundDrawables(drawable, null, null, null);
        // Sex "1" hides prices and rating and shows wealth; every other value shows prices,
        // connection rate and possibly the rating.
        if ("1".equals(data.sex)) {
            mPriceLayout.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(data.plutevalue)) {
                mOtherCharm2.setText(getResources().getString(R.string.rich) + data.plutevalue);
            } else {
                mOtherCharm2.setText(getResources().getString(R.string.rich) + "0");
            }
            drawable = MiChatApplication.getContext().getResources().getDrawable(R.drawable.icon_man_plute);
            mSexImage.setImageResource(R.drawable.other_man);
            ratingbarWrap.setVisibility(View.GONE);
        } else {
            mSexImage.setImageResource(R.drawable.other_girl);
            // Empty or "0" prices use INVISIBLE rather than GONE, so the row keeps its spacing.
            if (!StringUtil.isEmpty(data.videoprice) && !data.videoprice.equals("0")) {
                mVideoPrice.setText(data.videoprice);
                mVideoPrice.setVisibility(View.VISIBLE);
            } else {
                mVideoPrice.setVisibility(View.INVISIBLE);
            }
            if (!StringUtil.isEmpty(data.soundprice) && !data.soundprice.equals("0")) {
                mVoicePrice.setText(data.soundprice);
                mVoicePrice.setVisibility(View.VISIBLE);
            } else {
                mVoicePrice.setVisibility(View.INVISIBLE);
            }
            if (!StringUtil.isEmpty(data.responseRate)) {
                // responseRate is a fraction string: "0.856" gives 85.6, which rounds to 86 and
                // shows as "86%".
                mOtherCharm2.setText(getResources().getString(R.string.connection) + (Math.round(Float.valueOf(data.responseRate) * 100)) + "%");
            } else {
                mOtherCharm2.setText(getResources().getString(R.string.connection) + "0%");
            }
            drawable = MiChatApplication.getContext().getResources().getDrawable(R.drawable.icon_lady_responserate);

            //评分
            if (data.isAssess == 1) {
                ratingbarWrap.setVisibility(View.VISIBLE);
                ratingBar.setRating(data.assessNum);
                ratingBar.setStepSize(MathUtils.getDecimal(data.assessNum));
                score.setText(data.assessNum + "分");
            } else {
                ratingbarWrap.setVisibility(View.GONE);
            }
        }
        // Whichever icon the branch picked is bounded and applied here, covering both branches.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mOtherCharm2.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Shows the rating_bar_doubt layout in a dialog styled DoubtDialog; its close view dismisses
     * it.
     */
    @OnClick(R.id.doubt)
    public void doubt() {
        AlertDialog.Builder alterDiaglog = new AlertDialog.Builder(this, R.style.DoubtDialog);
        View view = getLayoutInflater().inflate(R.layout.rating_bar_doubt, null);
        alterDiaglog.setView(view);
        View close = view.findViewById(R.id.close);
        AlertDialog dialog = alterDiaglog.create();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, which also releases the
        // shared player so it is never used afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // hasstop is true between onPause and onResume.
        hasstop = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasstop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses the voice signature and stops its animation, so the next tap
        // resumes from the paused point.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            ((AnimationDrawable) mVoiceSignature.getBackground()).stop();
        }
        //清除缓存
        GlideUtils.GlideClearMemory(this);
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        // Up slides the floating button from 200px below into place; down slides it 200px down.
        // Called on every initData, replacing both animators.
        mAnimatorUp = new ObjectAnimator();
        mAnimatorUp.setTarget(mFloatImage);
        mAnimatorUp.setPropertyName("translationY");
        mAnimatorUp.setFloatValues(200, 0);
        mAnimatorDown = new ObjectAnimator();
        mAnimatorDown.setTarget(mFloatImage);
        mAnimatorDown.setPropertyName("translationY");
        mAnimatorDown.setFloatValues(0, 200);
    }

    /**
     * Acts only when scroll direction flips and magnitudes differ by at least 30: lastDy 5 to
     * currentDy -40 gives |5-40|=35 and slides up, while lastDy 10 to -25 gives 15 and does
     * nothing.
     */
    private void scrollListener(int currentDy, int lastDy) {
        if (currentDy < 0) {
            if (lastDy >= 0) {
                if (Math.abs(Math.abs(lastDy) - Math.abs(currentDy)) >= 30) {
                    setAnimUp();
                }
            }
        } else if (currentDy > 0) {
            if (lastDy <= 0) {
                if (Math.abs(Math.abs(lastDy) - Math.abs(currentDy)) >= 30) {
                    setAnimDown();
                }
            }
        }
    }

    private void setAnimDown() {
        // The isRunning check keeps a repeated trigger from restarting the animation midway.
        if (!mAnimatorDown.isRunning()) {
            mAnimatorDown.start();
        }
    }

    private void setAnimUp() {
        if (!mAnimatorUp.isRunning()) {
            mAnimatorUp.start();
        }
    }

    /**
     * 播放语音签名
     */
    private void playMemosound() {
        // Taps before the asynchronous prepare completes are ignored; afterwards each tap toggles
        // play and pause together with the wave animation.
        if (!mPlayerPrepared) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceSignature.getBackground();
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            animationDrawable.stop();
        } else {
            mPlayer.start();
            animationDrawable.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshMySelfInfoEvent refreshMySelfInfoEvent) {
        // isDestroyed exists only from API 18, so older devices skip this lifecycle check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        if (refreshMySelfInfoEvent != null) {
            // Nulling the data fragment makes getFragment rebuild it with the new response, and
            // clearing isFirst keeps the existing tab titles and listener.
            mOtherDataFragment = null;
            isFirst = false;
            initData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myself_break:
                finish();
                break;
            case R.id.myself_edit_data:
                UserIntentManager.navToSetUserInfo(this, true);
                break;
            case R.id.self_voice_layout:
                playMemosound();
                break;
            case R.id.other_float_bg:
                // On the trends tab this opens trend posting for REQUEST_CODE; on the photo tab it
                // opens the picker for up to 9 images under code 108; the data tab does nothing.
                if (mCurrentPosition == 1) {
                    UserIntentManager.navToAddTrendsActivity(this, REQUEST_CODE);
                } else if (mCurrentPosition == 2) {
                    PictureSelectorUtil.selectPictureForTrends(this, 9, 108);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // After a trend is posted, the trends fragment is dropped and the action becomes
                // trend, so initData reopens on a freshly built trends tab.
                case REQUEST_CODE://发布动态返回
                    mOtherTrendsFragment = null;
                    mAction = ACTION_TREND;
                    initData();

                    break;
                case 108: //选择相册图片

                    List<LocalMedia> selectheadphoList = PictureSelector.obtainMultipleResult(data);
                    // One dialog covers the whole batch, while each file is uploaded on its own
                    // chain, so the first failure or success closes it for all.
                    if (selectheadphoList.size() != 0) {
                        ProgressDialogUtils.showProgressDialog2(this, getResources().getString(R.string.uploading_picture));
                    }
                    for (LocalMedia localMedia : selectheadphoList) {
                        File file = null;
                        // The compressed copy is uploaded when the picker produced one; otherwise
                        // the original path is used.
                        if (localMedia.isCompressed()) {
                            file = FileUtil.getFileByPath(localMedia.getCompressPath());
                        } else {
                            file = FileUtil.getFileByPath(localMedia.getPath());
                        }
                        if (file != null) {
                            getNewAvatarToken(file);
                        } else {
                            uploadAvatarFailure();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void getNewAvatarToken(final File file) {
        // Fetches an upload token, then hands the file and token to executeUploadAvatar; a token
        // failure ends that file with the failure toast.
        qiniuService.getQiNiuToken("upload", "image", "head", new QiniuService.IQiniuToken() {
            @Override
            public void onFailure() {
                uploadAvatarFailure();
            }

            @Override
            public void onResponse(QiniuToken qiniuToken) {
                executeUploadAvatar(file, qiniuToken);
            }
        });

    }

    private void executeUploadAvatar(final File file, final QiniuToken qiniuToken) {
        // Key is the token's save path plus an MD5 of the current time and file name, so the same
        // file picked twice gets different keys.
        final String fileName = qiniuToken.getSavepath() + MD5Utils.encrypt16(System.currentTimeMillis() + file.getName()); // 新建文件名

        qiniuService.upload(file, fileName, qiniuToken, new QiniuService.IQiniuUpload() {
            @Override
            public void onFailure(ResponseInfo info) {
                uploadAvatarFailure();
            }

            @Override
            public void onSuccess(ResponseInfo info, JSONObject res) {
                uploadAvatarSuccess(qiniuToken, res, file);
            }

            @Override
            public void onTokenExpired() {
                // 获取新的token，继续完成上传
                getNewAvatarToken(file);
            }
        });
    }

    /**
     * Closes both the base loading indicator and the progress dialog before toasting, so no
     * spinner is left behind.
     */
    private void uploadAvatarFailure() {
        dismissLoading();
        ProgressDialogUtils.closeProgressDialog();
        showShortToast("上传失败");
    }

    private void uploadAvatarSuccess(QiniuToken qiniuToken, JSONObject res, File file) {
        String avatarUrl = null;
        String fileName = null;
        String hash = null;

        try {
            // URL is the CDN host followed directly by the returned key; if the JSON lacks a
            // field, the values stay null and registration still proceeds with them.
            avatarUrl = qiniuToken.getCdnhost();
            fileName = res.getString("key");
            hash = res.getString("hash");

            avatarUrl = avatarUrl + fileName;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "" + e.getMessage());
        }

        QiniuUploadParams params = new QiniuUploadParams();
        params.setType("image");
        // Size is the local file's byte length as a string, sent with the name, hash and URL as a
        // single-item list.
        params.setSize(file.length() + "");
        params.setName(fileName);
        params.setHash(hash);
        params.setImgUrl(avatarUrl);

        List<QiniuUploadParams> qiniuUploadParamsList = new ArrayList<>();
        qiniuUploadParamsList.add(params);
        userService.UploadPhoto(qiniuUploadParamsList, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Wrapped so a missing or failing photo fragment cannot stop the dialog from
                    // closing and the success toast from showing.
                    mOtherPhotoFragment.replaceData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProgressDialogUtils.closeProgressDialog();
                showShortToast("上传成功");
                dismissLoading();
            }

            @Override
            public void onFail(int error, String message) {
                uploadAvatarFailure();
            }
        });
    }
}
