/*
 * Runs one side of a one-to-one video call over the TRTC SDK, from ringing through the connected
 * call to teardown, and signals each call state to the peer as custom IM messages. The launching
 * intent supplies the call as JSON in "value" and the role in "number": 0 for a caller waiting for
 * an answer and 1 for a callee being rung, and onEnterRoom switches it to 2 once the room is
 * entered. After camera and microphone permission is granted, initTRTCSDK configures the SDK and
 * shows a local preview. addRoom enters the room, either when the callee presses answer or when
 * the caller receives a Call_Answer event. Each state change mutates the shared ChatSysBean, maps
 * its status through setStatus and sends it as JSON, while timers and EventBus events decide when
 * the call ends. Most end paths go through exitRoom and destroy_2, which release the SDK, stop the
 * ring, duration and touch timers, unregister from EventBus and finish.
 */
package com.zallero.findmee.newcall;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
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
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.call.event.CallEndEvent;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.zallero.findmee.chat.event.SendGiftsEvent;
import com.dorrovel.meimi.chat.service.FriendshipService;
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
import com.zallero.findmee.home.entity.GiftFloatBean;
import com.zallero.findmee.home.event.CallINfoBean;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.zallero.findmee.home.service.GiftsService;
import com.zallero.findmee.home.ui.widget.GiftFloatView;
import com.dorrovel.meimi.login.entity.UserSession;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.utils.DrawUtils;
import com.zallero.findmee.utils.LifeCycleUtil;
import com.zallero.findmee.utils.PermissionUtil;
import com.dorrovel.meimi.utils.SPUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.zallero.findmee.utils.TimeUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.zallero.findmee.utils.VersionUtil;
import com.zallero.findmee.utils.sendCustomCallRecordUtils;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.tencent.TIMMessage;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Work arrives on several threads: EventBus subscribers run on the main thread, the heartbeat and
 * call-timeout loops run on their own threads and post back through ThreadManager.runOnUiThread
 * before touching views or sending, and the touch timer runs on a java.util.Timer thread that
 * reaches the views only through runOnUiThread in isHideOtherView.
 */
public class VideoActivity extends MichatBaseActivity {
    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }


    /**
     * Both RECORD_AUDIO and CAMERA must be granted before the SDK is created; only OnOpen reaches
     * initTRTCSDK, so mTRTCCloud stays null until then. OnCancel and OnClose both post
     * CallEndEvent(true), which this same activity handles in OnCallEndEvent once initView has
     * registered it with EventBus.
     */
    private void applyPermissions() {

        PermissionUtil.requestPermission(this, "同意使用麦克风及相机权限后，才能正常使用音视频通话",
                "需要同意使用相机录音权限，才能正常使用视频通话功能！\n\n请前往设置-应用-权限里面开启对应权限", new PermissionUtil.OnResultListener() {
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
                }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCallEndEvent(CallEndEvent event) {
        if (event != null && event.isEnd()) {
            // Most outgoing call notifications follow these steps: set the status, call setStatus
            // so userAction matches it, tag the message as CallNotification and copy the numeric
            // room id into AVRoomID as a string. Gson serialises the whole bean, so fields set by
            // earlier messages are sent again.
            bean.setStatus(MiChatApplication.Call_Refuse);
            setStatus();
            bean.setExt("CallNotification");
            bean.setAVRoomID(bean.getRoom_id() + "");
            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), this,
                    MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
            exitRoom();
            videoBtn4.setEnabled(false);
        }
    }

    /**
     * Six action buttons whose icon, label and action depend on type; initview assigns them and
     * onViewClicked dispatches on the same type values, so the two must be changed together.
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
     * Beauty and whitening sliders with their value labels, held in videoPlay1 and videoPlay2,
     * which the beauty button toggles and the touch timer hides.
     */
    @BindView(R.id.video_progress_txt1)
    TextView videoProgressTxt1;
    @BindView(R.id.video_progress1)
    SeekBar videoProgress1;
    @BindView(R.id.video_play1)
    LinearLayout videoPlay1;
    @BindView(R.id.video_progress_txt2)
    TextView videoProgressTxt2;
    @BindView(R.id.video_progress2)
    SeekBar videoProgress2;
    @BindView(R.id.video_play2)
    LinearLayout videoPlay2;
    @BindView(R.id.video_brg)
    ImageView videoBrg;
    @BindView(R.id.video_head)
    CircleImageView videoHead;
    @BindView(R.id.video_name)
    TextView videoName;
    @BindView(R.id.video_zoom)
    ImageView videoZoom;
    @BindView(R.id.video_txt)
    TextView videoTxt;
    @BindView(R.id.video_time)
    TextView video_time;

    @BindView(R.id.video_head_brg)
    ImageView videoHeadBrg;

    /**
     * Allocates and recycles one TXCloudVideoView per user id and stream type; the local preview
     * and each remote stream are rendered into views obtained from it.
     */
    @BindView(R.id.trtc_lay)
    TRTCVideoLayoutManager mTRTCVideoLayout;


    /**
     * Top bar shown once the call connects, with the peer's avatar, name and follow button;
     * call_video_top_state shows the ringing text first and then the running call duration.
     */
    @BindView(R.id.call_video_top_layout)
    View call_video_top_layout;
    @BindView(R.id.call_video_top_image)
    ImageView call_video_top_image;
    @BindView(R.id.call_video_top_name)
    TextView call_video_top_name;
    @BindView(R.id.call_video_top_follow)
    RoundButton call_video_top_follow;
    @BindView(R.id.call_video_top_state)
    TextView call_video_top_state;
    /**
     * Column that addFloatView fills with clickable images taken from the gift list's
     * floating_window entries.
     */
    @BindView(R.id.callAudioFloat)
    LinearLayout mFloatView;
    /**
     * "Y" when the current user follows the peer, otherwise "N"; initHead sets it from the server
     * and the follow button flips it only after a successful request.
     */
    String isFollow = "N";
    /**
     * True from initView until destroy_2, so code outside this class can tell that a video call
     * screen is open.
     */
    public static boolean isvideo = false;
    /**
     * Set to the video layout when the call screen is moved to the background and cleared in
     * destroy_2.
     */
    public static TRTCVideoLayoutManager layoutManager;
    private GiftsListsInfo giftsListInfo;
    /**
     * Counts ringing time on the caller side; setVoiceTimes cancels it when the call connects.
     */
    private RxTimer waiTimer;
    private String data;
    /**
     * Room id from the call JSON, used both to filter signalling events for other calls and as the
     * TRTC room to enter.
     */
    private int roomid;
    /**
     * Counts connected time; it also drives the ten-second heartbeat messages and the
     * maximum-duration check.
     */
    private RxTimer rxTimer;
    private GiftsService giftsService = new GiftsService();
    private CustomPopWindow sendGiftWindow;
    private SendGiftsViewPager sendGiftsViewPager;
    private ChatGiftAnimation chatGiftAnimation;
    private TRTCCloud mTRTCCloud;
    /**
     * roomId stays 0 until addRoom assigns it, and runCallTimeOut reads that 0 as "the room was
     * never entered".
     */
    private TRTCCloudDef.TRTCParams mTRTCParams;
    /**
     * One remote stream tracked for the cloud mix layout; only big streams are added to the list.
     */
    private static class TRTCVideoStream {
        public String userId;
        public int streamType;
    }
    /**
     * Created in initTRTCSDK, so it is null until permission is granted.
     */
    private ArrayList<TRTCVideoStream> mTRTCVideoStreams;
    /**
     * Initial beauty and whitening levels applied in initTRTCSDK; the sliders overwrite them.
     */
    private int mBeautyLevel = 4;
    private int mWhiteningLevel = 4;
    /**
     * 0 while the caller waits, 1 while the callee is rung, 2 once onEnterRoom reports the room
     * was entered. Button roles, the end status sent on Chat_End and the hang-up branch all switch
     * on it.
     */
    private int type = 0;
    /**
     * Wall-clock time of the last counted TimerRunnable tick; addRoom resets it to 0 so the first
     * tick always counts.
     */
    private long time;
    /**
     * Connected time in milliseconds from rxTimer; end messages send it as the call time, with
     * 1000 ms used when it is still 0.
     */
    private long newtime;
    private long waittime;
    /**
     * Maximum call length in seconds, three seconds above the server limit; for example a
     * max_call_time of 600 gives 603, so the caller ends the call once newtime reaches 603000.
     */
    private long maxtime;
    /**
     * True while the local microphone is muted.
     */
    private boolean isAudio = false;
    /**
     * True while audio goes to the speaker rather than the earpiece.
     */
    private boolean ishand = true;
    /**
     * The peer's user id: the sender of the call when this side was rung, otherwise the invited
     * user.
     */
    String userid;
    /**
     * Set only for the caller (type 0) in initView; on the newer protocol only this side reports
     * end records, enforces the maximum duration and sends the end message on a system end.
     */
    private boolean isPlay = false;
    /**
     * Stays false until the delayed ring start in initView has run, so answer and refuse presses
     * before that are ignored.
     */
    private volatile boolean isInit = false;
    /**
     * Seconds left before the heartbeat watchdog ends the call; Chat_HEART events refill it under
     * heartLock.
     */
    private volatile int heartTime = 30;
    private final Object heartLock = new Object();
    private volatile boolean isRunHeartTime = false;
    /**
     * Makes the maximum-duration end in setVoiceTimes fire once even though rxTimer keeps ticking.
     */
    boolean issend = false;
    /**
     * Set once teardown has run; destroy_2 returns early when it is true and the heartbeat loop
     * stops on it.
     */
    private boolean isDestroyed = false;
    /**
     * The call record shared by every send; each path mutates it and then serialises the whole
     * object.
     */
    ChatSysBean bean;
    private String appVersion;
    private int newVersionLabel;
    /**
     * Created with the activity on the main thread, so TimerRunnable runs there.
     */
    private Handler dateHandler = new Handler();
    /**
     * Milliseconds counted by TimerRunnable; dispatchTouchEvent uses a positive value to know the
     * call is running.
     */
    private long timer = 0;
    // Counts the call duration once per second for the call record.
    private Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a tick arriving more than 900 ms after the previous counted one adds a second;
            // the next tick is scheduled inside this branch, so a tick that fails the check does
            // not reschedule.
            if (Math.abs(time - System.currentTimeMillis()) > 900) {
                time = System.currentTimeMillis();
                timer += 1000;
                if (timer >= 3600000) {
                    // Up to one hour (3600000 ms) the shared duration string uses the
                    // minutes-and-seconds formatter, from then on the one with hours.
                    sendCustomCallRecordUtils.timeStr = StringUtil.ms2HMS((int) timer);
                } else {
                    sendCustomCallRecordUtils.timeStr = StringUtil.ms2MS((int) timer);
                }
                dateHandler.postDelayed(TimerRunnable, 1000);
            }
        }
    };
    /**
     * Whether the peer was online when the call was placed; it only changes the ellipsis length of
     * the waiting text.
     */
    private boolean is_online;

    /**
     * Order matters here: the intent is parsed before anything reads bean, permission is requested
     * before the buttons are drawn, and the ring starts 100 ms later only if the activity is still
     * alive. EventBus registration comes after applyPermissions, so a permission result delivered
     * synchronously would post CallEndEvent before this activity is subscribed.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().post(new CallINfoBean());
        sendGiftsViewPager = new SendGiftsViewPager(this, getSupportFragmentManager());
        chatGiftAnimation = new ChatGiftAnimation(this);
        isvideo = true;
        // The app-wide call timeout is stopped because this screen now owns the call and runs its
        // own ring and timeout timers.
        MiChatApplication.getContext().stopCallTimeOut();
        type = getIntent().getIntExtra("number", 0);
        data = getIntent().getStringExtra("value");
        appVersion = getIntent().getStringExtra("app_version");
        // Without call JSON there is nothing to show, so the activity finishes before registering
        // for events or loading data.
        if (StringUtil.isEmpty(data)) {
            finish();
            return;
        }
        bean = new Gson().fromJson(data, ChatSysBean.class);
        roomid = bean.getRoom_id();

        // For an incoming call the peer is the sender; for an outgoing one it is the invited user.
        if (type == 1) {
            userid = bean.getSends_id();
        } else {
            userid = bean.getMeet_id();
        }
        maxtime = bean.getMax_call_time() + 3;
        is_online = bean.isIs_online();
        newVersionLabel = bean.getNewVersionLabel();
        isInit = false;
        applyPermissions();
        initview(false);
        if (type == 0) {
            isPlay = true;
        }
        // The caller hears the wait tone and starts the 60-second ring timer; the callee vibrates
        // with repeating 800 ms on and off steps. isInit becomes true only here, which enables the
        // answer and refuse buttons.
        ThreadManager.postDelayed(() -> {
            if (!LifeCycleUtil.isFinishing(VideoActivity.this)) {
                if (type == 0) {
                    MediaUtils.getInstance().StartPlay(VideoActivity.this, R.raw.call_wait);
                    setWaiTimer();
                } else if (type == 1) {
                    VibratorUtils.Vibrate(VideoActivity.this, new long[]{800, 800, 800, 800, 800, 800}, true);
                }
                isInit = true;
            }
        }, 100);
        EventBus.getDefault().register(this);
        loadGiftData();
        initHead();
    }

    /**
     * Builds the shared SDK instance with a listener that reaches the activity through a weak
     * reference, fills the user id and signature from the session, applies beauty settings and
     * starts the local preview so the user sees themselves while ringing. The room id is left
     * unset here; addRoom assigns it when entering.
     */
    private void initTRTCSDK() {
        mTRTCVideoStreams = new ArrayList<TRTCVideoStream>();
        TRTCCloudListenerImpl trtcListener = new TRTCCloudListenerImpl(this);
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(trtcListener);
        mTRTCCloud.enableCustomVideoCapture(false);

        mTRTCParams = new TRTCCloudDef.TRTCParams();
        mTRTCParams.sdkAppId = 1400087584;
        mTRTCParams.userId = UserSession.getUserid();
        mTRTCParams.userSig = UserSession.getUsersig();

        mTRTCVideoLayout.setMySelfUserId(mTRTCParams.userId);
        mTRTCCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        mTRTCCloud.setLocalViewRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        TXBeautyManager manager = mTRTCCloud.getBeautyManager();
        manager.setBeautyLevel(mBeautyLevel);
        manager.setBeautyStyle(TXBeautyManager.TXBeautyStyleSmooth);
        manager.setWhitenessLevel(mWhiteningLevel);
        manager.setRuddyLevel(5);
        manager.setFaceSlimLevel(5);
        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        // Both helpers also redraw the speaker and mute icons and call into mTRTCCloud, so they
        // must run after it is created.
        setAudioHandFree(true);
        setLocalAudio(false);

        mTRTCCloud.setVideoEncoderMirror(false);
        startSDKLocalPreview(true);

        // Encoder settings are applied before any room is entered; runCallTimeOut then starts the
        // 70-second limit for reaching the room.
        setTRTCCloudParam();
        runCallTimeOut();

    }

    /**
     * Stops the ring or vibration and starts the control auto-hide timer before joining. Setting
     * roomId makes it non-zero, which tells the call-timeout loop that the room was entered;
     * clearing isRunCallTimeOut stops that loop on its next check. The duration counters restart
     * from zero for the record string.
     */
    private void addRoom() {
        Audiostop();
        startTouchTimer();
        mTRTCParams.roomId = roomid;
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        time = 0;
        timer = 0;
        dateHandler.postDelayed(TimerRunnable, 1000);
        isRunCallTimeOut = false;
    }

    /**
     * Both roles stop the ring tone; only the callee also started vibration, so only it stops the
     * vibrator.
     */
    private void Audiostop() {
        if (type == 1) {
            MediaUtils.getInstance().StopPlay();
            VibratorUtils.stop(this);
        } else {
            MediaUtils.getInstance().StopPlay();
        }
    }

    /**
     * flag false draws the ringing screen with avatar, name and background; true draws the
     * connected screen. With type 1 videoBtn4 is hang up, videoBtn5 quick reply and videoBtn6
     * answer, while videoBtn1 to videoBtn3 are invisible; with types 0 and 2 they are gift,
     * beauty, switch camera, speaker, mute and hang up. The slider and follow listeners are
     * installed again on each call, replacing earlier ones.
     */
    private void initview(boolean flag) {
        videoBtn1.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this,
                type == 1 ? ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no : R.mipmap.phone_gift), null, null);
        videoBtn1.setText(type == 1 ? "免提" : "送礼物");
        videoBtn1.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        videoBtn2.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_reply : R.mipmap.phone_beauty), null, null);
        videoBtn2.setText(type == 1 ? "快速回复" : "美颜");
        videoBtn2.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        videoBtn3.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? !isAudio ? R.mipmap.phone_voice : R.mipmap.phone_voice_no : R.mipmap.phone_switch), null, null);
        videoBtn3.setText(type == 1 ? "静音" : "切换摄像头");
        videoBtn3.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        videoBtn4.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_hangup : ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no), null, null);
        videoBtn4.setText(type == 1 ? "挂断" : "免提");
        videoBtn5.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_reply : !isAudio ? R.mipmap.phone_voice : R.mipmap.phone_voice_no), null, null);
        videoBtn5.setText(type == 1 ? "快速回复" : "静音");
        videoBtn6.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_answer : R.mipmap.phone_hangup), null, null);
        videoBtn6.setText(type == 1 ? "接听" : "挂断");

        // The callee sees the invitation text; the caller sees a waiting text whose longer
        // ellipsis marks a peer that was offline.
        call_video_top_state.setText(type == 1 ? "正在邀请你视频聊天" : is_online ? "等待对方接受邀请..." :"等待对方接受邀请......" );
        video_time.setText(type == 1 ? "正在邀请你视频聊天" : is_online ? "等待对方接受邀请..." :"等待对方接受邀请......" );
        videoBrg.setVisibility(flag ? View.GONE : View.VISIBLE);
        videoHeadBrg.setVisibility(!flag && type == 1 ? View.VISIBLE : View.GONE);
        videoHead.setVisibility(flag ? View.GONE : View.VISIBLE);
        videoName.setVisibility(flag ? View.GONE : View.VISIBLE);
        videoTxt.setVisibility(flag ? View.GONE : View.VISIBLE);
        // Before connecting, the callee's video layout is hidden, so its own preview is not shown
        // while ringing.
        mTRTCVideoLayout.setVisibility(type == 1 && !flag ? View.INVISIBLE : View.VISIBLE);
        videoProgress1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress is applied to the beauty manager directly, so the slider range
                // is the level range passed to the SDK.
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
        // The request direction follows isFollow; the flag and label change only on success and
        // only while the activity is still open, and a failure shows the server's message.
        call_video_top_follow.setOnClickListener(v -> {
            if ("Y".equals(isFollow)) {
                new FriendshipService().cancelFollowUser(userid, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!LifeCycleUtil.isFinishing(VideoActivity.this)) {
                            isFollow = "N";
                            call_video_top_follow.setText("关注");
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msgInfo) {
                        ToastUtil.showShortToastCenter(msgInfo);
                    }
                });
            } else {
                new FriendshipService().followUser(userid, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!LifeCycleUtil.isFinishing(VideoActivity.this)) {
                            isFollow = "Y";
                            call_video_top_follow.setText("已关注");
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msgInfo) {
                        ToastUtil.showShortToastCenter(msgInfo);
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto event) {
        try {
            ChatSysBean bean = event.getChatSysBean();
            if (bean.getRoom_id() != roomid) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // newVersionLabel is overwritten from every event. previousVersionLabel keeps the previous
        // value so the branches below can put it back when the event belongs to another room.
        int previousVersionLabel = newVersionLabel;
        newVersionLabel = event.getNewVersionLabel();

        if (event.getCode() == EventDto.Call_Come) {
        } else if (event.getCode() == EventDto.Call_Answer) {
            // The peer accepted, so the caller enters the room now and removes the answer message
            // from ChatMessage.
            addRoom();
            ChatMessage.remove(event.getMessage());
        } else if (event.getCode() == EventDto.Call_Busy) {
            try {
                if ((event.getChatSysBean().getRoom_id()) != roomid) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The busy toast and teardown wait one second; the lambda checks again that the
            // activity is not finishing. The room is left only when the event is not flagged as an
            // exception, but the end record is sent either way.
            ThreadManager.postDelayed(() -> {
                if (!LifeCycleUtil.isFinishing(VideoActivity.this)) {
                    if (!event.getChatSysBean().isExption()) {
                        exitRoom();
                    }
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1, 1000, sendCustomCallRecordUtils.mode, "endInfo");

                    ToastUtil.showShortToastCenter("对方暂时不方便接听，请稍后再拨");
                }
            }, 1000);
        } else if (event.getCode() == EventDto.Call_Cancel) {
            try {
                if ((event.getChatSysBean().getRoom_id()) != roomid) {
                    newVersionLabel = previousVersionLabel;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An exception-flagged cancel does not leave the room here; the end record is sent
            // only for peers with version label 0.
            if (!event.getChatSysBean().isExption()) {
                exitRoom();
            }
            if (newVersionLabel == 0) {
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            }
        } else if (event.getCode() == EventDto.Call_Out) {
            try {
                if ((event.getChatSysBean().getRoom_id()) != roomid) {
                    newVersionLabel = previousVersionLabel;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Ring timeout from the peer always leaves. With a newer peer label only the caller
            // reports the end, so the two sides do not both send a record.
            exitRoom();
            if (newVersionLabel == 0) {
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 2, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            } else {
                if (isPlay) {
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 2, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                }

            }
        } else if (event.getCode() == EventDto.Call_Refuse) {
            // Refusal always reports reason 3, whatever the version label.
            if (!event.getChatSysBean().isExption()) {
                exitRoom();
            }
            sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 3, 1000, sendCustomCallRecordUtils.mode, "endInfo");
        } else if (event.getCode() == EventDto.Call_End) {
            // Normal end: label 0 peers get a record from this side, otherwise only the caller
            // sends it.
            if (!event.getChatSysBean().isExption()) {
                exitRoom();
            }
            if (newVersionLabel == 0) {
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            } else {
                if (isPlay) {
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                }

            }
        } else if (event.getCode() == EventDto.Call_SysEnd) {
            try {
                if ((event.getChatSysBean().getRoom_id()) != roomid) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the peer sent the system end, the caller answers with its own Call_End notice
            // carrying the connected time, using the event's bean rather than the field. The
            // record and teardown follow for both roles.
            if (isPlay) {
                if (event.getMessage().getSender().equals(userid)) {
                    ChatSysBean bean = event.getChatSysBean();
                    bean.setStatus(MiChatApplication.Call_End);
                    bean.setTime(newtime != 0 ? newtime : 1000);
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    bean.setExt("CallNotification");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), this, MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                    ChatMessage.remove(event.getMessage());
                }
            }
            sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            exitRoom();
        } else if (event.getCode() == EventDto.Chat_BALANCE) {
        } else if (event.getCode() == EventDto.Chat_HEART) {
            ChatSysBean bean = null;
            try {
                bean = event.getChatSysBean();
                newVersionLabel = event.getNewVersionLabel();
                if ((bean.getRoom_id()) != roomid) {
                    newVersionLabel = previousVersionLabel;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            synchronized (heartLock) {
                if (heartTime > 20) {
                    heartTime = 30;
                } else {
                    heartTime += 10;
                }
            }
        } else if (event.getCode() == EventDto.Chat_End) {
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
            bean.setAVRoomID(bean.getRoom_id() + "");
            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this, MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);

            exitRoom();
        }
    }

    // Ends the call when no heartbeat refills the countdown in time.
    private void runHeartTime() {
        // Starts at most once per activity and only for peers on version label 1 or above; label 0
        // calls get no watchdog.
        if (isRunHeartTime || newVersionLabel < 1) return;
        isRunHeartTime = true;
        heartTime = 30;
        // Polls once per second; the decrement holds heartLock so it cannot interleave with the
        // refill in the Chat_HEART branch. With no heartbeat arriving, 30 ticks bring it to zero,
        // about 30 seconds after start.
        new Thread(() -> {
            while (isRunHeartTime && !isDestroyed) {
                if (heartTime > 0) {
                    synchronized (heartLock) {
                        heartTime--;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The loop flag is cleared before posting, so the ending work is queued only
                    // once. The work runs on the UI thread because it sends messages, touches
                    // views and finishes the activity, and it reports reason 1024.
                    isRunHeartTime = false;
                    ThreadManager.runOnUiThread(() -> {
                        bean.setStatus(MiChatApplication.Call_End);
                        bean.setTime(newtime == 0 ? 1000 : newtime);
                        setStatus();
                        bean.setExt("CallNotification");
                        bean.setAVRoomID(bean.getRoom_id() + "");
                        ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this, MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                        exitRoom();
                        ToastUtil.showShortToastCenter("通话连接中断");
                        sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1024, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                    });

                }
            }
        }).start();
    }


    /**
     * Caller side only. RxTimer delivers a growing count each second; when count × 1000 equals
     * 60000 the caller sends a Call_Out notice and leaves. Equality makes it fire once, and the
     * end record is sent only when VersionUtil reports the peer's appVersion as a new SDK.
     */
    private void setWaiTimer() {
        waiTimer = new RxTimer();
        waiTimer.interval(1000, number -> {
            waittime = number * 1000;
            if (waittime == 60 * 1000) {
                bean.setStatus(MiChatApplication.Call_Out);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this, MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                exitRoom();
                if (VersionUtil.isNewSDK(appVersion)) {
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 2, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                }

            }
        });
    }

    /**
     * Replaces the ring timer with the connected-time timer, so ring timeout can no longer fire
     * after connecting.
     */
    private void setVoiceTimes() {
        if (waiTimer != null) {
            waiTimer.cancel();
            waiTimer = null;
        }
        rxTimer = new RxTimer();
        rxTimer.interval(1000, number -> {
            newtime = number * 1000;
            // Every ten seconds of connected time, for example at 10000 and 20000 but not 25000, a
            // heartbeat message with userAction 136 is sent. These setters stay on bean, so later
            // notices keep the sender and call type; setStatus overwrites userAction for statuses
            // 1 to 6.
            if ((newtime % 10000) == 0) {
                bean.setAVRoomID(bean.getRoom_id() + "");
                bean.setSender(bean.getSends_id());
                bean.setCallType(MiChatApplication.VIDEO);
                bean.setUserAction(136);
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this, MiChatApplication.HEART, new Gson().toJson(bean), "CallNotification", null);
            }
            // Only the caller enforces the maximum duration; issend keeps the end notice, record
            // and teardown to one run.
            if (isPlay) {
                if (newtime >= (maxtime * 1000) && !issend) {
                    issend = true;
                    bean.setStatus(MiChatApplication.Call_End);
                    bean.setTime(newtime != 0 ? newtime : 1000);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this, MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                    exitRoom();
                }
            }
            // The top bar shows the running connected time on every tick.
            call_video_top_state.setText(String.format("通话时长：%s", TimeUtil.getHMStime(newtime)));
        });
    }

    // Maps the call status to the user action code sent with the message.
    final void setStatus() {
        // Statuses "1" to "6" give userAction 128 plus the status, so "4" gives 132. Any other
        // status leaves the previous userAction, such as 136 from a heartbeat. Callers set the
        // status first and serialise afterwards.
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
     * Callee side: the chosen reply is sent as a text message, and only once it is sent
     * successfully does the call get refused and the room left. If sending fails, the call keeps
     * ringing. Exceptions from showing the dialog are logged and ignored.
     */
    private void showReplyToDialog() {
        ReplyToDialog dialog = new ReplyToDialog(VideoActivity.this);
        dialog.setOnItemClick(text -> ChatUilt.setMsgTxt(ChatUilt.setTIM(userid), VideoActivity.this, text, new ChatUilt.OnImMsgClick() {
            @Override
            public void onSuccess(TIMMessage msg) {
                bean.setStatus(MiChatApplication.Call_Refuse);
                setStatus();
                bean.setExt("CallNotification");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this,
                        MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);

                exitRoom();
            }

            @Override
            public void onError(TIMMessage message, int code, String desc) {

            }

            @Override
            public void onSender(TIMMessage message) {

            }
        }));
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.video_zoom, R.id.video_btn1, R.id.video_btn2, R.id.video_btn3, R.id.video_btn4, R.id.video_btn5, R.id.video_btn6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_zoom:
                // From API 23 minimising needs overlay permission; without it the system settings
                // screen opens with request code 0x145, and onActivityResult finishes the step.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 0x145);
                    } else {
                        startVideoService();
                    }
                } else {
                    startVideoService();
                }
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
                    showReplyToDialog();
                } else {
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
                // Callee refuse is ignored until isInit; the button is disabled afterwards so a
                // second press cannot send another refusal.
                if (type == 1) {
                    if (!isInit) {
                        return;
                    }
                    bean.setStatus(MiChatApplication.Call_Refuse);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this,
                            MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                    exitRoom();
                    videoBtn4.setEnabled(false);
                } else {
                    setAudioHandFree(!ishand);
                }
                break;
            case R.id.video_btn5:
                if (type == 1) {
                    showReplyToDialog();
                } else {
                    setLocalAudio(!isAudio);
                }
                break;
            case R.id.video_btn6:
                // videoBtn6 answers for the callee, cancels the ring for the caller and hangs up
                // once connected. Answering sends the answer notice before addRoom; onEnterRoom
                // later moves type to 2.
                if (type == 1) {
                    if (!isInit) {
                        return;
                    }
                    bean.setStatus(MiChatApplication.Call_Answer);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this,
                            MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                    addRoom();

                } else if (type == 0) {
                    bean.setStatus(MiChatApplication.Call_Cancel);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this,
                            MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                    if (VersionUtil.isNewSDK(appVersion)) {
                        sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                    }
                    exitRoom();
                } else if (type == 2) {
                    bean.setStatus(MiChatApplication.Call_End);
                    setStatus();
                    // A hang-up that happens before the first counted second still reports 1000
                    // ms.
                    bean.setTime(newtime == 0 ? 1000 : newtime);
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this, MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                    exitRoom();
                    // The end record on hang-up is sent only by the caller and only for peers with
                    // a version label above 0.
                    if (newVersionLabel > 0) {
                        if (isPlay) {
                            sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                        }

                    }

                }
                break;
        }
    }

    /**
     * Moves the whole task to the background instead of finishing, and publishes the video layout
     * in the static field while the call goes on.
     */
    private void startVideoService() {
        moveTaskToBack(true);
        layoutManager=mTRTCVideoLayout;

    }

    /**
     * The icon sits on videoBtn1 for the callee and on videoBtn4 otherwise, matching initview;
     * true routes audio to the speaker, false to the earpiece.
     */
    private void setAudioHandFree(boolean ishand) {
        this.ishand = ishand;
        if (type == 1) {
            videoBtn1.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no), null, null);
        } else {
            videoBtn4.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no), null, null);
        }
        if (ishand) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    /**
     * The icon is on videoBtn3 for the callee and on videoBtn5 otherwise; true mutes the local
     * microphone.
     */
    private void setLocalAudio(boolean muteLocalAudio) {
        isAudio = muteLocalAudio;
        if (type == 1) {
            videoBtn3.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, !muteLocalAudio ? R.mipmap.phone_voice : R.mipmap.phone_voice_no), null, null);
        } else {
            videoBtn5.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, !muteLocalAudio ? R.mipmap.phone_voice : R.mipmap.phone_voice_no), null, null);
        }
        mTRTCCloud.muteLocalAudio(muteLocalAudio);
    }

    /**
     * Stops the record-duration counter first, then runs the shared teardown.
     */
    final void exitRoom() {
        dateHandler.removeCallbacks(TimerRunnable);
        destroy_2();
    }

    /**
     * Runs once: isDestroyed is set at the end, so calls from exitRoom, onPause and onDestroy
     * after the first return at once. The listener is removed before the shared SDK instance is
     * destroyed so no callback reaches this activity afterwards. If the SDK was never created, the
     * local-preview stop fails inside its own try and is logged.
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
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            TRTCCloud.destroySharedInstance();
        }

        EventBus.getDefault().unregister(this);
        layoutManager=null;
        isvideo = false;
        finish();
        isDestroyed = true;
    }

    @Override
    public void onPause() {
        // The gift popup is dismissed first so it does not outlive the paused window.
        if (sendGiftWindow != null) {
            sendGiftWindow.dissmiss();
        }
        super.onPause();
        // When the activity is finishing, the call is released now rather than waiting for
        // onDestroy.
        if (isFinishing()) {
            destroy_2();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy_2();
        isDestroyed = true;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back presses, both down and up, are swallowed, so the call screen can be left only
        // through its buttons, the minimise button or an end event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the overlay permission request started by video_zoom; without the permission
        // the screen stays in front and a failure toast is shown.
        if (requestCode == 0x145) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtils.showShort("授权失败");

            } else {
                startVideoService();
            }
        }
    }

    /**
     * The local view is allocated under the user's own id as a big stream; if the layout has no
     * view to give, a failure toast is shown and no preview starts. Stopping is wrapped in try
     * because it can run during teardown.
     */
    private void startSDKLocalPreview(boolean start) {
        if (start) {
            TXCloudVideoView videoView = mTRTCVideoLayout.allocCloudVideoView(mTRTCParams.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            if (videoView != null) {
                mTRTCCloud.startLocalPreview(true, videoView);
            } else {
                showShortToast("通话失败");
            }
        } else {
            try {
                mTRTCCloud.stopLocalPreview();
                mTRTCVideoLayout.recyclerCloudViewView(mTRTCParams.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Main stream: 15 fps at 1200 kbps in portrait, with server-controlled QoS preferring
     * smoothness. The small stream is described but passed to enableEncSmallVideoStream with
     * false, so it is not encoded, and remote big streams are requested first.
     */
    private void setTRTCCloudParam() {
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();

        param.videoResolution = 110;
        param.videoFps = 15;
        param.videoBitrate = 1200;
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(param);
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = TRTCCloudDef.VIDEO_QOS_CONTROL_SERVER;
        qosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
        mTRTCCloud.setNetworkQosParam(qosParam);

        TRTCCloudDef.TRTCVideoEncParam subParam = new TRTCCloudDef.TRTCVideoEncParam();
        subParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
        subParam.videoFps = 15;
        subParam.videoBitrate = 200;
        subParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;


        mTRTCCloud.enableEncSmallVideoStream(false, subParam);
        mTRTCCloud.setPriorRemoteVideoStreamType(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }

    /**
     * Reuses a view already allocated for this user and stream type or allocates one; if none is
     * available nothing is rendered. On stop, a big stream's view is kept allocated while a sub
     * stream's view is recycled; onUserExit recycles both.
     */
    private void startSDKRender(String userId, boolean start, int streamType) {
        if (start) {
            TXCloudVideoView videoView = mTRTCVideoLayout.findCloudViewView(userId, streamType);
            if (videoView == null) {
                videoView = mTRTCVideoLayout.allocCloudVideoView(userId, streamType);
            }
            mTRTCVideoLayout.setViewss();
            if (videoView != null) {
                mTRTCCloud.setDebugViewMargin(userId, new TRTCCloud.TRTCViewMargin(0.0f, 0.0f, 0.1f, 0.0f));
                if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                    mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    mTRTCCloud.startRemoteView(userId, videoView);
                } else if (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB) {
                    mTRTCCloud.setRemoteSubStreamViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    mTRTCCloud.startRemoteSubStreamView(userId, videoView);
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
     * Builds the cloud mix: the local user fills the 720x1280 frame at z-order 0, and each tracked
     * remote big stream becomes a 180x320 tile at x 535 stacked downwards. For example the first
     * tile gets z-order 1 and y 60, the second z-order 2 and y 380. Called after every change to
     * the stream list.
     */
    private void updateCloudMixtureParams() {
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        config.appId = 1251329004;
        config.bizId = 57350;
        config.videoWidth = 720;
        config.videoHeight = 1280;
        config.videoGOP = 1;
        config.videoFramerate = 15;
        config.videoBitrate = 1500;
        config.audioSampleRate = 48000;
        config.audioBitrate = 64;
        config.audioChannels = 1;

        TRTCCloudDef.TRTCMixUser anchor = new TRTCCloudDef.TRTCMixUser();
        anchor.userId = mTRTCParams.userId;
        anchor.zOrder = 0;
        anchor.x = 0;
        anchor.y = 0;
        anchor.width = 720;
        anchor.height = 1280;

        config.mixUsers = new ArrayList<TRTCCloudDef.TRTCMixUser>();
        config.mixUsers.add(anchor);
        int index = 0;
        for (TRTCVideoStream user : mTRTCVideoStreams) {
            TRTCCloudDef.TRTCMixUser mixUser = new TRTCCloudDef.TRTCMixUser();
            mixUser.userId = user.userId;
            mixUser.streamType = user.streamType;
            mixUser.zOrder = index + 1;

            mixUser.x = 535;
            mixUser.y = 50 + index * 320 + 10;
            mixUser.width = 180;
            mixUser.height = 320;

            config.mixUsers.add(mixUser);
            index++;
        }
        mTRTCCloud.setMixTranscodingConfig(config);
    }

    /**
     * Null entries and entries without a user id are skipped; only big streams match, which keeps
     * onUserVideoAvailable from adding a user twice.
     */
    private boolean isContainVideoStream(String userId) {
        for (TRTCVideoStream videoStream : mTRTCVideoStreams) {
            if (videoStream == null || videoStream.userId == null) {
                continue;
            }
            if (videoStream.userId.equals(userId)
                    && videoStream.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first matching big-stream entry; no match leaves the list unchanged.
     */
    private void removeVideoStream(String userId) {
        int index = -1;
        for (int i = 0; i < mTRTCVideoStreams.size(); i++) {
            TRTCVideoStream videoStream = mTRTCVideoStreams.get(i);
            if (videoStream == null || videoStream.userId == null) {
                continue;
            }
            if (videoStream.userId.equals(userId)
                    && videoStream.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            mTRTCVideoStreams.remove(index);
        }
    }

    /**
     * SDK callbacks; some reach the activity through the weak reference, while others read the
     * activity's fields directly.
     */
    private class TRTCCloudListenerImpl extends TRTCCloudListener {
        private WeakReference<VideoActivity> mWefActivity;

        public TRTCCloudListenerImpl(VideoActivity activity) {
            super();
            mWefActivity = new WeakReference<VideoActivity>(activity);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            // Only the peer's departure matters. Reason 1 ends the call at once with the connected
            // time, a toast and record reason 1024; any other reason waits three seconds and then
            // leaves if the screen is still open.
            if (userId.equals(userid) && 1 == reason) {
                bean.setStatus(MiChatApplication.Call_End);
                bean.setTime(newtime == 0 ? 1000 : newtime);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VideoActivity.this, MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                ToastUtil.showShortToastCenter("对方已退出聊天");
                exitRoom();
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1024, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            } else if (userId.equals(userid)) {
                ThreadManager.postDelayed(() -> {
                    if (!LifeCycleUtil.isFinishing(VideoActivity.this) && !isDestroyed) {
                        try {
                            exitRoom();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    }
                }, 3000);
            }
        }


        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            // A positive result means the room was entered. type must become 2 before
            // setVoiceTimes and initview so the connected button roles and timers apply; the mix
            // config and heartbeat watchdog start here, and the top bar replaces the ringing time
            // label.
            if (result > 0) {
                VideoActivity activity = mWefActivity.get();
                if (activity == null) {
                    return;
                }
                activity.videoBtn6.setEnabled(true);
                activity.videoZoom.setVisibility(View.GONE);
                type = 2;
                setVoiceTimes();
                activity.initview(true);
                activity.updateCloudMixtureParams();
                runHeartTime();
                activity.call_video_top_layout.setVisibility(View.VISIBLE);
                activity.video_time.setVisibility(View.INVISIBLE);

            }
        }

        /**
         * Any SDK error ends the call; exitRoom already finishes, so the extra finish has no
         * further effect.
         */
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            VideoActivity activity = mWefActivity.get();
            if (activity == null) {
                return;
            }
            activity.exitRoom();
            activity.finish();
        }


        @Override
        public void onUserExit(String userId, int reason) {
            // Stops and recycles both of the departed user's stream views and rebuilds the mix
            // without them.
            super.onUserExit(userId, reason);
            VideoActivity activity = mWefActivity.get();
            if (activity == null) {
                return;
            }
            activity.mTRTCCloud.stopRemoteView(userId);
            activity.mTRTCCloud.stopRemoteSubStreamView(userId);
            activity.mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            activity.mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
            activity.updateCloudMixtureParams();
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            VideoActivity activity = mWefActivity.get();
            TRTCVideoStream stream = new TRTCVideoStream();
            stream.userId = userId;
            stream.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
            if (activity == null) {
                return;
            }
            activity.startSDKRender(userId, available, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            if (available) {
                if (!activity.isContainVideoStream(userId)) {
                    activity.mTRTCVideoStreams.add(stream);
                }
            } else {
                activity.removeVideoStream(userId);
            }
            activity.updateCloudMixtureParams();
        }
    }


    /**
     * Fetches the peer's profile to fill both the ringing view and the top bar and to set the
     * follow state; a failure leaves them unchanged.
     */
    private void initHead() {
        if (!StringUtil.isEmpty(userid)) {
            OtherUserInfoReqParam data = new OtherUserInfoReqParam();
            data.userid = userid;
            new UserService().getUserinfo(data, new ReqCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam result) {
                    if (LifeCycleUtil.isFinishing(VideoActivity.this)) return;
                    GlideUtils.loadImageView(VideoActivity.this, result.headpho, videoHead);
                    videoName.setText(result.nickname);

                    GlideUtils.loadImageView(VideoActivity.this, result.headpho, call_video_top_image);
                    call_video_top_name.setText(result.nickname);
                    isFollow = result.isfollow;
                    call_video_top_follow.setText("Y".equals(result.isfollow) ? "已关注" : "关注");

                }

                @Override
                public void onFail(int errCode, String msgInfo) {

                }


            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SendGiftsEvent.GiftsAnimation message) {
        chatGiftAnimation.setGiftResource(message.getBitmap());
        chatGiftAnimation.m_viewCallBack = (type, data) -> {
        };
        chatGiftAnimation.post(() -> chatGiftAnimation.start(true));
        addContentView(chatGiftAnimation, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        chatGiftAnimation.start(true);

    }

    /**
     * Cached gift data from shared preferences, keyed by the gifts-list endpoint plus the call
     * mode, fills the gift pager at once; a fresh list from the network then replaces it and adds
     * the floating images.
     */
    private void loadGiftData() {
        giftsListInfo = GiftsListsInfo.PaseJsonData(new SPUtil(BaseHttpService.CACHE_SP).getString(HttpApi.Gift.GET_GIFTS_LIST_BYMODE + AppConstants.GIFTMODE_TYPE_CALL, ""));
        if (giftsListInfo != null) {
            if (!userid.equals("")) {
                sendGiftsViewPager.addData(giftsListInfo, userid, AppConstants.IMMODE_TYPE_AUDIO);
            }
        }

        // The gift float banner is requested only when UserLoginHelper.IS_MI() is false.
        if (!UserLoginHelper.IS_MI())
            giftsService.giftFloatData(new ReqCallback<GiftFloatBean>() {

                @Override
                public void onSuccess(GiftFloatBean result) {
                    View view = LayoutInflater.from(VideoActivity.this).inflate(R.layout.gift_float_layout, null);
                    GiftFloatView mFloatView = findViewById(R.id.call_audio_float_view);
                    mFloatView.addViews(view, result);
                }


                @Override
                public void onFail(int errCode, String msgInfo) {

                }
            });

        giftsService.getGiftsListByMode("0", AppConstants.GIFTMODE_TYPE_CALL, userid, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo info) {
                // A result arriving after the activity started finishing is dropped.
                if (isFinishing()) {
                    return;
                }
                giftsListInfo = info;
                if (giftsListInfo.floating_window != null) {
                    for (int i = 0; i < info.floating_window.size(); i++) {
                        addFloatView(info.floating_window.get(i).img, info.floating_window.get(i).url);
                    }
                }
                if (!userid.equals("")) {
                    sendGiftsViewPager.addData(giftsListInfo, userid, AppConstants.IMMODE_TYPE_AUDIO);
                }
            }

            @Override
            public void onFail(int errCode, String msgInfo) {

            }
        });

    }

    /**
     * Adds one 70 dp square image with an 8 dp gap below it; tapping it hands the link to
     * PaseJsonData.parseWebViewTag.
     */
    private void addFloatView(String pic, String link) {
        ImageView imageView = new ImageView(VideoActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.dp2px(this, 70), DimenUtil.dp2px(this, 70));
        params.bottomMargin = DimenUtil.dp2px(this, 8);

        imageView.setLayoutParams(params);
        imageView.setOnClickListener(v -> {
            PaseJsonData.parseWebViewTag(link, VideoActivity.this);
        });
        mFloatView.addView(imageView);
        GlideInstance.with(this).load(pic).into(imageView);
    }

    /**
     * The popup height fits three rows of gift cells plus 61 dp and 30 dp of extra space, with
     * each cell a quarter of the screen width less 32 dp. For example, a 1080 px wide screen at
     * density 3 gives cells of (1080 − 96) / 4 = 246 px and a height of 738 + 183 + 90 = 1011 px.
     */
    private void sendGift() {
        if (LifeCycleUtil.isFinishing(this)) return;
        int cellHeight = (DimenUtil.getScreenWidth(this)
                - DimenUtil.dp2px(this, 32)) / 4;
        int h = cellHeight * 3 + DimenUtil.dp2px(this, 61) + DimenUtil.dp2px(this, 30);
        sendGiftWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(DimenUtil.getScreenWidth(this), h)
                .setView(sendGiftsViewPager)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(() -> {

                }).create().
                        showAtLocation(videoBrg, Gravity.BOTTOM, 0, 0);

        if (!userid.equals("")) {
            if (giftsListInfo != null) {
                sendGiftsViewPager.addData(giftsListInfo, userid, AppConstants.IMMODE_TYPE_AUDIO);
            }

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Once the call has counted at least one second, any touch shows the controls and restarts
        // the auto-hide countdown, starting the timer if it was stopped. Event dispatch below then
        // continues as it does in Activity.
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
     * Countdown start for auto-hiding the controls; stopTouchTimer resets remain_time to it.
     */
    int SCREEN_TOUCH_MAX_TIME = 5;
    int remain_time = SCREEN_TOUCH_MAX_TIME;
    Timer screenTouchTimer = null;

    /**
     * Ticks first after 100 ms and then each second. Starting from 5, the values go 4, 3, 2, 1,
     * and at 1 the timer stops and the controls hide, about 3.1 seconds after the last touch.
     */
    public void startTouchTimer() {
        screenTouchTimer = new Timer();
        screenTouchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remain_time--;
                Log.i("23333", "屏幕触摸 = " + remain_time);
                if (remain_time <= 1) {
                    stopTouchTimer();
                    isHideOtherView(true);

                }

            }
        }, 100, 1000);
    }

    /**
     * Has no effect when no timer is running, so the countdown is reset only when a timer is
     * actually cancelled.
     */
    public void stopTouchTimer() {
        try {
            if (screenTouchTimer != null) {
                screenTouchTimer.cancel();
                screenTouchTimer = null;
                remain_time = SCREEN_TOUCH_MAX_TIME;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding also closes the beauty sliders and the top bar. When showing, the buttons are made
     * unclickable if the top bar was hidden, so the touch that reveals the controls does not also
     * press a button; the next touch, with the bar visible, makes them clickable again.
     */
    private void isHideOtherView(boolean isHide) {
        runOnUiThread(() -> {
            if (isHide) {
                videoBtn1.setVisibility(View.INVISIBLE);
                videoBtn2.setVisibility(View.INVISIBLE);
                videoBtn3.setVisibility(View.INVISIBLE);
                videoBtn4.setVisibility(View.INVISIBLE);
                videoBtn5.setVisibility(View.INVISIBLE);
                videoBtn6.setVisibility(View.INVISIBLE);
                videoPlay1.setVisibility(View.GONE);
                videoPlay2.setVisibility(View.GONE);
                call_video_top_layout.setVisibility(View.GONE);

            } else {
                if (call_video_top_layout.getVisibility() == View.GONE) {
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
                videoBtn1.setVisibility(View.VISIBLE);
                videoBtn2.setVisibility(View.VISIBLE);
                videoBtn3.setVisibility(View.VISIBLE);
                videoBtn4.setVisibility(View.VISIBLE);
                videoBtn5.setVisibility(View.VISIBLE);
                videoBtn6.setVisibility(View.VISIBLE);

                call_video_top_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Cleared by addRoom once the room is entered, which ends the timeout loop at its next check.
     */
    private volatile boolean isRunCallTimeOut = false;
    private int callTimeOut = 1 * 70 * 1000;

    // Leaves the room if the call is not set up before the timeout runs out.
    private void runCallTimeOut() {
        // Starts only while isPlay is false and no loop is already running. It counts 70000 ms
        // down in one-second steps, about 70 seconds, and at zero leaves only if
        // mTRTCParams.roomId is still 0, meaning addRoom never ran.
        if (!isRunCallTimeOut && !isPlay) {
            isRunCallTimeOut = true;
            callTimeOut = 1 * 70 * 1000;
            new Thread(() -> {
                while (isRunCallTimeOut) {
                    if (callTimeOut > 0) {
                        callTimeOut -= 1000;
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        isRunCallTimeOut = false;
                        if (mTRTCParams != null) {
                            if (0==mTRTCParams.roomId) {
                                // exitRoom touches views and finishes the activity, so it is
                                // posted to the UI thread instead of running on this loop thread.
                                ThreadManager.runOnUiThread(() -> exitRoom());
                            }
                        }
                        return;
                    }
                }
            }).start();
        }
    }

}
