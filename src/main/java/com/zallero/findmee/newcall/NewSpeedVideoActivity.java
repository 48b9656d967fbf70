/*
 * Runs one "speed" video call: it parses a call descriptor JSON from the intent, requests
 * microphone and camera access, sets up the TRTC SDK, and shows a banner or video preview of the
 * peer while ringing. Call state lives in type (0 caller, 1 callee, 2 joined) and in the shared
 * bean, whose status setStatus turns into a user action code before the bean is sent to the peer
 * as a custom IM message. Control arrives from EventBus events, button clicks, TRTC listener
 * callbacks, and several java.util.Timer countdowns that post codes to mHandler so their work runs
 * on the main thread. addRoom enters the room, and onEnterRoom then switches to type 2 and starts
 * the call clock, heartbeat messages and the heartbeat watchdog. The end paths go through exitRoom
 * into the single teardown in destroy_2.
 */
package com.zallero.findmee.newcall;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kelin.banner.view.BannerView;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.call.ILiveSDKManager;
import com.zallero.findmee.call.event.CallEndEvent;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.zallero.findmee.chat.event.CustomCallRecordEvent;
import com.zallero.findmee.chat.event.SendGiftsEvent;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.dorrovel.meimi.chat.ui.emoticons.SendGiftsViewPager;
import com.zallero.findmee.chat.view.ChatGiftAnimation;
import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.base.BaseHttpService;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.base.PaseJsonData;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.zallero.findmee.common.share.ThreadManager;
import com.zallero.findmee.common.utils.GlideInstance;
import com.dorrovel.meimi.common.utils.GlideUtils;
import com.zallero.findmee.common.widget.CustomPopWindow;
import com.zallero.findmee.douyin.entity.SResult;
import com.zallero.findmee.golden_house.entry.GHouseEntry;
import com.zallero.findmee.home.entity.GiftFloatBean;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.zallero.findmee.home.service.GiftsService;
import com.zallero.findmee.home.ui.widget.GiftFloatView;
import com.dorrovel.meimi.login.entity.UserSession;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.dorrovel.meimi.personal.service.UserService;
import com.zallero.findmee.speed_call.entity.SpeedAccept;
import com.zallero.findmee.speed_call.entity.SpeedInfo;
import com.zallero.findmee.speed_call.entity.SpeedShow;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.utils.DrawUtils;
import com.dorrovel.meimi.utils.FileUtil;
import com.zallero.findmee.utils.LifeCycleUtil;
import com.zallero.findmee.utils.PermissionUtil;
import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.utils.SendGiftUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.zallero.findmee.utils.TimeUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.zallero.findmee.utils.sendCustomCallRecordUtils;
import com.mm.framework.widget.CircleImageView;
import com.tencent.TIMMessage;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * ITXLivePlayListener is implemented for the preview player bound in startPlay; both of its
 * callbacks do nothing.
 */
public class NewSpeedVideoActivity extends MichatBaseActivity implements ITXLivePlayListener {

    /**
     * Used as the TRTC sdkAppId in initTRTCSDK.
     */
    private static final int TRTC_SDK_APP_ID = 0;
    /**
     * CDN_APP_ID and CDN_BIZ_ID are read only by updateCloudMixtureParams for the transcoding
     * config.
     */
    private static final int CDN_APP_ID = 0;
    private static final int CDN_BIZ_ID = 0;

    @BindView(R.id.video_head)
    CircleImageView videoHead;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_pay_speed)
    ImageView iv_pay_speed;

    /**
     * iv_reject and iv_reject2 both send a refusal; they differ in the reason code passed to
     * rejects (2 and 1).
     */
    @BindView(R.id.iv_reject)
    TextView iv_reject;
    @BindView(R.id.iv_reject2)
    TextView iv_reject2;
    @BindView(R.id.iv_answer)
    TextView iv_answer;
    /**
     * Quick-answer button kept visible in speed mode; it shares its click path with iv_answer.
     */
    @BindView(R.id.iv_answer_q)
    TextView iv_answer_q;
    @BindView(R.id.floatView)
    LinearLayout mFloatView;
    @BindView(R.id.tv_show_contents)
    TextView tv_show_contents;
    @BindView(R.id.tv_show)
    TextView tv_show;
    /**
     * Free-time countdown number and its price line, shown after answering and driven by handler
     * messages 8 and 9.
     */
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_last_content)
    TextView tvLastContent;
    @BindView(R.id.tv_change)
    TextView tv_change;

    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.iv_income_bg)
    ImageView iv_income_bg;


    /**
     * Shows the invitation text while ringing, and the call clock from setVoiceTimes once the room
     * is joined.
     */
    @BindView(R.id.video_time)
    TextView videoTime;
    /**
     * What videoBtn1 to videoBtn6 do depends on type; initview sets their labels and icons, and
     * onViewClicked branches on the same value.
     */
    @BindView(R.id.video_btn1)
    TextView videoBtn1;
    @BindView(R.id.video_btn2)
    TextView videoBtn2;
    @BindView(R.id.video_btn3)
    TextView videoBtn3;
    @BindView(R.id.video_btn4)
    TextView videoBtn4;
    @BindView(R.id.video_btn5)
    TextView videoBtn5;
    @BindView(R.id.video_btn6)
    TextView videoBtn6;
    /**
     * Panels holding the beauty and whitening seekbars; video_btn2 toggles both for anyone who is
     * not a ringing callee.
     */
    @BindView(R.id.video_play1)
    LinearLayout videoPlay1;
    @BindView(R.id.video_play2)
    LinearLayout videoPlay2;
    @BindView(R.id.video_progress1)
    SeekBar videoProgress1;
    @BindView(R.id.video_progress2)
    SeekBar videoProgress2;
    @BindView(R.id.video_progress_txt1)
    TextView videoProgressTxt1;
    @BindView(R.id.video_progress_txt2)
    TextView videoProgressTxt2;

    @BindView(R.id.video_brg)
    ImageView videoBrg;

    @BindView(R.id.video_head_brg)
    ImageView videoHeadBrg;
    /**
     * Shows the peer's preview video when getShow returns a video; addRoom hides it once the call
     * joins.
     */
    @BindView(R.id.tx_video_view)
    TXCloudVideoView videoView;
    /**
     * Sends the task to the background; on Android M and later this needs the overlay permission
     * first.
     */
    @BindView(R.id.video_zoom)
    ImageView videoZoom;

    @BindView(R.id.video_txt)
    TextView videoTxt;

    /**
     * Call descriptor parsed from the intent. Each outgoing call message is this object serialized
     * after its status, action, ext and room id are set.
     */
    ChatSysBean bean;
    /**
     * The peer's id: getSends_id for a callee (type 1), getMeet_id otherwise. It is the target of
     * every message and server request here.
     */
    String userid;

    /**
     * Free-time countdown timer from startAcceptTimer. It is distinct from AcceptCallTime further
     * down, which drives the no-answer timeout.
     */
    private Timer AcceptCallTimer = null;
    /**
     * Drives the auto-answer countdown for a callee in speed mode.
     */
    private Timer showVideoTimer = null;

    /**
     * 播放
     */
    private TXVodPlayer tvp = null;
    private TXVodPlayConfig tvpConfig = null;
    String videoUrl;
    /**
     * Null until getSpeedInfo succeeds; while it is null, handler message 8 falls back to a price
     * of 20.
     */
    SpeedInfo speedInfo;
    private GiftsService giftsService = new GiftsService();
    private GiftsListsInfo giftsListInfo;
    private SendGiftsViewPager sendGiftsViewPager;
    private CustomPopWindow sendGiftWindow;
    /**
     * Starting values applied in initTRTCSDK; the seekbars overwrite them live.
     */
    private int mBeautyLevel = 4;
    private int mWhiteningLevel = 4;
    /**
     * Set in addRoom and cleared in exitRoom; the show and no-answer timers poll it from their own
     * threads.
     */
    boolean onCallEstablish = false;

    private ChatGiftAnimation chatGiftAnimation;

    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    private int roomid;
    /**
     * Remote big streams that are currently available; updateCloudMixtureParams lays each one out
     * as a tile.
     */
    private ArrayList<TRTCVideoStream> mTRTCVideoStreams;
    /**
     * time is the wall-clock time of the last counted TimerRunnable run, and timer is the elapsed
     * call time in ms. Once timer is above zero, touches also reveal the hidden controls.
     */
    private long time, timer;
    @BindView(R.id.trtc_lay)
    TRTCVideoLayoutManager mTRTCVideoLayout;
    /**
     * Static handle to the video layout, set when the call is minimised and cleared in destroy_2.
     */
    public static TRTCVideoLayoutManager layoutManager;

    /**
     * 0主叫  1被叫   2通话中
     */
    private int type = 0;
    /**
     * isAudio true means the microphone is muted; ishand true routes audio to the speaker.
     */
    private boolean isAudio = false;
    private boolean ishand = true;
    /**
     * Seconds left before the watchdog in runHeartTime ends the call; Chat_HEART events refill it.
     */
    private int recLen = 30;
    /**
     * waittime is the caller's ringing time in ms, and maxtime the allowed call time returned by
     * the server. newtime is the elapsed call time in ms, used as the reported duration.
     */
    private long waittime = 0, maxtime, newtime;
    private RxTimer waiTimer, rxTimer;

    /**
     * volatile because the watchdog thread reads it in its loop while the UI thread may change it.
     */
    private volatile boolean isRunHeartTime = false;
    private boolean isDestroyed = false;
    /**
     * Only chooses between the two waiting texts in initview.
     */
    private boolean is_online = false;

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void initView() {
        super.initView();
        sendGiftsViewPager = new SendGiftsViewPager(this, getSupportFragmentManager());
        chatGiftAnimation = new ChatGiftAnimation(this);

        // Static flag that other code can read to tell that a video call screen is up; exitRoom
        // and onDestroy clear it.
        VideoActivity.isvideo = true;
        MiChatApplication.getContext().stopCallTimeOut();

        // The "number" extra gives the role; without it the activity acts as the caller.
        type = getIntent().getIntExtra("number", 0);

        String data = getIntent().getStringExtra("value");
        // Without the call JSON there is no bean or peer, so the activity closes before any timer
        // or request starts.
        if (StringUtil.isEmpty(data)) {
            finish();
            return;
        }
        bean = new Gson().fromJson(data, ChatSysBean.class);
        roomid = bean.getRoom_id();
        userid = type == 1 ? bean.getSends_id() : bean.getMeet_id();
        maxtime = bean.getMax_call_time();
        is_online = bean.isIs_online();

        String reason = "同意使用麦克风及相机权限后，才能正常使用音视频通话";
        String settingHint = "需要同意使用相机录音权限，才能正常使用视频通话功能！\n\n请前往设置-应用-权限里面开启对应权限";
        // Only granting both permissions initializes TRTC. Cancelling or closing posts
        // CallEndEvent(true), which OnCallEndEvent turns into a refusal, an exit and rejects(2).
        // The rest of initView runs at once, without waiting for the result.
        PermissionUtil.requestPermission(this,
                reason,
                settingHint,
                new PermissionUtil.OnResultListener() {
                    @Override
                    public void OnCancel() {
                        EventBus.getDefault().post(new CallEndEvent(true));
                    }

                    @Override
                    public void OnOpen() {
                        initTRTCSDK();
                    }

                    @Override
                    public void OnClose() {
                        EventBus.getDefault().post(new CallEndEvent(true));
                    }
                },
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA

        );

        initview(false);
        // The caller hears a waiting tone and gets the 60-second ringing limit of setWaiTimer. The
        // callee hears a ring and vibrates with a repeating 800 ms pattern.
        if (type == 0) {
            MediaUtils.getInstance().StartPlay(this, R.raw.call_wait);
            setWaiTimer();
        } else if (type == 1) {
            MediaUtils.getInstance().StartPlay(this, R.raw.called_wait);
            VibratorUtils.Vibrate(this, new long[]{800, 800, 800, 800, 800, 800}, true);
        }
        // From here on onMessageEvent, OnCallEndEvent and onEventBus receive events; onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
        loadGiftData();
        initHead();
        videoShow();
        // Outside speed mode the auto-answer countdown, change-partner and quick-answer views are
        // hidden. In speed mode the reject and answer buttons are hidden instead, which leaves
        // tv_change and iv_answer_q as the manual choices.
        if (!MiChatApplication.isOnSpeed) {
            tv_show.setVisibility(View.GONE);
            tv_show_contents.setVisibility(View.GONE);
            tv_change.setVisibility(View.GONE);
            iv_answer_q.setVisibility(View.GONE);
        }
        if (MiChatApplication.isOnSpeed) {
            iv_reject2.setText("换人");
            iv_reject.setVisibility(View.GONE);
            iv_reject2.setVisibility(View.GONE);
            iv_answer.setVisibility(View.GONE);
        }
        // In speed mode only a callee gets the 5-second auto answer. Outside speed mode both roles
        // get the 15-second no-answer limit of startOverTime.
        if (MiChatApplication.isOnSpeed) {
            if (type == 1) {
                startShowTimer();
            }
        } else {
            startOverTime();
        }
        // Asks the server for the call time right away; a result under one, or errno -5, ends the
        // call before it starts.
        acceptTime("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCallEndEvent(CallEndEvent event) {
        // A true isEnd sends a refusal to the peer, tears down and reports reason 2 to the server.
        if (event == null) return;
        if (event.isEnd()) {
            bean.setStatus(MiChatApplication.Call_Refuse);
            setStatus();
            bean.setExt("CallNotification");
            bean.setAVRoomID(String.valueOf(bean.getRoom_id()));
            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
            exitRoom();
            rejects(2);
        }
    }

    /**
     * Runs only after permissions are granted, so mTRTCCloud, mTRTCParams and mTRTCVideoStreams
     * stay null until then. It configures the shared TRTC instance, starts the local preview and
     * sets the encoder; entering the room waits for addRoom.
     */
    private void initTRTCSDK() {
        mTRTCVideoStreams = new ArrayList<>();
        // The listener reaches the activity through a WeakReference.
        TRTCCloudListenerImpl trtcCloudListener = new TRTCCloudListenerImpl(this);
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(trtcCloudListener);
        mTRTCCloud.enableCustomVideoCapture(false);

        mTRTCParams = new TRTCCloudDef.TRTCParams();
        // The user id and signature come from the login session and the room from the call bean;
        // enterRoom in addRoom uses these params.
        mTRTCParams.sdkAppId = TRTC_SDK_APP_ID;
        mTRTCParams.userId = UserSession.getUserid();
        mTRTCParams.userSig = UserSession.getUsersig();
        mTRTCParams.roomId = roomid;

        // Lets the layout tell the local view apart from remote ones.
        mTRTCVideoLayout.setMySelfUserId(mTRTCParams.userId);

        TXBeautyManager mBeautyManager = mTRTCCloud.getBeautyManager();
        mBeautyManager.setBeautyLevel(mBeautyLevel);
        mBeautyManager.setBeautyStyle(0);
        mBeautyManager.setWhitenessLevel(mWhiteningLevel);
        mBeautyManager.setRuddyLevel(5);
        mBeautyManager.setFaceSlimLevel(5);

        mTRTCCloud.setLocalViewFillMode(0);
        mTRTCCloud.setLocalViewRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        // Defaults to speaker on and microphone unmuted; these calls also set the matching button
        // icons for the current role.
        setAudioHandFree(true);
        setLocalAudio(false);
        mTRTCCloud.setVideoEncoderMirror(false);

        //设置本地画面
        startSDKLocalPreview(true);

        //设置视频编码器质量
        setTRTCCloudParam();
    }

    /**
     * Ringing stops before the microphone starts, and local audio starts before entering the room.
     * The preview, banner and answer buttons are hidden and the call's buttons shown until the
     * idle timer hides them. onCallEstablish makes the show and
     * timeout timers stop on their next tick.
     */
    private void addRoom() {
        VideoActivity.isvideo = true;
        Audiostop();
        startTouchTimer();
        isHideOtherView(false);
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);

        iv_income_bg.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        bannerView.setVisibility(View.GONE);
        stopPlay(true);
        tv_show_contents.setVisibility(View.GONE);
        tv_show.setVisibility(View.GONE);
        tv_change.setVisibility(View.GONE);
        iv_answer_q.setVisibility(View.GONE);
        iv_answer.setVisibility(View.GONE);
        iv_reject.setVisibility(View.GONE);
        iv_reject2.setVisibility(View.GONE);

        onCallEstablish = true;
        time = 0;
        timer = 0;
        dateHandler.postDelayed(TimerRunnable, 1000);
    }

    /**
     * Asks the server how long this call may run: type "" at start, "get_time" when the free
     * countdown ends. On errno 0 the call_time string becomes maxtime. If that is below 1, or on
     * errno -5, the peer is sent Call_End, the room is left and the quick-pay page from the
     * response opens. Other errno values and request failures only show a toast.
     */
    private void acceptTime(String type) {
        UserService.getInstance().acceptSpeed(
                type,
                userid, "3"
                , new ReqCallback<SpeedAccept>() {
                    @Override
                    public void onSuccess(SpeedAccept o) {
                        if (o.getErrno() == 0) {
                            maxtime = Integer.parseInt(o.getData().getCall_time());
                            if (maxtime < 1) {
                                bean.setStatus(MiChatApplication.Call_End);
                                setStatus();
                                bean.setExt("CallNotification");
                                bean.setAVRoomID("" + bean.getRoom_id());
                                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                                exitRoom();
                                finish();
                                new SendGiftUtil().analysisGiftData(NewSpeedVideoActivity.this, o.getData().getQuick_pay(), 0);
                                return;
                            }

                        } else if (o.getErrno() == -5) {
                            bean.setStatus(MiChatApplication.Call_End);
                            setStatus();
                            bean.setExt("CallNotification");
                            bean.setAVRoomID("" + bean.getRoom_id());
                            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                            exitRoom();
                            finish();
                            new SendGiftUtil().analysisGiftData(NewSpeedVideoActivity.this, o.getData().getQuick_pay(), 0);
                            return;
                        } else {
                            ToastUtil.showShortToastCenter(o.getContent());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        ToastUtil.showShortToastCenter(message);
                    }
                }
        );
    }

    private void Audiostop() {
        // Vibration runs only for a callee, so only that role stops it.
        if (type == 1) {
            MediaUtils.getInstance().StopPlay();
            VibratorUtils.stop(this);
        } else {
            MediaUtils.getInstance().StopPlay();
        }
    }

    /**
     * Builds the button bar for the current role. For a callee (type 1) the buttons are speaker,
     * quick reply, mute, hang up, hidden and answer. For any other type they are gift, beauty,
     * switch camera, speaker, mute and hang up. addroom false shows the ringing background and
     * invite text; true shows the peer's head, name and id.
     */
    private void initview(boolean addroom) {
        videoBtn1.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no : R.mipmap.phone_gift), null, null);
        videoBtn1.setText(type == 1 ? "免提" : "送礼物");

        videoBtn2.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_reply : R.mipmap.phone_beauty), null, null);
        videoBtn2.setText(type == 1 ? "快速回复" : "美颜");

        videoBtn3.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? !isAudio ? R.mipmap.phone_voice : R.mipmap.phone_voice_no : R.mipmap.phone_switch), null, null);
        videoBtn3.setText(type == 1 ? "静音" : "切换摄像头");

        videoBtn4.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_hangup : !ishand ? R.mipmap.phone_hands_no : R.mipmap.phone_hands), null, null);
        videoBtn4.setText(type == 1 ? "挂断" : "免提");

        videoBtn5.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        videoBtn5.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, isAudio ? R.mipmap.phone_voice_no : R.mipmap.phone_voice), null, null);

        videoBtn6.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_answer : R.mipmap.phone_hangup), null, null);
        videoBtn6.setText(type == 1 ? "接听" : "挂断");

        // is_online only changes how many trailing dots the waiting text has.
        videoTime.setText(type == 1 ? "正在邀请你视频聊天" : is_online ? "等待对方接受邀请..." : "等待对方接受邀请......");

        videoBrg.setVisibility(addroom ? View.GONE : View.VISIBLE);
        // The head background shows only for a ringing callee.
        videoHeadBrg.setVisibility((addroom || type != 1) ? View.GONE : View.VISIBLE);
        videoHead.setVisibility(addroom ? View.VISIBLE : View.GONE);
        videoName.setVisibility(addroom ? View.VISIBLE : View.GONE);
        tv_num.setVisibility(addroom ? View.VISIBLE : View.GONE);
        videoTxt.setVisibility(!addroom ? View.VISIBLE : View.GONE);

        // A ringing callee's video layout is INVISIBLE, so the local preview already rendered into
        // it stays hidden until the call joins.
        mTRTCVideoLayout.setVisibility((type == 1 && !addroom) ? View.INVISIBLE : View.VISIBLE);


        // Each progress change goes straight to the TRTC beauty manager and to the label next to
        // the bar.
        videoProgress1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBeautyLevel = progress;
                mTRTCCloud.getBeautyManager().setBeautyLevel(mBeautyLevel);
                videoProgressTxt1.setText(String.valueOf(mBeautyLevel));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        videoProgress2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mWhiteningLevel = progress;
                mTRTCCloud.getBeautyManager().setWhitenessLevel(mWhiteningLevel);
                videoProgressTxt2.setText(String.valueOf(mWhiteningLevel));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto event) {
        // Events for another room return at once. If reading the event's room id throws, the
        // exception is only logged and the event is handled anyway.
        try {
            if (event.getChatSysBean().getRoom_id() != roomid) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (event.getCode() == EventDto.Call_Come) {
        } else if (event.getCode() == EventDto.Call_Answer) {
            // The peer answered: echo Call_Answer, join the room, then drop the handled message.
            bean.setStatus(MiChatApplication.Call_Answer);
            setStatus();
            bean.setExt("CallNotification");
            bean.setAVRoomID("" + bean.getRoom_id());
            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
            addRoom();
            ChatMessage.remove(event.getMessage());
        } else if (event.getCode() == EventDto.Call_Cancel) {
            // Cancel and timeout end this call only when they are not exception-marked and come
            // from the same sender as this bean.
            if (!event.getChatSysBean().isExption()) {
                if (!event.getChatSysBean().getSends_id().equals(bean.getSends_id())) {
                    return;
                }
                exitRoom();
            }
        } else if (event.getCode() == EventDto.Call_Out) {
            if (!event.getChatSysBean().isExption()) {
                if (!event.getChatSysBean().getSends_id().equals(bean.getSends_id())) {
                    return;
                }
                exitRoom();
            }
        } else if (event.getCode() == EventDto.Call_Refuse) {
            if (!event.getChatSysBean().isExption()) {
                exitRoom();
            }
        } else if (event.getCode() == EventDto.Call_End) {
            // Call_End posts a call record with action 134; a newVersionLabel of 0 also reports
            // the remote end.
            EventBus.getDefault().post(new CustomCallRecordEvent(134, MiChatActivity.call_desc, userid));
            if (!event.getChatSysBean().isExption()) {
                exitRoom();
            }
            if (event.getNewVersionLabel() == 0){
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            }
        } else if (event.getCode() == EventDto.Call_SysEnd) {
            // Only when the peer sent it is a Call_End reply with the duration (at least 1000 ms)
            // sent. This bean is the event's own object, shadowing the field, so the field is
            // unchanged. The room is left in every case.
            if (event.getMessage().getSender().equals(userid)) {
                ChatSysBean bean = event.getChatSysBean();
                bean.setStatus(MiChatApplication.Call_End);
                bean.setTime(newtime == 0 ? 1000 : newtime);
                bean.setAVRoomID("" + bean.getRoom_id());
                bean.setExt("CallNotification");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                ChatMessage.remove(event.getMessage());
            }
            exitRoom();
        } else if (event.getCode() == EventDto.Chat_BALANCE) {

        } else if (event.getCode() == EventDto.Chat_HEART) {
            // Refill rule: above 20 resets to 30, otherwise adds 10. For example, 15 becomes 25
            // and 25 becomes 30, so a refill never pushes recLen past 30. The lock pairs with the
            // watchdog's decrement.
            synchronized (this) {
                if (recLen > 20) {
                    recLen = 30;
                } else {
                    recLen = recLen + 10;
                }
            }
        } else if (event.getCode() == EventDto.Chat_End) {
            // The status follows the role at this moment: cancel while calling, refuse while being
            // called, end once joined. setExption(true) marks the message; in onMessageEvent, an
            // exception-marked Cancel, Out, Refuse or End does not call exitRoom.
            if (type == 0) {
                bean.setStatus(MiChatApplication.Call_Cancel);
            } else if (type == 1) {
                bean.setStatus(MiChatApplication.Call_Refuse);
            } else if (type == 2) {
                bean.setStatus(MiChatApplication.Call_End);
            }
            bean.setExption(true);
            setStatus();
            bean.setExt("CallNotification");
            bean.setAVRoomID("" + bean.getRoom_id());
            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
            exitRoom();
        }
    }

    /**
     * Started from onEnterRoom; the isRunHeartTime guard allows one watchdog thread at a time. The
     * thread counts recLen down once a second. If no Chat_HEART refills it, after about 30 s it
     * stops and, on the UI thread, sends Call_End with the duration, leaves the room, shows a
     * toast and reports the remote end. The loop also stops once isDestroyed is set.
     */
    private void runHeartTime() {
        if (isRunHeartTime) {
            return;
        }
        isRunHeartTime = true;
        recLen = 30;
        new Thread(() -> {
            while (isRunHeartTime && !isDestroyed) {
                if (recLen > 0) {
                    synchronized (NewSpeedVideoActivity.this) {
                        recLen--;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    isRunHeartTime = false;
                    ThreadManager.runOnUiThread(() -> {
                        bean.setStatus(MiChatApplication.Call_End);
                        bean.setTime(newtime == 0 ? 1000 : newtime);
                        setStatus();
                        bean.setExt("CallNotification");
                        bean.setAVRoomID("" + bean.getRoom_id());
                        ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                        exitRoom();
                        ToastUtil.showShortToastCenter("通话连接中断");
                        sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1024, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                    });
                }
            }
        }).start();
    }

    /**
     * Caller-only ringing limit. waittime is the tick count times 1000, so the Call_Out branch
     * runs on the tick where it equals 60000 ms. setVoiceTimes cancels this timer when the call
     * connects, and destroy_2 cancels it on teardown.
     */
    private void setWaiTimer() {
        waiTimer = new RxTimer();
        waiTimer.interval(1000, (number) -> {
            waittime = number * 1000;
            if (waittime == 1 * 60 * 1000) {
                bean.setStatus(MiChatApplication.Call_Out);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID("" + bean.getRoom_id());
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                exitRoom();
            }
        });
    }

    /**
     * Runs from onEnterRoom and replaces the ringing timer with the call clock. Each tick sets
     * newtime to ticks × 1000 and shows it. When newtime is a multiple of 10000 (ticks 10, 20,
     * ...), a HEART custom message with user action 136 goes to the peer.
     */
    private void setVoiceTimes() {
        if (waiTimer != null) {
            waiTimer.cancel();
            waiTimer = null;
        }
        rxTimer = new RxTimer();
        rxTimer.interval(1000, (number) -> {
            newtime = number * 1000;
            if (newtime % (10 * 1000) == 0) {
                bean.setAVRoomID("" + bean.getRoom_id());
                bean.setSender(bean.getSends_id());
                bean.setCallType(MiChatApplication.SPEEDVIDEO);
                bean.setUserAction(136);
                bean.setExt("CallNotification");
                bean.setAVRoomID("" + bean.getRoom_id());
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), this, MiChatApplication.HEART, new Gson().toJson(bean), "CallNotification", null);
            }
            videoTime.setText(TimeUtil.getHMStime(newtime));
        });
    }

    /**
     * Turns the string status into the user action code sent with the message: "1" to "6" become
     * 129 to 134. Any other status leaves the previous action in place, which is why the call
     * paths set the status first and call this before serializing.
     */
    private void setStatus() {
        switch (bean.getStatus()) {
            case "1":
                bean.setUserAction(129);
                break;
            case "2":
                bean.setUserAction(130);
                break;
            case "3":
                bean.setUserAction(131);
                break;
            case "4":
                bean.setUserAction(132);
                break;
            case "5":
                bean.setUserAction(133);
                break;
            case "6":
                bean.setUserAction(134);
                break;
        }
    }

    /**
     * Single click dispatch. The video_btn cases branch on type, so one button acts differently
     * for a ringing callee than for a caller or a joined call.
     */
    @OnClick({R.id.iv_answer_q, R.id.iv_reject2, R.id.iv_answer, R.id.iv_reject, R.id.iv_pay_speed, R.id.tv_change, R.id.video_head_brg, R.id.video_txt, R.id.video_btn1, R.id.video_btn2, R.id.video_btn3, R.id.video_btn4, R.id.video_btn5, R.id.video_btn6, R.id.video_zoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_answer://接听
                // Answers like iv_answer_q, through acceptSpeedCall, which sends the answer once.
            case R.id.iv_answer_q:
                tvLast.setVisibility(View.VISIBLE);
                tvLastContent.setVisibility(View.VISIBLE);
                acceptSpeedCall();
                break;
            // Changing partner and iv_reject2 both refuse the call and report reason 1; iv_reject
            // reports reason 2.
            case R.id.iv_reject2:
            case R.id.tv_change://换人
                bean.setStatus(MiChatApplication.Call_Refuse);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID("" + bean.getRoom_id());
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                exitRoom();
                rejects(1);
                break;
            case R.id.iv_reject://拒绝
                bean.setStatus(MiChatApplication.Call_Refuse);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID("" + bean.getRoom_id());
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                exitRoom();
                rejects(2);
                break;
            case R.id.iv_pay_speed://提速
                // Opens the quick-pay page with "?type=pair" appended; speedInfo is filled by
                // videoShow.
                new SendGiftUtil().analysisGiftData(this, speedInfo.getData().getQuick_pay() + "?type=pair", 0);
                break;
            case R.id.video_btn1:
                if (type == 1) {
                    setAudioHandFree(!ishand);
                } else {
                    sendGift();
                }
                break;
            case R.id.video_btn2:
                if (type == 1) {
                    // The chosen reply text is sent first; the refusal goes out and the room is
                    // left only once that send succeeds.
                    ReplyToDialog dialog = new ReplyToDialog(NewSpeedVideoActivity.this);
                    dialog.setOnItemClick(text -> {
                        ChatUilt.setMsgTxt(ChatUilt.setTIM(userid), this, text, new ChatUilt.OnImMsgClick() {
                            @Override
                            public void onSuccess(TIMMessage msg) {
                                bean.setStatus(MiChatApplication.Call_Refuse);
                                setStatus();
                                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                                exitRoom();
                            }

                            @Override
                            public void onError(TIMMessage msg, int code, String desc) {

                            }

                            @Override
                            public void onSender(TIMMessage msg) {

                            }
                        });
                    });
                    dialog.show();
                } else {
                    // Toggles both beauty panels together.
                    videoPlay1.setVisibility(videoPlay1.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    videoPlay2.setVisibility(videoPlay2.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.video_btn3:
                if (type == 1) {
                    setLocalAudio(!isAudio);
                } else {
                    mTRTCCloud.switchCamera();
                }
                break;
            case R.id.video_btn4:
                if (type == 1) {
                    bean.setStatus(MiChatApplication.Call_Refuse);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID("" + bean.getRoom_id());
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                    exitRoom();

                    // Blocks a second tap while the activity finishes.
                    videoBtn4.setEnabled(false);
                } else {
                    setAudioHandFree(!ishand);
                }
                break;
            case R.id.video_btn5:
                if (type != 1) {
                    setLocalAudio(!isAudio);
                }
                break;
            case R.id.video_btn6:
                // For a callee this answers. Type 0 means still ringing as caller, so it cancels
                // with a refusal status. Type 2 ends a joined call with its duration, 1000 ms if
                // the clock has not yet ticked.
                if (type == 1) {
                    bean.setStatus(MiChatApplication.Call_Answer);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID("" + bean.getRoom_id());
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                    addRoom();
                } else if (type == 0) {
                    bean.setStatus(MiChatApplication.Call_Refuse);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID("" + bean.getRoom_id());
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                    exitRoom();
                } else if (type == 2) {
                    bean.setStatus(MiChatApplication.Call_End);
                    setStatus();
                    bean.setTime(newtime == 0 ? 1000 : newtime);
                    bean.setExt("CallNotification");
                    bean.setAVRoomID("" + bean.getRoom_id());
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                    exitRoom();
                }
                break;
            case R.id.video_zoom:
                // Request code 325 comes back in onActivityResult once the user leaves the overlay
                // settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        startActivityForResult(
                                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName())),
                                325);
                    } else {
                        startVideoService();
                    }
                } else {
                    startVideoService();
                }
                break;
        }
    }

    /**
     * Sends the task to the background and publishes the video layout in the static layoutManager;
     * destroy_2 clears it.
     */
    private void startVideoService() {
        moveTaskToBack(true);
        layoutManager = mTRTCVideoLayout;
    }

    //设置免提
    private void setAudioHandFree(boolean ishand) {
        // The parameter shadows the field. The speaker icon sits on videoBtn1 for a callee and on
        // videoBtn4 otherwise, matching initview.
        this.ishand = ishand;
        if (type == 1) {
            videoBtn1.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, !ishand ? R.mipmap.phone_hands_no : R.mipmap.phone_hands), null, null);
        } else {
            videoBtn4.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, !ishand ? R.mipmap.phone_hands_no : R.mipmap.phone_hands), null, null);
        }
        if (ishand) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    //设置麦克风
    private void setLocalAudio(boolean isAudio) {
        // The mute icon sits on videoBtn3 for a callee and on videoBtn5 otherwise; true mutes the
        // local microphone.
        this.isAudio = isAudio;
        if (type == 1) {
            videoBtn3.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, isAudio ? R.mipmap.phone_voice_no : R.mipmap.phone_voice), null, null);
        } else {
            videoBtn5.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, isAudio ? R.mipmap.phone_voice_no : R.mipmap.phone_voice), null, null);
        }
        mTRTCCloud.muteLocalAudio(isAudio);
    }

    /**
     * Common end step: stops the call-clock runnable and the accept and show timers, clears the
     * call flags, then hands off to destroy_2. Callers send their status message before this,
     * because teardown finishes the activity.
     */
    final void exitRoom() {
        dateHandler.removeCallbacks(TimerRunnable);
        VideoActivity.isvideo = false;
        onCallEstablish = false;
        stopAcceptTimer();
        stopShowTimer();
        destroy_2();
    }

    /**
     * Single teardown path, guarded by isDestroyed so it runs at most once: from exitRoom, from
     * onPause while finishing, or from onDestroy. It stops ringing, the preview, every timer and the SDK, then finishes the
     * activity.
     */
    private void destroy_2() {
        if (isDestroyed) {
            return;
        }

        Audiostop();
        startSDKLocalPreview(false);

        if (waiTimer != null) {
            waiTimer.cancel();
        }
        waiTimer = null;

        if (rxTimer != null) {
            rxTimer.cancel();
        }
        rxTimer = null;
        stopTouchTimer();

        // mTRTCCloud stays null when permissions were refused, so this block is skipped.
        // destroySharedInstance releases the singleton, so the next sharedInstance call builds a
        // new one.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            TRTCCloud.destroySharedInstance();
        }

        layoutManager = null;


        // Also stops the preview video and the free-time and no-answer timers before finishing.
        stopPlay(true);
        stopAcceptTimer();
        stopOverTime();
        finish();
        isDestroyed = true;
    }

    @Override
    public void onPause() {
        if (sendGiftWindow != null) {
            sendGiftWindow.dissmiss();
        }
        super.onPause();
        if (isFinishing()) {
            destroy_2();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy_2 returns at once if exitRoom or a finishing onPause already ran it; EventBus is
        // unregistered last.
        super.onDestroy();
        VideoActivity.isvideo = false;
        destroy_2();
        isDestroyed = true;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed, so the screen can only be left through its buttons or the
        // call-end paths.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the overlay permission screen opened by video_zoom; the call is minimised only
        // if the permission is now granted.
        if (requestCode == 325) {

            if (!Settings.canDrawOverlays(this)) {
                ToastUtils.showShort("授权失败");
            } else {
                startVideoService();
            }

        }
    }


    /**
     * true allocates a render view for the local user's stream 0 and starts the front-camera
     * preview in it; with no view available, a toast reports failure. false stops the preview and
     * recycles the view. Any exception while stopping, such as when initTRTCSDK never ran, is only
     * logged.
     */
    private void startSDKLocalPreview(boolean isLive) {
        if (isLive) {
            TXCloudVideoView renderView = mTRTCVideoLayout.allocCloudVideoView(mTRTCParams.userId, 0);
            if (renderView != null) {
                mTRTCCloud.startLocalPreview(true, renderView);
            } else {
                showShortToast("通话失败");
            }
        } else {
            try {
                mTRTCCloud.stopLocalPreview();
                mTRTCVideoLayout.recyclerCloudViewView(mTRTCParams.userId, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Main stream: portrait, 15 fps, 1200 kbps. The server controls QoS, with smoothness
     * preferred. The small stream is switched off, so its parameters go unused, and remote big
     * streams are preferred.
     */
    private void setTRTCCloudParam() {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 110;
        encParam.videoFps = 15;
        encParam.videoBitrate = 1200;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = TRTCCloudDef.VIDEO_QOS_CONTROL_SERVER;
        qosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
        mTRTCCloud.setNetworkQosParam(qosParam);

        TRTCCloudDef.TRTCVideoEncParam smallParam = new TRTCCloudDef.TRTCVideoEncParam();
        smallParam.videoResolution = 100;
        smallParam.videoFps = 15;
        smallParam.videoBitrate = 200;
        smallParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.enableEncSmallVideoStream(false, smallParam);
        mTRTCCloud.setPriorRemoteVideoStreamType(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }

    /**
     * When available, reuses or allocates the view for this user and stream type and starts the
     * matching remote render. When unavailable, stops the render; only a sub-stream view is
     * recycled here, and a big-stream view stays allocated until onUserExit.
     */
    private void startSDKRender(String userId, boolean available, int streamType) {
        if (available) {
            TXCloudVideoView renderView = mTRTCVideoLayout.findCloudViewView(userId, streamType);

            if (renderView == null) {
                renderView = mTRTCVideoLayout.allocCloudVideoView(userId, streamType);
            }

            // Runs on every available callback, whether the view was found or newly allocated.
            mTRTCVideoLayout.setViewss();

            if (renderView != null) {

                mTRTCCloud.setDebugViewMargin(userId, new TRTCCloud.TRTCViewMargin(0.0f, 0.0f, 0.1f, 0.0f));
                if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                    // 不带分流参数
                    mTRTCCloud.setRemoteViewFillMode(userId, 0);
                    mTRTCCloud.startRemoteView(userId, renderView);
                } else if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
                    // 带分流参数
                    mTRTCCloud.setRemoteSubStreamViewFillMode(userId, 0);
                    mTRTCCloud.startRemoteSubStreamView(userId, renderView);
                }
            }
        } else {
            if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                mTRTCCloud.stopRemoteView(userId);
            } else if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
                mTRTCCloud.stopRemoteSubStreamView(userId);
                mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
            }
        }
    }

    /**
     * Sets the mixed output to a 720×1280 canvas: the local user fills it at zOrder 0, and each
     * stream in mTRTCVideoStreams is a 180×320 tile at x 535, y = 60 + i × 320, zOrder i + 1. The
     * first remote stream sits at (535, 60), a second at (535, 380). Called on room entry and
     * whenever a stream appears, goes away or a user exits.
     */
    private void updateCloudMixtureParams() {
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        config.appId = CDN_APP_ID;
        config.bizId = CDN_BIZ_ID;
        config.videoWidth = 720;
        config.videoHeight = 1280;
        config.videoGOP = 1;
        config.videoFramerate = 15;
        config.videoBitrate = 1500;
        config.audioSampleRate = 48000;
        config.audioBitrate = 64;
        config.audioChannels = 1;

        TRTCCloudDef.TRTCMixUser mixUser = new TRTCCloudDef.TRTCMixUser();
        mixUser.userId = mTRTCParams.userId;
        mixUser.zOrder = 0;
        mixUser.x = 0;
        mixUser.y = 0;
        mixUser.width = 720;
        mixUser.height = 1280;
        config.mixUsers = new ArrayList<>();
        config.mixUsers.add(mixUser);

        for (int i = 0; i < mTRTCVideoStreams.size(); i++) {
            TRTCVideoStream item = mTRTCVideoStreams.get(i);
            TRTCCloudDef.TRTCMixUser mixUserTemp = new TRTCCloudDef.TRTCMixUser();
            mixUserTemp.userId = item.userId;
            mixUserTemp.streamType = item.streamType;
            mixUserTemp.zOrder = i + 1;
            mixUserTemp.x = 535;
            mixUserTemp.y = 50 + i * 320 + 10;
            mixUserTemp.width = 180;
            mixUserTemp.height = 320;
            config.mixUsers.add(mixUserTemp);
        }

        mTRTCCloud.setMixTranscodingConfig(config);
    }

    /**
     * Entry of mTRTCVideoStreams; onUserVideoAvailable only adds big-stream entries.
     */
    private static class TRTCVideoStream {
        public String userId;
        public int streamType;
    }

    /**
     * Receives TRTC callbacks for this activity. Several callbacks go through the WeakReference;
     * others use the enclosing instance's fields directly.
     */
    private class TRTCCloudListenerImpl extends TRTCCloudListener {
        private WeakReference<NewSpeedVideoActivity> mWefActivity;

        public TRTCCloudListenerImpl(NewSpeedVideoActivity activity) {
            super();
            mWefActivity = new WeakReference<>(activity);
        }

        @Override
        public void onUserExit(String userId, int reason) {
            super.onUserExit(userId, reason);
            NewSpeedVideoActivity mTRTCCallService = mWefActivity.get();
            if (mTRTCCallService != null) {
                mTRTCCallService.mTRTCCloud.stopRemoteView(userId);
                mTRTCCallService.mTRTCCloud.stopRemoteSubStreamView(userId);
                mTRTCCallService.mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                mTRTCCallService.mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
                mTRTCCallService.updateCloudMixtureParams();
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            if (userId.equals(userid) && 1 == reason) {
                bean.setStatus(MiChatApplication.Call_End);
                bean.setTime(newtime == 0 ? 1000 : newtime);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID("" + bean.getRoom_id());
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                ToastUtil.showShortToastCenter("对方已退出聊天");
                exitRoom();
                EventBus.getDefault().post(new CustomCallRecordEvent(134, MiChatActivity.call_desc, userid));
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1024, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            } else if (userId.equals(userid)) {
                ThreadManager.postDelayed(() -> {
                    if (!LifeCycleUtil.isFinishing(NewSpeedVideoActivity.this) && !isDestroyed) {
                        try {
                            exitRoom();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);
            }
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            if (result > 0) {
                NewSpeedVideoActivity activity = mWefActivity.get();
                if (activity != null) {
                    activity.videoBtn6.setEnabled(true);
                    activity.videoZoom.setVisibility(View.GONE);
                    type = 2;
                    setVoiceTimes();
                    activity.initview(true);
                    activity.updateCloudMixtureParams();
                    runHeartTime();
                }
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            NewSpeedVideoActivity activity = mWefActivity.get();
            if (activity != null) {
                activity.exitRoom();
                activity.finish();
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            NewSpeedVideoActivity activity = mWefActivity.get();

            TRTCVideoStream videoStream = new TRTCVideoStream();
            videoStream.userId = userId;
            videoStream.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
            if (activity != null) {
                activity.startSDKRender(userId, available, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                if (available) {
                    // 只有未存储时才添加入集合
                    if (!activity.isContainVideoStream(userId)) {
                        activity.mTRTCVideoStreams.add(videoStream);
                    }
                } else {
                    activity.removeVideoStream(userId);
                }
                activity.updateCloudMixtureParams();
            }
        }
    }

    private boolean isContainVideoStream(String userId) {
        // True only for a big-stream entry of this user; null entries and null ids are skipped.
        for (TRTCVideoStream item : mTRTCVideoStreams) {
            if (item != null && item.userId != null && item.userId.equals(userId)) {
                if (item.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除item
     *
     * @param userId
     */
    private void removeVideoStream(String userId) {
        // index stays -1 when this user has no big-stream entry, and then nothing is removed;
        // sub-stream entries are never touched.
        int index = -1;
        for (int i = 0; i < mTRTCVideoStreams.size(); i++) {
            TRTCVideoStream videoStream = mTRTCVideoStreams.get(i);
            if (videoStream != null && videoStream.userId != null && videoStream.userId.equals(userId)) {
                if (videoStream.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1)
            mTRTCVideoStreams.remove(index);
    }


    /**
     * Loads the peer's avatar, nickname and id into the header and shows those views. An empty
     * userid skips the request, and a failure leaves the header as it is.
     */
    private void initHead() {
        if (StringUtil.isEmpty(userid)) {
            return;
        }
        OtherUserInfoReqParam reqParam = new OtherUserInfoReqParam();
        reqParam.userid = userid;
        new UserService().getUserinfo(reqParam, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam otherUserInfoReqParam) {
                GlideUtils.loadImageView(NewSpeedVideoActivity.this, otherUserInfoReqParam.headpho, videoHead);
                videoName.setText(otherUserInfoReqParam.nickname);
                tv_num.setText(String.format("蜜蜜号：%s", otherUserInfoReqParam.userid));
                videoHead.setVisibility(View.VISIBLE);
                videoName.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(int errorCode, String message) {
            }
        });
    }

    /**
     * 播放送礼动画
     *
     * @param animation
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SendGiftsEvent.GiftsAnimation animation) {
        // Each event sets the gift bitmap, adds the animation view as a full-screen overlay and
        // starts it, both directly and once more through post.
        chatGiftAnimation.setGiftResource(animation.getBitmap());
        chatGiftAnimation.m_viewCallBack = (type, data) -> {
        };
        chatGiftAnimation.post(() -> {
            chatGiftAnimation.start(true);
        });
        addContentView(chatGiftAnimation, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chatGiftAnimation.start(true);
    }

    /**
     * Fills the gift pager from the cached list in SharedPreferences first, then from the network;
     * the network result also adds the floating-window icons. The float gift view is requested
     * only when IS_MI is false, and the pager is filled only for a non-empty userid.
     */
    private void loadGiftData() {
        GiftsListsInfo giftsListsInfo = GiftsListsInfo.PaseJsonData(new SPUtil(BaseHttpService.CACHE_SP).getString(HttpApi.Gift.GET_GIFTS_LIST_BYMODE + AppConstants.GIFTMODE_TYPE_CALL, ""));
        if (giftsListsInfo != null) {
            // 更新视图
            this.giftsListInfo = giftsListsInfo;
            if (!userid.equals("")) {
                sendGiftsViewPager.addData(this.giftsListInfo, userid, "call_pair");
            }
        }
        if (!UserLoginHelper.IS_MI()) {
            giftsService.giftFloatData(new ReqCallback<GiftFloatBean>() {
                @Override
                public void onSuccess(GiftFloatBean giftFloatBean) {
                    View itemView = LayoutInflater.from(NewSpeedVideoActivity.this).inflate(R.layout.gift_float_layout, null);
                    GiftFloatView giftFloatView = (GiftFloatView) findViewById(R.id.call_audio_float_view);
                    giftFloatView.addViews(itemView, giftFloatBean);
                }

                @Override
                public void onFail(int errorCode, String message) {

                }
            });
        }
        // 先刷新缓存 后刷新网络
        giftsService.getGiftsListByMode("0", AppConstants.GIFTMODE_TYPE_CALL, userid, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo result) {
                // Results that arrive after the activity started finishing are dropped.
                if (isFinishing())
                    return;

                giftsListInfo = result;

                if (giftsListInfo.floating_window != null) {
                    for (int i = 0; i < result.floating_window.size(); i++) {
                        addFloatView(result.floating_window.get(i).img, result.floating_window.get(i).url);
                    }
                }
                if (!userid.equals("")) {
                    sendGiftsViewPager.addData(giftsListInfo, userid, "call_pair");
                }
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

    /**
     * Adds a 70 dp square icon with an 8 dp bottom margin to mFloatView; tapping it opens its url
     * through parseWebViewTag.
     */
    private void addFloatView(String img, String url) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.dp2px(this, 70), DimenUtil.dp2px(this, 70));
        params.bottomMargin = DimenUtil.dp2px(this, 8);
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(v -> PaseJsonData.parseWebViewTag(url, NewSpeedVideoActivity.this));
        mFloatView.addView(imageView);
        GlideInstance.with(this).load(img).into(imageView);
    }

    private void sendGift() {
        if (LifeCycleUtil.isFinishing(this)) {
            return;
        }
        // The pager shows three rows of cells, each a quarter of the screen width less 32 dp. At
        // 1080 px width and density 3: (1080 - 96) / 4 = 246 px per cell, 738 for three rows, plus
        // 183 for tabs and 90 for spacing, giving a window 1011 px tall.
        int cellHeight = (DimenUtil.getScreenWidth(this) - DimenUtil.dp2px(this, 32)) / 4;
        int vpHeight = cellHeight * 3;
        int tabHeight = DimenUtil.dp2px(this, 61);
        int sHeight = DimenUtil.dp2px(this, 30);
        int height = vpHeight + tabHeight + sHeight;
        sendGiftWindow = new CustomPopWindow.PopupWindowBuilder(NewSpeedVideoActivity.this)
                .size(DimenUtil.getScreenWidth(this), height)
                .setView(sendGiftsViewPager)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)//控制亮度
                .setOnDissmissListener(() -> {
                })
                .create()
                .showAtLocation(videoBrg, Gravity.BOTTOM, 0, 0);
        // The pager is refilled on each opening, with whichever list loaded last.
        if (!userid.equals("")) {
            if (giftsListInfo != null) {
                sendGiftsViewPager.addData(giftsListInfo, userid, "call_pair");
            }
        }
    }

    /**
     * Two independent requests. getSpeedInfo stores speedInfo and sets the pay icon and price
     * line. getShow picks the preview: type "0" becomes an image banner, anything else a video
     * played in videoView with the ILiveSDKManager microphone stopped. A null response, data or
     * type is ignored.
     */
    private void videoShow() {

        UserService.getInstance().getSpeedInfo("3", new ReqCallback<SpeedInfo>() {
            @Override
            public void onSuccess(SpeedInfo o) {
                if (o.getErrno() == 0) {

                    GlideUtils.loadImageView(iv_pay_speed.getContext(), o.getData().getPay_icon(), iv_pay_speed);

                    speedInfo = o;
                    tvLastContent.setText(String.format("倒计时结束后男生开始计费%s金币/分钟", o.getData().getPrice()));
                } else {
                    ToastUtil.showShortToastCenter(o.getContent());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                ToastUtil.showShortToastCenter(message);
            }
        });

        UserService.getInstance().getShow("3",userid, new ReqCallback<SpeedShow>() {
            @Override
            public void onSuccess(SpeedShow o) {

                if (o == null || o.getData() == null || o.getData().getType() == null) return;
                if (o.getData().getType().equals("0")) {

                    initBanner(o.getData().getList().getImg_url());
                    bannerView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                } else {
                    videoUrl = o.getData().getList().getVideo_url();
                    initVedio(videoUrl);
                    bannerView.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    ILiveSDKManager.getInstance().stopMic();
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                ToastUtil.showShortToastCenter(message);
            }
        });

    }

    // 初始化视频
    private void initVedio(String itemURL) {
        // Caches up to 20 items under FileUtil.VIDEO_PATH, then starts playing.
        tvp = new TXVodPlayer(this);
        tvpConfig = new TXVodPlayConfig();
        tvpConfig.setCacheFolderPath(FileUtil.VIDEO_PATH);
        tvpConfig.setMaxCacheItems(20);
        videoView.disableLog(true);
        startPlay(itemURL);
    }

    private void startPlay(String url) {
        // The view, listener and config are bound again on each start, before startPlay.
        tvp.setPlayerView(videoView);
        tvp.setPlayListener(this);
        tvp.enableHardwareDecode(true);
        tvp.setRenderRotation(0);
        tvp.setRenderMode(1);
        tvp.setConfig(tvpConfig);
        tvp.startPlay(url);
    }

    protected void stopPlay(boolean clearLastFrame) {
        // The listener is detached before stopping; with no player created, nothing happens.
        if (tvp != null) {
            tvp.setPlayListener(null);
            tvp.stopPlay(clearLastFrame);
        }
    }

    private void initBanner(List<String> items) {
        // Wraps each image url in a GHouseEntry with an empty second field for the banner.
        List<GHouseEntry> entries = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            entries.add(new GHouseEntry(items.get(i), ""));
        }
        bannerView.setEntries(entries);
    }

    /**
     * 关闭接收倒计时
     */
    public void stopAcceptTimer() {
        // Repeated calls do nothing once the field is null.
        if (null != AcceptCallTimer) {
            AcceptCallTimer.cancel();
            AcceptCallTimer = null;
        }
    }

    /**
     * 开启接受成功后倒计时
     */
    public void startAcceptTimer() {
        // Free-time countdown after answering, ticking every second after 100 ms on the timer
        // thread. While callAcceptTime is above 1 it posts 8, which shows the value and decrements
        // it; at 1 or less it posts 9. With a free time of 3: 8 shows 3, 8 shows 2, then 9 fetches
        // the call time and stops the timer.
        stopAcceptTimer();
        AcceptCallTimer = new Timer();
        AcceptCallTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (callAcceptTime <= 1) {
                    mHandler.sendEmptyMessage(9);
                } else {
                    mHandler.sendEmptyMessage(8);
                }
            }
        }, 100, 1000);
    }

    /**
     * 关闭展示视频倒计时
     */
    public void stopShowTimer() {
        if (null != showVideoTimer) {
            showVideoTimer.cancel();
            showVideoTimer = null;
        }
    }

    /**
     * 开启展示视频倒计时
     */
    public void startShowTimer() {
        // Auto-answer countdown: message 11 shows and decrements showVideoTime, and the first tick
        // that finds it below 1 posts 12, which answers. From 5 that is 11 for 5, 4, 3, 2, 1, then
        // 12 on the sixth tick, about 5.1 s in. Once onCallEstablish is true the timer cancels
        // itself, though that tick still posts.
        stopShowTimer();
        showVideoTimer = new Timer();
        showVideoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (onCallEstablish) {//接听成功 关闭倒计时
                    stopShowTimer();
                }
                if (showVideoTime < 1) {
                    mHandler.sendEmptyMessage(12);
                } else {
                    mHandler.sendEmptyMessage(11);
                }
            }
        }, 100, 1000);
    }

    /**
     * Main-thread target for the timer threads' codes: 7 no-answer timeout, 8 and 9 free-time
     * countdown, 10 answer, 11 and 12 auto-answer countdown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 7:
                    // Posted by startOverTime when no answer came in time; the peer gets Call_End
                    // before the room is left.
                    bean.setStatus(MiChatApplication.Call_End);
                    bean.setTime(newtime == 0 ? 1000 : newtime);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID("" + bean.getRoom_id());
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                    exitRoom();
                    rejects(4); //超过15秒未接通，挂断时调用拒绝接口
                    break;
                case 8:
                    tvLast.setText(String.valueOf(callAcceptTime));
                    tvLastContent.setText("倒计时结束后男生开始计费，" + (speedInfo == null ? "20" : speedInfo.getData().getPrice()) + "金币/分钟");
                    // Decremented on the main thread while the timer thread reads it to choose
                    // between 8 and 9.
                    callAcceptTime--;
                    videoTime.setVisibility(View.GONE);
                    break;
                case 9:
                    // Asks the server for the remaining time once the free period ends; a result
                    // under 1 ends the call.
                    acceptTime("get_time");
                    tvLast.setVisibility(View.GONE);
                    tvLastContent.setVisibility(View.GONE);
                    videoTime.setVisibility(View.VISIBLE);
                    stopAcceptTimer();
                    break;
                case 10:
                    // Same answer path as video_btn6 for a callee: send Call_Answer, then join.
                    bean.setStatus(MiChatApplication.Call_Answer);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID("" + bean.getRoom_id());
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                    addRoom();
                    break;
                case 11:
                    tv_show.setText(String.valueOf(showVideoTime));
                    tv_show_contents.setText(MessageFormat.format("{0}秒后自动接听", showVideoTime));
                    showVideoTime--;
                    break;
                case 12:
                    // Message 10 is queued rather than run inline. The answer therefore runs on a
                    // later handler turn, after the countdown views are hidden and the free-time
                    // countdown has started.
                    stopShowTimer();
                    tv_change.setVisibility(View.GONE);
                    iv_answer_q.setVisibility(View.GONE);
                    tv_show.setVisibility(View.GONE);
                    tv_show_contents.setVisibility(View.GONE);
                    mHandler.sendEmptyMessage(10);
                    //自动接听后 显示接听后的底部 超速 金额 倒计时
                    tvLast.setVisibility(View.VISIBLE);
                    tvLastContent.setVisibility(View.VISIBLE);
                    startAcceptTimer();


                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };
    ////接受 倒控制
    int callAcceptTime = Integer.parseInt(UserLoginHelper.getSpeedFreeTime());
    //倒计时时长5s
    int showVideoTime = 5;

    //超过15秒 未接通自动挂断
    int overTime = 15;
    /**
     * Timer for the no-answer limit, separate from AcceptCallTimer.
     */
    private Timer AcceptCallTime = null;

    /**
     * 开启未超时倒计时
     */
    public void startOverTime() {
        // Counts overTime down once a second from 100 ms; the tick that finds it at 0 posts 7.
        // From 15 that is the sixteenth tick, about 15.1 s in. Once the call is established, the
        // timer cancels itself on its next tick.
        AcceptCallTime = new Timer();
        AcceptCallTime.schedule(new TimerTask() {
            @Override
            public void run() {
                if (onCallEstablish) {//接听成功 关闭倒计时
                    stopOverTime();
                }
                if (overTime <= 0) {
                    stopOverTime();
                    mHandler.sendEmptyMessage(7);


                } else {
                    overTime--;
                }

            }
        }, 100, 1000);
    }

    /**
     * 关闭未超时倒计时
     */
    public void stopOverTime() {
        if (null != AcceptCallTime) {
            AcceptCallTime.cancel();
            AcceptCallTime = null;
        }
    }

    /**
     * 上报拒绝或换人
     */
    private void rejects(int type) {
        // Reports a refusal to the server, with the scene chosen by speed mode and the reason as
        // passed (here 1 for change partner, 2 for reject, 4 for no answer). Only a failure is
        // shown to the user.
        String rejectScene = MiChatApplication.isOnSpeed ? "in_activity" : "in_home";
        UserService.getInstance().reject(rejectScene, "3", userid, String.valueOf(type), new ReqCallback<SResult>() {
            @Override
            public void onFail(int errorCode, String message) {
                ToastUtil.showShortToastCenter(message);
            }

            @Override
            public void onSuccess(SResult result) {

            }
        });
    }

    /**
     * 接听
     */
    private void acceptSpeedCall() {
        // Answer path for iv_answer and iv_answer_q. On errno 0 with a call time of at least 1, it
        // starts the free-time countdown, sends Call_Answer and joins; below 1 it ends like
        // acceptTime. errno -5 leaves and opens the quick-pay page without sending a status
        // message; other errors show a toast.
        UserService.getInstance().acceptSpeed(
                "",
                userid, "3"
                , new ReqCallback<SpeedAccept>() {
                    @Override
                    public void onSuccess(SpeedAccept o) {
                        if (o.getErrno() == 0) {
                            maxtime = Integer.parseInt(o.getData().getCall_time());
                            if (maxtime < 1) {
                                bean.setStatus(MiChatApplication.Call_End);
                                setStatus();
                                bean.setExt("CallNotification");
                                bean.setAVRoomID("" + bean.getRoom_id());
                                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                                exitRoom();
                                finish();
                                new SendGiftUtil().analysisGiftData(NewSpeedVideoActivity.this, o.getData().getQuick_pay(), 0);
                                return;
                            }

                            startAcceptTimer();
                            bean.setStatus(MiChatApplication.Call_Answer);
                            setStatus();
                            bean.setExt("CallNotification");
                            bean.setAVRoomID("" + bean.getRoom_id());
                            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                            addRoom();

                        } else if (o.getErrno() == -5) {
                            exitRoom();
                            new SendGiftUtil().analysisGiftData(NewSpeedVideoActivity.this, o.getData().getQuick_pay(), 0);
                        } else {
                            ToastUtil.showShortToastCenter(o.getContent());

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        ToastUtil.showShortToastCenter(message);
                    }
                }
        );
    }

    /**
     * 全屏 无操作 隐藏底部 控件
     */

    int SCREEN_TOUCH_MAX_TIME = 5;
    /**
     * Seconds left before the call controls hide; touches and stopTouchTimer reset it to
     * SCREEN_TOUCH_MAX_TIME.
     */
    int remain_time = 5;
    /**
     * Null while no idle countdown runs; dispatchTouchEvent starts one only then.
     */
    Timer screenTouchTimer = null;

    private void isHideOtherView(boolean isShow) {
        // Posted to the UI thread because the idle timer calls this from its own thread. true
        // hides the clock and buttons and closes the beauty panels.
        runOnUiThread(() -> {
            if (isShow) {
                videoTime.setVisibility(View.INVISIBLE);
                videoBtn1.setVisibility(View.INVISIBLE);
                videoBtn2.setVisibility(View.INVISIBLE);
                videoBtn3.setVisibility(View.INVISIBLE);
                videoBtn4.setVisibility(View.INVISIBLE);
                videoBtn5.setVisibility(View.INVISIBLE);
                videoBtn6.setVisibility(View.INVISIBLE);
                videoPlay1.setVisibility(View.GONE);
                videoPlay2.setVisibility(View.GONE);
            } else {
                // Buttons stay unclickable on the touch that reveals them, because the clock is
                // still INVISIBLE at this check; the next touch, with the clock visible, makes
                // them clickable.
                if (videoTime.getVisibility() == View.INVISIBLE) {
                    videoBtn1.setClickable(false);
                    videoBtn2.setClickable(false);
                    videoBtn3.setClickable(false);
                    videoBtn4.setClickable(false);
                    videoBtn5.setClickable(false);
                    videoBtn6.setClickable(false);
                } else {
                    videoBtn1.setClickable(true);
                    videoBtn2.setClickable(true);
                    videoBtn3.setClickable(true);
                    videoBtn4.setClickable(true);
                    videoBtn5.setClickable(true);
                    videoBtn6.setClickable(true);
                }
                videoTime.setVisibility(View.VISIBLE);
                videoBtn1.setVisibility(View.VISIBLE);
                videoBtn2.setVisibility(View.VISIBLE);
                videoBtn3.setVisibility(View.VISIBLE);
                videoBtn4.setVisibility(View.VISIBLE);
                videoBtn5.setVisibility(View.VISIBLE);
                videoBtn6.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Once the call clock has counted (timer > 0), each touch shows the controls, starts the
        // idle countdown if none is running and resets it to 5. The rest is Activity's usual touch
        // dispatch.
        if (timer > 0) {
            isHideOtherView(false);
            if (screenTouchTimer == null) {
                startTouchTimer();
            }
            remain_time = SCREEN_TOUCH_MAX_TIME;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 开启无操作隐藏控件倒计时
     */
    public void startTouchTimer() {
        // Started from addRoom and by touches. remain_time drops each second from 100 ms, and the
        // controls hide when it reaches 1; from 5 that is the fourth tick, about 3.1 s after the
        // last touch.
        screenTouchTimer = new Timer();
        screenTouchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remain_time--;
                if (remain_time <= 1) {
                    stopTouchTimer();
                    isHideOtherView(true);
                }
            }
        }, 100, 1000);
    }

    /**
     * 关闭无操作隐藏控件倒计时
     */
    public void stopTouchTimer() {
        // Also restores remain_time, so the next countdown starts full.
        try {
            if (null != screenTouchTimer) {
                screenTouchTimer.cancel();
                screenTouchTimer = null;
                remain_time = SCREEN_TOUCH_MAX_TIME;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread with the activity; exitRoom removes TimerRunnable from it.
     */
    private Handler dateHandler = new Handler();
    /**
     * Call-duration counter started in addRoom. A run counts only if more than 900 ms have passed
     * since the last counted run; it then adds 1000 ms to timer, writes the formatted duration to
     * sendCustomCallRecordUtils.timeStr and schedules itself again. The first run always counts
     * because addRoom resets time to 0.
     */
    private Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (Math.abs(time - System.currentTimeMillis()) > 900) {
                time = System.currentTimeMillis();
                timer = (timer + 1000);
                // From one hour (3,600,000 ms) on, the duration text includes hours; below that it
                // has only minutes and seconds.
                if (timer >= 1000 * 60 * 60) {
                    sendCustomCallRecordUtils.timeStr = StringUtil.ms2HMS((int) timer);

                } else {
                    sendCustomCallRecordUtils.timeStr = StringUtil.ms2MS((int) timer);

                }
                dateHandler.postDelayed(TimerRunnable, 1000);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_speed_new;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * Preview player events are not used.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }
}
