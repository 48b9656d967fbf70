/*
 * Runs one side of a speed-match video call: while idle it fetches a candidate from the server,
 * cycles placeholder avatars, runs a pre-call check and sends the candidate an invitation as a
 * custom IM message; once answered it joins a TRTC room and counts call time. State is shared
 * through the ChatSysBean bean and the int type (0 after inviting, 1 while answer buttons show, 2
 * once in the room), which onMessageEvent, the TRTC listener and onViewClicked read and change.
 * Timer threads post numbered messages to mHandler so UI work runs on the main thread. exitRoom
 * ends a match: ordinary matching restarts through message 17, and a fate call closes the page via
 * destroy_2.
 */
package com.zallero.findmee.newcall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.call.event.CloseCallAudioEvent;
import com.zallero.findmee.chat.entity.CallCheck;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.zallero.findmee.chat.event.CustomCallRecordEvent;
import com.zallero.findmee.chat.event.SendGiftsEvent;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.dorrovel.meimi.chat.ui.emoticons.SendGiftsViewPager;
import com.zallero.findmee.chat.view.ChatGiftAnimation;
import com.zallero.findmee.common.activity.FastPayWebActivity2;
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
import com.zallero.findmee.home.entity.GiftFloatBean;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.zallero.findmee.home.service.GiftsService;
import com.zallero.findmee.home.ui.widget.GiftFloatView;
import com.dorrovel.meimi.login.entity.UserSession;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.newcall.service.FloatingSpeedDisplayService;
import com.zallero.findmee.newcall.service.FloatingSpeedVideoDisplayService;
import com.zallero.findmee.personal.entity.AuthStatusBean;
import com.dorrovel.meimi.personal.service.UserService;
import com.zallero.findmee.speed_call.entity.SpeedInfo;
import com.zallero.findmee.speed_call.entity.Speedpeoples;
import com.zallero.findmee.speed_call.entity.SpringScaleInterpolator;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.utils.DrawUtils;
import com.zallero.findmee.utils.JsonParse;
import com.zallero.findmee.utils.LifeCycleUtil;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.utils.SendGiftUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.zallero.findmee.utils.TimeUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.zallero.findmee.utils.sendCustomCallRecordUtils;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.CircleImageView;
import com.tencent.TIMMessage;
import com.tencent.liteav.beauty.TXBeautyManager;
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

/**
 * 速配视频通话页面
 */
public class GirlNewSpeedVideoActivity extends MichatBaseActivity {

    /**
     * Back button of the matching panel; it is shown while matching (messages 7 and 17, or an
     * empty candidate list) and hidden while a candidate is being called.
     */
    private TextView iv_back;
    /**
     * Views of the fate-call overlay; they are shown only when the intent already names a peer,
     * and they are hidden once the call is answered.
     */
    View fate_call_hangup;
    Group fate_call_group;
    ImageView user_head2;

    /**
     * Peer user id: either taken from the intent or set to the first matched candidate. Every
     * outgoing notification is addressed to it, and cancel and timeout events from any other
     * sender are ignored.
     */
    String userid;
    ConstraintLayout clSpeed;
    LinearLayout mFloatView;
    /**
     * Only picks which waiting text initview shows for the caller.
     */
    private boolean is_online;
    private int roomid;
    /**
     * True when the intent carried a non-empty peer id; exitRoom then closes the page instead of
     * going back to matching. It is volatile because timer threads may read it.
     */
    private volatile boolean isFateCall = false;
    /**
     * Refreshed from each call event; the heartbeat watchdog in runHeartTime starts only when it
     * is at least 1.
     */
    private int newVersionLabel = 0;

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // The window flags below let the call screen appear over the lock screen, turn the display
        // on and keep it on; FLAG_SECURE keeps the window's content out of screenshots and screen
        // recordings.
        super.beforeCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED   //在设备被用户锁定时仍然可以被使用
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON                //在启动后点亮屏幕
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON                //屏幕保持常亮
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);            //解除锁屏

        // 禁止截屏和录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_new_speed_girl;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * 礼物逻辑
     */
    private GiftsService giftsService = new GiftsService();
    /**
     * Starts as the cached list read from shared preferences and is replaced by the server
     * response in loadGiftData, so the gift panel has data before the request returns.
     */
    private GiftsListsInfo giftsListInfo;
    private SendGiftsViewPager sendGiftsViewPager;
    private ChatGiftAnimation chatGiftAnimation;
    private CustomPopWindow sendGiftWindow;
    private int mBeautyLevel = 4;           //美颜级别
    private int mWhiteningLevel = 4;        //美白级别
    /**
     * Speaker state (true = speaker, false = earpiece); setAudioHandFree writes it, and initview
     * and the toggle buttons read it to choose the icon and the next state.
     */
    private boolean ishand = true;
    /**
     * Set to true only by sendCall, so call-record reports and the 10 s time exchange in
     * setVoiceTimes go out only after this side has sent an invitation.
     */
    private boolean isPlay = false;

    @Override
    protected void initView() {
        // The order matters: the intent is read first, TRTC is set up before initview because its
        // seek-bar listeners call mTRTCCloud, and EventBus registers after the SDK and views are
        // ready to receive call events.
        super.initView();

        sendGiftsViewPager = new SendGiftsViewPager(this, getSupportFragmentManager());
        chatGiftAnimation = new ChatGiftAnimation(this);
        // Marks a video call as active for the rest of the app; destroy_2 clears it again.
        VideoActivity.isvideo = true;
        MiChatApplication.getContext().stopCallTimeOut();

        // The "number" extra selects the initial mode; 1 gives the answer, quick-reply and ringing
        // controls, any other value the caller controls.
        type = getIntent().getIntExtra("number", 0);
        String json = getIntent().getStringExtra("value");
        // Without the "value" JSON there is no call to show, so the page closes and bean stays
        // null; initData checks for this and returns early.
        if (StringUtil.isEmpty(json)) {
            finish();
            return;
        }
        bean = new Gson().fromJson(json, ChatSysBean.class);
        roomid = bean.getRoom_id();
        // The peer is the sender of the invitation when type is 1, and the meet id otherwise.
        userid = type == 1 ? bean.getSends_id() : bean.getMeet_id();
        newVersionLabel = bean.getNewVersionLabel();
        // A non-empty peer id means the peer is fixed in advance; initData then calls it directly
        // instead of starting matching.
        isFateCall = userid != null && userid.length() > 0;

        // The avatar and hang-up button slide to translationY 0 after a 500 ms delay over 1500 ms
        // with overshoot, starting from whatever offset the layout gives them.
        if(isFateCall){
            fate_call_group.setVisibility(View.VISIBLE);
            user_head2.animate()
                    .translationY(0)
                    .setDuration(1500)
                    .setInterpolator(new OvershootInterpolator())
                    .setStartDelay(500)
                    .start();

            fate_call_hangup.animate()
                    .translationY(0)
                    .setDuration(1500)
                    .setInterpolator(new OvershootInterpolator())
                    .setStartDelay(500)
                    .start();
        }else{
            fate_call_group.setVisibility(View.GONE);
        }

        is_online = bean.isIs_online();

        // The SDK is set up and the preview is started here, but the room is joined only later, in
        // addRoom.
        initTRTCSDK();
        initview(false);
        EventBus.getDefault().register(this);

        loadGiftData();

        initHead();
        initSpeedView();
    }

    /**
     * Creates the remote-stream list, takes the shared TRTC instance, and builds the room
     * parameters from the session user id, signature and roomid. It applies the default beauty
     * settings, turns the speaker on, unmutes the mic, starts the local preview and sets the
     * encoder parameters. It needs mTRTCVideoLayout and the control buttons to be bound already,
     * because the helpers it calls touch them.
     */
    private void initTRTCSDK() {
        mTRTCVideoStreams = new ArrayList<>();
        //获取TRTC实例
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        //设置TRTC回掉
        mTRTCCloud.setListener(new TRTCCloudListenerImpl(this));

        // 进房参数配置，RoomID 在进入页面时已经获取
        mTRTCParams = new TRTCCloudDef.TRTCParams();
        mTRTCParams.sdkAppId = SDKAppID;
        mTRTCParams.userId = UserSession.getUserid();
        mTRTCParams.userSig = UserSession.getUsersig();
        mTRTCParams.roomId = roomid;

        // Registers the local id with the layout manager before startSDKLocalPreview asks it for a
        // view under that id.
        mTRTCVideoLayout.setMySelfUserId(mTRTCParams.userId);

        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        beautyManager.setBeautyLevel(mBeautyLevel);
        beautyManager.setBeautyStyle(0);//光滑美颜风格
        beautyManager.setWhitenessLevel(mWhiteningLevel);
        beautyManager.setRuddyLevel(5.0f);
        beautyManager.setFaceSlimLevel(5.0f);

        mTRTCCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        mTRTCCloud.setLocalViewRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        // These helpers also store ishand and isAudio and redraw a button icon, so they must run
        // after the views are bound.
        setAudioHandFree(true);//设置开启扬声器
        setLocalAudio(false);//设置开启声音
        mTRTCCloud.setVideoEncoderMirror(false);
        // Opens the camera preview before the room is joined, so the user sees themselves while
        // waiting; if no view can be allocated, a toast is shown and the preview does not start.
        startSDKLocalPreview(true);
        setTRTCCloudParam();
    }


    //开始视频通话
    private void addRoom() {
        // Called when the peer answers (Call_Answer event) or when this side taps answer with type
        // 1. Message 12 starts the free-time countdown. The matching timers and the ringtone stop,
        // the touch timer starts, the mic starts and the room is entered; the call clock restarts
        // from zero. onEnterRoom then switches type to 2 and starts the 1 s rxTimer.
        mHandler.sendEmptyMessage(12);

        // Loads the peer's profile again, because matching may have changed userid after initView
        // first ran.
        initHead();

        stopDataTimer2();
        clSpeed.setVisibility(View.GONE);

        MiChatApplication.isCall = true;
        stopDataTimer();

        Audiostop();

        startTouchTimer();//开始计时，当进入通话之后，根据时间等待时间后自动隐藏各个功能入口

        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);

        tv_back_home.setVisibility(View.GONE);

        time = 0;
        timer = 0;
        dateHandler.postDelayed(TimerRunnable, 1000);
        // The heartbeat timeout timer starts only if it is not already running, so answering twice
        // does not stack two timers.
        if (CallTimer == null) {
            startTimer();
        }
    }

    /**
     * 铃声 停止播放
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
     * 初始化界面参数
     *
     * @param isAdd false 未开始通话前的按钮展示,true 已经开始通话后的按钮展示
     */
    private void initview(boolean isAdd) {
        videoBtn1.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? (ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no) : R.mipmap.phone_gift), null, null);
        videoBtn1.setText(type == 1 ? "免提" : "送礼物");
        videoBtn2.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_reply : R.mipmap.phone_beauty), null, null);
        videoBtn2.setText(type == 1 ? "快速回复" : "美颜");
        videoBtn3.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? (!isAudio ? R.mipmap.phone_voice : R.mipmap.phone_voice_no) : R.mipmap.phone_switch), null, null);
        videoBtn3.setText(type == 1 ? "静音" : "切换摄像头");
        videoBtn4.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_hangup : (ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no)), null, null);
        videoBtn4.setText(type == 1 ? "挂断" : "免提");
        videoBtn5.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        videoBtn5.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, isAudio ? R.mipmap.phone_voice_no : R.mipmap.phone_voice), null, null);
        videoBtn6.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_answer : R.mipmap.phone_hangup), null, null);
        videoBtn6.setText(type == 1 ? "接听" : "挂断");

        videoTime.setText(type == 1 ? "正在邀请你视频聊天" : (is_online ? "等待对方接受邀请..." : "等待对方接受邀请......"));
        videoBrg.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        videoHeadBrg.setVisibility(isAdd ? View.GONE : (type == 1 ? View.VISIBLE : View.GONE));
        videoHead.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        videoName.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        tv_nums.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        videoTxt.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        // An incoming invitation shows no video, only the header background; every other state
        // keeps the local preview visible.
        if (type == 1 && !isAdd) {
            mTRTCVideoLayout.setVisibility(View.INVISIBLE);
        } else {
            mTRTCVideoLayout.setVisibility(View.VISIBLE);
        }

        videoProgress1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider value is used as the beauty level directly and echoed in the label;
                // the whiteness slider below works the same way.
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


    /**
     * Seconds of free time left, parsed from the stored value when the activity is created and
     * again in exitRoom. Message 8 shows it and then decrements it once per second until the
     * accept timer sees 0.
     */
    int callAcceptTime = Integer.parseInt(UserLoginHelper.getSpeedFreeTime());//剩余免费时间

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventDto eventDto) {
        try {
            ChatSysBean message = eventDto.getChatSysBean();
            newVersionLabel = eventDto.getNewVersionLabel();
            if (message.getRoom_id() != roomid) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read again outside the try, because the assignment inside it is skipped if
        // getChatSysBean throws.
        newVersionLabel = eventDto.getNewVersionLabel();
        if (eventDto.getCode() == EventDto.Call_Come) {//来电
        } else if (eventDto.getCode() == EventDto.Call_Answer) {//接听
            // Answered: the fate-call overlay goes away, the room is joined and the invitation is
            // dropped from ChatMessage.
            if (isFateCall) {
                fate_call_group.setVisibility(View.GONE);
            }
            addRoom();
            ChatMessage.remove(eventDto.getMessage());
        } else if (eventDto.getCode() == EventDto.Call_Cancel) {//A端主动取消
            if (bean.getNewVersionLabel() == -1) {
                return;
            }
            bean.setNewVersionLabel(-1);
            if (eventDto.getChatSysBean().isExption()) {
                return;
            }
            if (!eventDto.getChatSysBean().getSends_id().equals(userid)) {
                return;
            }
            exitRoom();

            if (isPlay) {
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            }

        } else if (eventDto.getCode() == EventDto.Call_Out) {//超时

            if (bean.getNewVersionLabel() == -1) {
                return;
            }
            bean.setNewVersionLabel(-1);
            if (eventDto.getChatSysBean().isExption()) {
                return;
            }
            if (!eventDto.getChatSysBean().getSends_id().equals(userid)) {
                return;
            }
            exitRoom();
            if (isPlay) {
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 2, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            }
        } else if (eventDto.getCode() == EventDto.Call_Refuse) {//拒绝
            if (bean.getNewVersionLabel() == -1) {
                return;
            }
            bean.setNewVersionLabel(-1);
            if (!eventDto.getChatSysBean().isExption()) {
                exitRoom();
            }
            if (isPlay) {
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 3, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            }
        } else if (eventDto.getCode() == EventDto.Call_End) {//挂断
            if (bean.getNewVersionLabel() == -1) {
                return;
            }
            bean.setNewVersionLabel(-1);
            EventBus.getDefault().post(new CustomCallRecordEvent(134, MiChatActivity.call_desc, userid));

            if (!eventDto.getChatSysBean().isExption()) {
                exitRoom();
            }

            sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
        } else if (eventDto.getCode() == EventDto.Call_SysEnd) {//系统结束通话，取消或者余额不足
            if (bean.getNewVersionLabel() == -1) {
                return;
            }
            bean.setNewVersionLabel(-1);
            if (isPlay) {
                if (eventDto.getMessage().getSender().equals(userid)) {
                    ChatSysBean chatsysbean = eventDto.getChatSysBean();
                    chatsysbean.setStatus(MiChatApplication.Call_End);
                    // Zero elapsed time is sent as 1000 ms, so the notification never carries a
                    // zero duration; the same rule appears in every end notification below.
                    chatsysbean.setTime(newtime == 0 ? 1000 : newtime);
                    chatsysbean.setAVRoomID(chatsysbean.getRoom_id() + "");
                    chatsysbean.setExt("CallNotification");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(chatsysbean), MiChatApplication.SPEEDVIDEO,
                            null);
                    ChatMessage.remove(eventDto.getMessage());
                }

                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
            }
            exitRoom();
        } else if (eventDto.getCode() == EventDto.Chat_BALANCE) {// 余额不足
        } else if (eventDto.getCode() == EventDto.Chat_HEART) {//心跳
            // Heartbeat: the watchdog gains 10 s, capped at 30; for example 15 becomes 25, and 25
            // becomes 30. The lock matches the decrement in runHeartTime's thread. callTimeout is
            // reset to 45, which keeps CallTimer from firing message 3.
            newVersionLabel = eventDto.getNewVersionLabel();
            synchronized (this) {
                if (heartTime > 20) {
                    heartTime = 30;
                } else {
                    heartTime += 10;
                }
            }
            callTimeout = CALL_TIMEOUT;
        } else if (eventDto.getCode() == EventDto.Chat_End) {//异常挂断
            if (type == 0) {//主动发起
                bean.setStatus(MiChatApplication.Call_Cancel);
            } else if (type == 1) {//被叫
                bean.setStatus(MiChatApplication.Call_Refuse);
            }
            bean.setExption(true);
            setStatus();
            bean.setExt("CallNotification");
            bean.setAVRoomID(bean.getRoom_id() + "");
            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
            exitRoom();
        }
    }

    /**
     * 通话状态
     */
    ChatSysBean bean;


    //心跳时间
    private int heartTime = 30;
    //心跳开关
    private volatile boolean isRunHeartTime = false;

    //启动心跳机制
    private void runHeartTime() {
        //判断是否启用心跳机制，或者是否在运行心跳
        if (isRunHeartTime) {
            return;
        }
        if (newVersionLabel < 1) {
            return;
        }
        isRunHeartTime = true;
        heartTime = 30;
        new Thread(() -> {
            while (isRunHeartTime && !isDestroyed) {
                if (heartTime > 0) {
                    synchronized (GirlNewSpeedVideoActivity.this) {
                        heartTime--;
                    }
                    try {
                        Thread.sleep(1 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    isRunHeartTime = false;
                    ThreadManager.runOnUiThread(() -> {
                        bean.setStatus(MiChatApplication.Call_End);
                        setStatus();
                        bean.setTime(newtime == 0 ? 1000 : newtime);
                        bean.setExt("CallNotification");
                        bean.setAVRoomID(bean.getRoom_id() + "");
                        ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                        exitRoom();
                        ToastUtil.showShortToastCenter("通话连接中断");
                        sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1024, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                    });
                }
            }
        }).start();
    }

    /**
     * Elapsed call time in ms, written by rxTimer; end notifications send it as the call duration.
     */
    private long newtime;
    private RxTimer rxTimer;
    /**
     * Cancelled and cleared when the call clock starts and in destroy_2.
     */
    private RxTimer waiTimer;

    /**
     * 计时器贴片更新并且交换自己的时间，校准双方的时间
     */
    private void setVoiceTimes() {
        if (waiTimer != null) {
            waiTimer.cancel();
            waiTimer = null;
        }

        //每秒更新通话时长，每10秒发送一次心跳
        rxTimer = new RxTimer();
        rxTimer.interval(1000, number -> {
            newtime = number * 1000;
            if (newtime % (10 * 1000) == 0) {
                if (isPlay) {
                    // 视频交换自己的时间，用来核对双方的时间
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    bean.setSender(bean.getSends_id());
                    bean.setCallType(MiChatApplication.SPEEDVIDEO);
                    bean.setUserAction(136);

                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, MiChatApplication.HEART, new Gson().toJson(bean), "CallNotification", null);
                }
            }

            videoTime.setText(TimeUtil.getHMStime(newtime));
        });
    }

    final void setStatus() {
        // Maps status "1" to "6" onto userAction 129 to 134; any other status leaves userAction as
        // it was. Callers set the status first and call this before serializing bean.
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
     * remain_time starts at 5 and loses one per tick (first tick at 100 ms, then each 1 s). It
     * hides the controls on reaching 1, so ticks at 0.1, 1.1, 2.1 and 3.1 s take it 4→3→2→1, and
     * they hide about 3.1 s after the last touch.
     */
    int SCREEN_TOUCH_MAX_TIME = 5;//屏幕没有触摸的时候，视频底部管控的面板自动隐藏时间
    int remain_time = SCREEN_TOUCH_MAX_TIME;//屏幕触摸时限倒计时
    Timer screenTouchTimer = null;//屏幕触摸时间计时器

    ImageView videoBrg, videoHeadBrg, videoZoom;
    CircleImageView videoHead;
    TextView videoTxt, videoName, tv_nums, videoTime, videoBtn1, videoBtn2, videoBtn3, videoBtn4, videoBtn5, videoBtn6, tvLast, tvLastContent;
    SeekBar videoProgress1, videoProgress2;
    TextView videoProgressTxt1, videoProgressTxt2;
    LinearLayout videoPlay1, videoPlay2;

    TextView tv_back_home;
    private static final int SDKAppID = 0;                    // TRTC 应用的 SDKAppID
    private static final int APPID = 0;                       // 云端混流使用的 appId
    private static final int BIZID = 0;                       // 云端混流使用的 bizId
    private TRTCCloud mTRTCCloud;                             // SDK 实例对象
    private TRTCCloudDef.TRTCParams mTRTCParams;              // trtc 进房参数
    /**
     * Remote big streams currently in the cloud mix, in join order; their positions set the tile
     * layout in updateCloudMixtureParams.
     */
    private ArrayList<TRTCVideoStream> mTRTCVideoStreams;    // 视频流数组
    TRTCVideoLayoutManager mTRTCVideoLayout;                 // 视频画面界面管理器

    /**
     * Set in startVideoService when the task moves to the background, and cleared in destroy_2, so
     * the video views stay reachable outside this activity while it is not in front.
     */
    public static TRTCVideoLayoutManager layoutManager = null;

    @Override
    protected void initData() {
        // bean is null only when initView closed the page for lack of data. With no peer id,
        // message 7 starts matching. With a fate-call peer, the page starts the 20 s answer wait,
        // loads the profile and runs the pre-call check, which sends the invitation on success.
        super.initData();
        if (bean == null) {
            return;
        }
        if (StringUtil.isEmpty(userid)) {
            mHandler.sendEmptyMessage(7);
        } else {
            if (isDestroyed()) {
                return;
            }

            tv.setText("等待接听");
            stopDataTimer();
            startDataTimer2();
            initHead();
            beforCallCheck(userid);
            tv_back_home.setVisibility(View.GONE);
        }
    }

    /**
     * 加载对方头像、昵称和号码
     */
    private void initHead() {
        if (StringUtil.isEmpty(userid)) {
            return;
        }
        OtherUserInfoReqParam reqParam = new OtherUserInfoReqParam();
        reqParam.userid = userid;
        new UserService().getUserinfo(reqParam, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                GlideUtils.loadImageView(GirlNewSpeedVideoActivity.this, data.headpho, videoHead);
                GlideUtils.loadImageView(GirlNewSpeedVideoActivity.this, data.headpho, civHead);
                GlideUtils.loadImageView(GirlNewSpeedVideoActivity.this, data.headpho, user_head2);
                videoName.setText(data.nickname);
                tv_nums.setText(String.format("蜜蜜号：%s", data.userid));
                videoHead.setVisibility(View.VISIBLE);
                videoName.setVisibility(View.VISIBLE);
                tv_nums.setVisibility(View.VISIBLE);
                tvName.setText(data.nickname);
                tvNum.setText(String.format("蜜蜜号：%s", userid));
            }

            @Override
            public void onFail(int errno, String errmsg) {
            }
        });
    }

    private void loadGiftData() {
        //带进入播放视频的礼物资源

        SPUtil spUtil = new SPUtil(BaseHttpService.CACHE_SP);
        String strTemp = spUtil.getString(HttpApi.Gift.GET_GIFTS_LIST_BYMODE + AppConstants.GIFTMODE_TYPE_CALL, "");
        giftsListInfo = GiftsListsInfo.PaseJsonData(strTemp);
        if (giftsListInfo != null && !userid.equals("")) {
            sendGiftsViewPager.addData(giftsListInfo, userid, "call_pair");
        }

        if (!UserLoginHelper.IS_MI()) {
            //悬浮窗礼物
            giftsService.giftFloatData(new ReqCallback<GiftFloatBean>() {
                @Override
                public void onSuccess(GiftFloatBean data) {
                    View loading = LayoutInflater.from(GirlNewSpeedVideoActivity.this).inflate(R.layout.gift_float_layout, null);
                    GiftFloatView call_audio_float_view = findViewById(R.id.call_audio_float_view);
                    call_audio_float_view.addViews(loading, data);
                }

                @Override
                public void onFail(int errno, String errmsg) {

                }
            });
        }


        giftsService.getGiftsListByMode("0", AppConstants.GIFTMODE_TYPE_CALL, userid, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo result) {
                // A late response after finish is dropped; otherwise any floating_window entries
                // become clickable icons and the gift pager is refreshed with the new list.
                if (isFinishing()) {
                    return;
                }
                giftsListInfo = result;

                if (result.floating_window != null) {
                    for (int i = 0; i < result.floating_window.size(); i++) {
                        addFloatView(result.floating_window.get(i).img, result.floating_window.get(i).url);
                    }
                }

                if (!userid.equals("")) {
                    sendGiftsViewPager.addData(GirlNewSpeedVideoActivity.this.giftsListInfo, userid, "call_pair");
                }
            }

            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    /**
     * 添加悬浮窗入口，点击后按链接跳转
     */
    private void addFloatView(String imgUrl, String url) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.dp2px(this, 70), DimenUtil.dp2px(this, 70));
        params.bottomMargin = DimenUtil.dp2px(this, 8);
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(v -> PaseJsonData.parseWebViewTag(url, this));
        mFloatView.addView(imageView);
        GlideInstance.with(this).load(imgUrl).into(imageView);
    }

    /**
     * 弹出送礼物面板
     */
    private void sendGift() {
        if (LifeCycleUtil.isFinishing(this)) {
            return;
        }
        // Height fits three rows of the gift grid plus 91 dp of bars. Integer division comes
        // before ×3: a 1080 px wide screen at density 3 gives (1080 − 96) / 4 × 3 = 738, plus 183
        // + 90 = 1011 px.
        int height = (DimenUtil.getScreenWidth(this) - DimenUtil.dp2px(this, 32)) / 4 * 3
                + DimenUtil.dp2px(this, 61) + DimenUtil.dp2px(this, 30);
        sendGiftWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(DimenUtil.getScreenWidth(this), height)
                .setView(sendGiftsViewPager)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(() -> Log.e("TAG", "onDismiss"))
                .create()
                .showAtLocation(videoBrg, Gravity.BOTTOM, 0, 0);
        // The pager is filled again after the window is shown, in case the gift list arrived after
        // it was first filled.
        if (!userid.equals("") && giftsListInfo != null) {
            sendGiftsViewPager.addData(giftsListInfo, userid, "call_pair");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SendGiftsEvent.GiftsAnimation animationEvent) {
        chatGiftAnimation.setGiftResource(animationEvent.getBitmap());
        chatGiftAnimation.m_viewCallBack = (type, data) -> {

        };
        chatGiftAnimation.post(() -> chatGiftAnimation.start(true));
        addContentView(chatGiftAnimation, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        chatGiftAnimation.start(true);
    }

    /**
     * Pairs a user id with a stream type; it is used only for the mix list.
     */
    private static class TRTCVideoStream {
        public String userId;
        public int streamType;
    }

    /**
     * TRTC SDK 的回调，所有回调事件都会在主线程通知。
     */
    private class TRTCCloudListenerImpl extends TRTCCloudListener {

        /**
         * Held weakly for the activity reference; some callbacks still use the outer instance's
         * fields directly.
         */
        private WeakReference<GirlNewSpeedVideoActivity> mWefActivity;

        public TRTCCloudListenerImpl(GirlNewSpeedVideoActivity activity) {
            super();
            mWefActivity = new WeakReference<GirlNewSpeedVideoActivity>(activity);
        }


        /**
         * 加入腾讯云房间成功或失败
         *
         * @param result - result > 0 时表示进房成功；result < 0 时表示进房失败。
         */
        //回调事件在主线程，不能做耗时操作，否则会卡住主线程
        @Override
        public void onEnterRoom(long result) {
            // Only success (result > 0) is handled. It enables hang-up, hides the zoom button, and
            // sets type to 2 so the buttons and video_btn6 take their in-call meaning. Then it
            // starts the call clock, redraws the controls for the call, updates the mix and arms
            // the heartbeat watchdog.
            super.onEnterRoom(result);
            if (result > 0) {
                GirlNewSpeedVideoActivity activity = mWefActivity.get();
                if (activity != null) {
                    activity.videoBtn6.setEnabled(true);//允许挂断

                    activity.videoZoom.setVisibility(View.GONE);
                    type = 2;
                    setVoiceTimes();
                    activity.initview(true);
                    activity.updateCloudMixtureParams();

                    //启动心跳
                    runHeartTime();
                }
            }
        }

        /**
         * SDK 不可恢复的错误，退出房间并关闭页面
         *
         * @param errCode - 错误码
         * @param errMsg  - 错误信息
         * @param extraInfo - 额外信息
         */
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Any SDK error leaves the room and closes the page; errCode is not examined.
            GirlNewSpeedVideoActivity activity = mWefActivity.get();
            if (activity != null) {
                activity.exitRoom();
                activity.finish();
            }
        }

        /**
         * 某远端用户离开房间
         *
         * @param userId - 用户标识
         * @param reason - 离开原因，0 表示用户主动退出房间，1 表示用户超时退出，2 表示被踢出房间。
         */
        @Override
        public void onUserExit(String userId, int reason) {
            // Stops the departed user's sub stream and recycles both of their view slots, then
            // rebuilds the mix without them.
            super.onUserExit(userId, reason);
            GirlNewSpeedVideoActivity activity = mWefActivity.get();
            if (activity != null) {
                activity.mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
                activity.mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                activity.mTRTCVideoLayout.recyclerCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
                activity.updateCloudMixtureParams();
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            // Only the current peer leaving with reason 1 (timeout) ends the call here: it sends
            // the end notification, shows a toast, exits, posts the record event and reports 1024.
            // Other reasons leave the call to the IM events.
            if (userId.equals(GirlNewSpeedVideoActivity.this.userid)) {
                //对方超时退出
                if (reason == 1) {
                    bean.setStatus(MiChatApplication.Call_End);
                    setStatus();
                    bean.setTime(newtime == 0 ? 1000 : newtime);
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                    ToastUtil.showShortToastCenter("对方已退出聊天");
                    exitRoom();
                    EventBus.getDefault().post(new CustomCallRecordEvent(134, MiChatActivity.call_desc, GirlNewSpeedVideoActivity.this.userid));
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1024, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                }
            }
        }


        /**
         * 远端用户是否存在可播放的视频流
         *
         * @param userId - 用户标识
         * @param available - 画面是否开启
         */
        @Override
        public void onUserVideoAvailable(final String userId, boolean available) {
            // Starts or stops rendering the user, then keeps the mix list in step: a BIG entry is
            // added once when video appears and removed when it disappears, and the mix is rebuilt
            // each time.
            super.onUserVideoAvailable(userId, available);
            GirlNewSpeedVideoActivity activity = mWefActivity.get();
            TRTCVideoStream firstStream = new TRTCVideoStream();
            firstStream.userId = userId;
            firstStream.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
            //显示视频画面的代码片段
            if (activity != null) {
                activity.startSDKRender(userId, available);
                if (available) {
                    if (!activity.isContainVideoStream(userId)) {
                        activity.mTRTCVideoStreams.add(firstStream);
                    }
                } else {
                    activity.removeVideoStream(userId);
                }
                activity.updateCloudMixtureParams();//用来实现多人画面显示的接口
            }
        }
    }

    /**
     * Ends the current match. The avatar timer, accept countdown and call clock stop,
     * CloseCallAudioEvent is posted, the ringtone stops, free time is reloaded, the countdown
     * hides and the matching panel clSpeed shows again. A fate call is then torn down; otherwise
     * the room is left and the watchdog and timers stop, and message 17 restarts matching a second
     * later.
     */
    final void exitRoom() {
        stopDataTimer();
        stopAcceptTimer();
        if (dateHandler != null)
            time = 0;
        timer = 0;
        if (dateHandler != null) {
            dateHandler.removeCallbacks(TimerRunnable);
        }

        /**事件**/
        EventBus.getDefault().post(new CloseCallAudioEvent(true));

        //铃声或者音频停止播放用以节省内存
        Audiostop();

        callAcceptTime = Integer.parseInt(UserLoginHelper.getSpeedFreeTime());//剩余免费时间
        tvLast.setVisibility(View.GONE);
        tvLastContent.setVisibility(View.GONE);
        clSpeed.setVisibility(View.VISIBLE);

        // Drops any queued match request so it cannot fire before the delayed message 17 below
        // resets the matching state.
        mHandler.removeMessages(7);
        if(isFateCall){
            destroy_2();
        }else {
            // The match is over: its room, call clock, heartbeat watchdog and timeouts end with it.
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            if (rxTimer != null) {
                rxTimer.cancel();
                rxTimer = null;
            }
            isRunHeartTime = false;
            stopTimer();
            stopDataTimer2();
            mHandler.sendEmptyMessageDelayed(17, 1000);
        }
    }

    /**
     * Full teardown, guarded by isDestroyed so that repeated calls from exitRoom, onPause,
     * onDestroy and the back-home button do the work once. It stops the preview, timers and audio,
     * leaves the room, detaches the listener, destroys the shared TRTC instance, unregisters from
     * EventBus and finishes the page. Nothing on mTRTCCloud may be used after this.
     */
    private void destroy_2() {
        if (isDestroyed) {
            return;
        }

        //铃声或者音频停止播放用以节省内存
        Audiostop();
        // 挂断电话退出房间
        startSDKLocalPreview(false);
        if (null != waiTimer) {
            waiTimer.cancel();
        }
        waiTimer = null;

        if (null != rxTimer) {
            rxTimer.cancel();
        }
        rxTimer = null;

        stopTouchTimer();

        if (null != mTRTCCloud) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            TRTCCloud.destroySharedInstance();
        }

        EventBus.getDefault().unregister(this);
        layoutManager = null;
        stopDataTimer2();
        stopAcceptTimer();
        stopTimer();

        finish();
        isDestroyed = true;
        VideoActivity.isvideo = false;
    }


    @Override
    public void onPause() {
        // The gift popup is dismissed before pausing; when the page is finishing, teardown runs
        // here instead of waiting for onDestroy.
        if (sendGiftWindow != null) {
            sendGiftWindow.dissmiss();
        }
        super.onPause();
        if (isFinishing()) {
            destroy_2();
        }
    }


    private boolean isDestroyed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The speed-call background flag is cleared; destroy_2 does nothing if it already ran.
        MiChatApplication.isOnSpeedBackVideo = false;
        destroy_2();
        isDestroyed = true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is swallowed, so the call page is left only through its buttons.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 325 comes from the zoom button, which asks for it only on API 23 and later. If
        // the overlay permission is now granted, the page moves to the background; request 1 from
        // the back-home button is not handled here.
        if (requestCode == 325) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtils.showShort("授权失败");
            } else {
                startVideoService();

            }
        }


    }

    private void startSDKLocalPreview(boolean isStart) {
        // Start allocates the local user's BIG view and previews into it; stop ends the preview
        // and hands that view back to the layout manager. Stop skips everything if the SDK was
        // never created.
        if (isStart) {
            TXCloudVideoView videoView = mTRTCVideoLayout.allocCloudVideoView(mTRTCParams.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            if (videoView != null) {
                mTRTCCloud.startLocalPreview(true, videoView);
            } else {
                showShortToast("通话失败");
            }
        } else {
            if (null != mTRTCCloud) {
                mTRTCCloud.stopLocalPreview();
                mTRTCVideoLayout.recyclerCloudViewView(mTRTCParams.userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            }
        }
    }

    /**
     * 设置 TRTC SDK 的默认配置。
     */
    private void setTRTCCloudParam() {
        //大画面的编码器参数设置
        // 注意：不要在码率很低的情况下设置很高的分辨率，会出现较大的马赛克
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        //分辨率
        encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        //帧率
        encParam.videoFps = 15;
        // 目标码率（如果只设置目标码率，SDK会根据目标码率自动计算一个比较合适的最小码率）
        encParam.videoBitrate = 1200;
        //竖屏分辨率
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(encParam);

        // 使 SDK 能够根据网络情况自动调整码率以适应当前的网络
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        //设置网络流控的模式，由云端控制
        qosParam.controlMode = TRTCCloudDef.TRTC_VIDEO_QOS_CONTROL_SERVER;
        //弱网下优先保证流畅
        qosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
        mTRTCCloud.setNetworkQosParam(qosParam);

        //设置本地是否发布小流，true：开启，false:关闭
        boolean enbaleSmallStreamPublish = false;
        // 设置小画面的编码参数
        TRTCCloudDef.TRTCVideoEncParam smallParam = new TRTCCloudDef.TRTCVideoEncParam();
        //分辨率
        smallParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
        //帧率
        smallParam.videoFps = 15;
        //码率
        smallParam.videoBitrate = 200;
        //竖屏分辨率
        smallParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.enableEncSmallVideoStream(enbaleSmallStreamPublish, smallParam);
        //优先拉取远端的大画面
        mTRTCCloud.setPriorRemoteVideoStreamType(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }

    /**
     * 在大画面中显示房间的所有用户的视频画面
     */
    private void startSDKRender(String userId, boolean isVideoAvailable) {
        // Reuses the user's BIG view if the layout manager already holds one and allocates a new
        // one otherwise, then renders with fill mode. When video becomes unavailable only the
        // remote view stops; the view slot is kept.
        if (isVideoAvailable) {
            //从 mTRTCVideoLayout 获取该用户的显示画面，没有则申请一个
            TXCloudVideoView renderView = mTRTCVideoLayout.findCloudViewView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            if (null == renderView) {
                // 申请一个用于显示视频的画面View
                renderView = mTRTCVideoLayout.allocCloudVideoView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            }
            mTRTCVideoLayout.setViewss();
            if (null != renderView) {
                mTRTCCloud.setDebugViewMargin(userId, new TRTCCloud.TRTCViewMargin(0, 0, 0.1f,0));
                //设置画面的显示模式
                mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                // 启动该用户的远端画面显示
                mTRTCCloud.startRemoteView(userId, renderView);
            }
        } else {
            mTRTCCloud.stopRemoteView(userId);
        }
    }

    /**
     * Builds a 720×1280 cloud mix: the local user fills the whole canvas at zOrder 0, and each
     * remote stream is a 180×320 tile at x = 535 stacked downward. The tile y is 60 + index × 320,
     * so the first tile sits at y 60 and the second at 380; the right edge is 535 + 180 = 715,
     * inside the 720 width.
     */
    private void updateCloudMixtureParams() {
        TRTCCloudDef.TRTCTranscodingConfig config = new TRTCCloudDef.TRTCTranscodingConfig();
        config.appId = APPID;
        config.bizId = BIZID;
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
        mixUser.width = config.videoWidth;
        mixUser.height = config.videoHeight;
        config.mixUsers = new ArrayList<>();
        config.mixUsers.add(mixUser);

        int index = 0;
        for (TRTCVideoStream videoStream : mTRTCVideoStreams) {
            TRTCCloudDef.TRTCMixUser mixUser1 = new TRTCCloudDef.TRTCMixUser();
            mixUser1.userId = videoStream.userId;
            mixUser1.streamType = videoStream.streamType;
            mixUser1.zOrder = index + 1;
            mixUser1.x = 535;
            mixUser1.y = 50 + index * 320 + 10;
            mixUser1.width = 180;
            mixUser1.height = 320;
            config.mixUsers.add(mixUser1);
            index += 1;
        }
        mTRTCCloud.setMixTranscodingConfig(config);

    }

    /**
     * Matches only BIG entries and skips null entries or entries without an id, in line with what
     * onUserVideoAvailable adds.
     */
    private boolean isContainVideoStream(String userId) {
        for (TRTCVideoStream videoStream : mTRTCVideoStreams) {
            if (videoStream != null && videoStream.userId != null) {
                if (videoStream.userId.equals(userId) && videoStream.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the first matching BIG entry only; duplicates are not expected, because add checks
     * isContainVideoStream first.
     */
    private void removeVideoStream(String userId) {
        int index = -1;
        for (int i = 0; i < mTRTCVideoStreams.size(); i++) {
            TRTCVideoStream videoStream = mTRTCVideoStreams.get(i);
            if (videoStream != null && videoStream.userId != null) {
                if (videoStream.userId.equals(userId) && videoStream.streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            mTRTCVideoStreams.remove(index);
        }
    }

    /**
     * Sends bean to the peer as a SPEEDVIDEO notification with the given status and its
     * userAction; sendCall uses status "1", which setStatus turns into userAction 129.
     */
    private void exitSpeeds(String status) {
        bean.setStatus(status);
        setStatus();
        bean.setExt("CallNotification");
        bean.setAVRoomID(bean.getRoom_id() + "");
        ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
    }

    /**
     * Click router for the call controls; what each of btn1–btn6 does depends on type, matching
     * the labels set by initview.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fate-call hang-up sends its cancel as a VIDEO-type message, while the other paths
            // use SPEEDVIDEO, and reports reason 1 before exitRoom tears the page down.
            case R.id.fate_call_hangup:
                bean.setStatus(MiChatApplication.Call_Cancel);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, MiChatApplication.VIDEO, new Gson().toJson(bean), MiChatApplication.VIDEO, null);
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                exitRoom();
                break;

            case R.id.video_zoom:
                // From API 23 on, drawing over other apps needs the user's grant, so the settings
                // screen opens and onActivityResult finishes the job; older versions go straight
                // on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!Settings.canDrawOverlays(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 325);

                    } else {
                        startVideoService();

                    }
                } else {
                    startVideoService();
                }
                break;

            case R.id.tv_back_home:

                // Ignored while the floating window is already running. On API 23+ without
                // permission it asks and stops here; with permission it starts the floating
                // service. It then finishes every tracked activity after the first one and tears
                // this page down; below API 23 no floating service is started.
                if (FloatingSpeedVideoDisplayService.isStarted) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!Settings.canDrawOverlays(this)) {
                        ToastUtil.showShortToastCenter("当前无悬浮窗权限，请授权");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1);
                        return;
                    } else {
                        startService(new Intent(MiChatApplication.getContext(), FloatingSpeedVideoDisplayService.class));
                    }
                }

                List<Activity> allActivity = MiChatApplication.getContext().getAllActivity();
                if (allActivity != null && allActivity.size() > 1) {
                    for (int i = 1; i < allActivity.size(); i++) {
                        MiChatApplication.getContext().finishActivity(allActivity.get(i));
                    }
                }

                destroy_2();

                break;


            case R.id.video_btn1:
                if (type == 1) {
                    setAudioHandFree(!ishand);
                } else {
                    sendGift();
                }
                break;
            case R.id.video_btn2:
                // The quick-reply dialog sends the chosen text to the peer; when it arrives,
                // QuickReplyMsgClick refuses the call and leaves.
                if (type == 1) {
                    ReplyToDialog replyToDialog = new ReplyToDialog(this);
                    replyToDialog.setOnItemClick(text -> {
                        ChatUilt.setMsgTxt(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, text, new QuickReplyMsgClick(GirlNewSpeedVideoActivity.this));
                    });
                    replyToDialog.show();
                } else {
                    videoPlay1.setVisibility(videoPlay1.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    videoPlay2.setVisibility(videoPlay2.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.video_btn3:
                if (type == 1) {
                    setLocalAudio(!isAudio);
                } else {
                    // Toggles between the front and back camera by asking which one is active.
                    mTRTCCloud.getDeviceManager().switchCamera(!mTRTCCloud.getDeviceManager().isFrontCamera());
                }
                break;
            case R.id.video_btn4:
                // Refuse: notify, exit, and disable the button so a second tap cannot send another
                // refusal.
                if (type == 1) {
                    exitSpeeds(MiChatApplication.Call_Refuse);
                    exitRoom();
                    videoBtn4.setEnabled(false);
                } else {
                    setAudioHandFree(!ishand);
                }
                break;
            case R.id.video_btn5:
                if (type != 1)
                    setLocalAudio(!isAudio);
                break;
            case R.id.video_btn6:
                // type 1 answers and joins, type 0 cancels the outgoing invitation, and type 2
                // hangs up with the elapsed time and reports reason 4.
                if (type == 1) {
                    exitSpeeds(MiChatApplication.Call_Answer);
                    addRoom();
                } else if (type == 0) {
                    exitSpeeds(MiChatApplication.Call_Cancel);
                    exitRoom();
                } else if (type == 2) {
                    bean.setStatus(MiChatApplication.Call_End);
                    setStatus();
                    bean.setTime(newtime == 0 ? 1000 : newtime);
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), GirlNewSpeedVideoActivity.this, MiChatApplication.SPEEDVIDEO, new Gson().toJson(bean), MiChatApplication.SPEEDVIDEO, null);
                    exitRoom();
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1000, sendCustomCallRecordUtils.mode, "endInfo");
                }
                break;
        }
    }

    private void startVideoService() {

        moveTaskToBack(true);
        layoutManager = mTRTCVideoLayout;

    }

    /**
     * Main-thread handler for TimerRunnable; exitRoom and startDataTimer remove its callbacks.
     */
    private Handler dateHandler = new Handler();
    /**
     * time is the wall-clock moment of the last counted tick, timer the counted call time in ms;
     * dispatchTouchEvent treats timer > 0 as being in a call.
     */
    private long time = 0;
    private long timer = 0;

    /**
     * 计时器
     */
    private Runnable TimerRunnable = new Runnable() {
        // A run counts only if more than 900 ms have passed since the last counted one (time 0
        // makes the first run count). It adds 1000 ms and formats the record text as H:M:S from
        // 3600000 ms on, M:S below; 59 min 59 s shows as M:S and one tick later as H:M:S. The next
        // run is posted only from inside the check.
        public void run() {
            if (Math.abs(time - System.currentTimeMillis()) > (900)) {
                time = System.currentTimeMillis();
                timer += 1000;
                if (timer >= 3600000) {
                    sendCustomCallRecordUtils.timeStr = StringUtil.ms2HMS((int) timer);
                } else {
                    sendCustomCallRecordUtils.timeStr = StringUtil.ms2MS((int) timer);
                }
                dateHandler.postDelayed(TimerRunnable, 1000);
            }
        }
    };

    /**
     * 设置语音
     * 开启扬声器or听筒
     *
     * @param isAudio true 开启免提，false关闭
     */
    private void setAudioHandFree(boolean isAudio) {
        // The speaker icon sits on btn1 in type 1 and on btn4 otherwise, the same places initview
        // gives it.
        ishand = isAudio;
        if (type == 1) {
            videoBtn1.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, isAudio ? R.mipmap.phone_hands : R.mipmap.phone_hands_no), null, null);
        } else {
            videoBtn4.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, isAudio ? R.mipmap.phone_hands : R.mipmap.phone_hands_no), null, null);
        }
        if (isAudio) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    /**
     * 设置本地音频开关
     * 静音or取消静音
     *
     * @param isAudio true为开启静音，false取消静音
     */
    private void setLocalAudio(boolean isAudio) {
        // The mute icon sits on btn3 in type 1 and on btn5 otherwise; true mutes the mic's upload
        // without stopping capture.
        this.isAudio = isAudio;
        if (type == 1) {
            videoBtn3.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, isAudio ? R.mipmap.phone_voice_no : R.mipmap.phone_voice), null, null);
        } else {
            videoBtn5.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, isAudio ? R.mipmap.phone_voice_no : R.mipmap.phone_voice), null, null);
        }
        mTRTCCloud.muteLocalAudio(isAudio);
    }


    /**
     * True when the local mic is muted.
     */
    private boolean isAudio = false;
    /**
     * Created during field setup on the main thread, so its messages run there; timer threads post
     * to it. Codes: 7 starts a match request, 3 is the heartbeat timeout, 12 starts the free-time
     * countdown, 8 is one countdown step, 9 ends the countdown, 10 changes the placeholder avatar,
     * and 17 returns to matching.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 7:
                    if (isDestroyed()) {
                        return;
                    }
                    iv_back.setVisibility(View.VISIBLE);
                    initSpeedData();
                    break;
                case 3:
                    // 45 s without the man's heartbeat (CallTimer): the call is over.
                    stopTimer();
                    exitSpeeds(MiChatApplication.Call_End);
                    exitRoom();
                    break;
                case 9:
                    tvLast.setVisibility(View.GONE);
                    tvLastContent.setVisibility(View.GONE);
                    videoTime.setVisibility(View.VISIBLE);
                    stopAcceptTimer();
                    break;
                case 8:
                    // The value is shown before it is decremented: starting at 3, the display
                    // reads 3, 2, 1, and the next accept-timer tick sees 0 and sends 9.
                    tvLast.setText(String.valueOf(callAcceptTime));
                    tvLastContent.setText(R.string.speed_girl_hint);
                    callAcceptTime--;
                    videoTime.setVisibility(View.GONE);
                    break;
                case 12:
                    tvLast.setVisibility(View.VISIBLE);
                    tvLastContent.setVisibility(View.VISIBLE);
                    startAcceptTimer();
                    break;
                case 10:

                    // When dataTime is between 1 and 10 it shows imgs[dataTime − 1] and then
                    // counts down, so 10 shows the last image and 1 the first; a value of 0 or
                    // less wraps to 10.
                    if (dataTime <= 0) {
                        dataTime = 10;
                    }

                    GlideInstance.with(GirlNewSpeedVideoActivity.this)
                            .load(imgs[dataTime - 1]).into(civHead);
                    dataTime--;
                    break;
                case 17: {
                    if (isDestroyed()) {
                        return;
                    }
                    iv_back.setVisibility(View.VISIBLE);
                    // Resets the panel for a new search and restarts the avatar cycle, whose end
                    // sends message 7 to request the next candidate.
                    tv.setText("匹配中");
                    tv_back_home.setVisibility(View.VISIBLE);
                    dataTime = 20;
                    startDataTimer();
                }
                break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };
    /**
     * Avatar-cycle counter, one step per 500 ms tick; when it reaches 0 a new candidate is
     * requested. With 10 the ticks at 0.1 to 4.6 s show avatars, and the tick at 5.1 s sends
     * message 7.
     */
    private int dataTime = 10;
    /**
     * Seconds to wait for an invited candidate to answer. The timer thread counts 20 down to 0 by
     * the tick at 19.1 s, and the tick at 20.1 s sends message 7 for a new match.
     */
    private int dataTime2 = 20;
    private Timer getDataTime;
    /**
     * Candidates from the last match request; only the first is called.
     */
    private ArrayList<Speedpeoples.DataBean> peoples = new ArrayList<>();
    private CircleImageView civHead;
    private TextView tvName;
    private TextView tvNum;
    private TextView tv_people;
    private TextView tv;
    private TextView tv_money;
    private Timer getDataTime2;

    /**
     * Ten placeholder avatars cycled by message 10 while searching.
     */
    private int[] imgs = new int[]{
               R.mipmap.boy1,
               R.mipmap.boy2,
               R.mipmap.boy3,
               R.mipmap.boy4,
               R.mipmap.boy5,
               R.mipmap.boy6,
               R.mipmap.boy7,
               R.mipmap.boy8,
               R.mipmap.boy9,
               R.mipmap.boy10
    };

    private void initSpeedData() {

        // An empty result keeps the search animation running and shows the leave controls. A
        // non-empty one hides them, switches to the 20 s answer wait, takes the first candidate as
        // userid, shows them and runs the pre-call check, which sends the invitation. A non-zero
        // errno or a failure only shows a toast.
        UserService.getInstance().speedPeoples("get", "3", new ArrayList<>(), new ReqCallback<Speedpeoples>() {
            @Override
            public void onSuccess(Speedpeoples data) {
                if (isDestroyed()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (data.getErrno() == 0) {
                    if (data.getData().size() == 0) {
                        startDataTimer();
                        stopDataTimer2();
                        tv.setText("匹配中");
                        tv_back_home.setVisibility(View.VISIBLE);
                        iv_back.setVisibility(View.VISIBLE);
                    } else {
                        tv_back_home.setVisibility(View.GONE);
                        iv_back.setVisibility(View.GONE);
                        tv.setText("等待接听");
                        stopDataTimer();
                        startDataTimer2();
                        if (peoples.size() > 0) {
                            peoples.clear();
                        }

                        peoples.addAll(data.getData());
                        if(peoples.size() > 0){
                            userid = peoples.get(0).getUser_id();
                            updatePeople();
                            beforCallCheck(userid);
                        }
                    }
                } else {
                    ToastUtil.showShortToastCenter(data.getContent());
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {
                ToastUtil.showShortToastCenter(errmsg);
            }
        });

    }


    public void stopDataTimer() {
        // Resetting to 10 means the next startDataTimer begins a full cycle; errors from cancel
        // are only logged.
        dataTime = 10;
        try {
            if (getDataTime != null) {
                getDataTime.cancel();
                getDataTime = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopDataTimer2() {
        dataTime2 = 20;
        try {
            if (getDataTime2 != null) {
                getDataTime2.cancel();
                getDataTime2 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDataTimer() {
        // Any running cycle is cancelled first, so a single avatar timer runs. It ticks every 500
        // ms after a 100 ms delay.
        stopDataTimer();
        getDataTime = new Timer();
        getDataTime.schedule(new TimerTask() {
            @Override
            public void run() {
                if (dataTime <= 0) {
                    dataTime = 10;
                    stopDataTimer();

                    // Removing before sending leaves exactly one queued match request, even if
                    // message 7 was already waiting.
                    mHandler.removeMessages(7);
                    mHandler.sendEmptyMessage(7);

                    // The call clock is reset and the heartbeat timer stopped, because no call is
                    // active while a new candidate is fetched.
                    if (dateHandler != null && GirlNewSpeedVideoActivity.this.TimerRunnable != null)
                        time = 0;
                    timer = 0;
                    if (dateHandler != null) {
                        dateHandler.removeCallbacks(GirlNewSpeedVideoActivity.this.TimerRunnable);
                    }
                    stopTimer();
                } else {
                    mHandler.sendEmptyMessage(10);
                }
            }
        }, 100, 500);
    }


    public void startDataTimer2() {
        // Cancels any earlier wait; it ticks once a second after 100 ms, and the counter changes
        // on the timer thread.
        stopDataTimer2();
        getDataTime2 = new Timer();
        getDataTime2.schedule(new TimerTask() {
            @Override
            public void run() {
                if (dataTime2 <= 0) {
                    dataTime2 = 20;
                    stopDataTimer2();
                    mHandler.sendEmptyMessage(7);
                } else {
                    dataTime2--;
                }
            }
        }, 100, 1000);
    }

    private void updatePeople() {
        // Fills the matching panel from the first candidate; callers must ensure peoples is not
        // empty.
        GlideUtils.loadImageView(this, peoples.get(0).getHeadpho(), civHead);
        tvName.setText(peoples.get(0).getNickname());
        tvNum.setText(String.format("蜜蜜号：%s", peoples.get(0).getUser_id()));
    }

    /**
     * Binds the matching-panel views, wires the back button to stop matching and close, loads the
     * live counts and price, and starts the panel animations. cl_top drops 220 dp over 3 s with a
     * spring curve after 500 ms.
     */
    private void initSpeedView() {
        civHead = findViewById(R.id.civ_head);
        tvName = findViewById(R.id.tv_name);
        tvNum = findViewById(R.id.tv_num);
        tv_people = findViewById(R.id.tv_people);
        tv = findViewById(R.id.tv);
        tv_money = findViewById(R.id.tv_money);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener((v) -> {
            exitSpeed();
            finish();
        });

        UserService.getInstance().getSpeedInfo("3", new ReqCallback<SpeedInfo>() {
            @Override
            public void onSuccess(SpeedInfo data) {
                if (data.getErrno() == 0) {
                    // The price also fills the countdown hint, overriding the resource text set by
                    // message 8 once this response arrives.
                    tv_people.setText(MessageFormat.format("有{0}人正在这里进行缘分视频", data.getData().getTotal_num()));
                    tv_money.setText(String.format("%s金币/分钟收益", data.getData().getPrice()));
                    tvLastContent.setText(String.format("倒计时结束后开始收益，%s金币/分钟", data.getData().getPrice()));
                } else {
                    ToastUtil.showShortToastCenter(data.getContent());
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {
                ToastUtil.showShortToastCenter(errmsg);
            }
        });

        findViewById(R.id.cl_top)
                .animate()
                .setDuration(3000)
                .translationY(DimenUtil.dp2px(this, 220))
                .setInterpolator(new SpringScaleInterpolator(0.5f))
                .setStartDelay(500)
                .start();

        setAnim1(findViewById(R.id.iv_small));
        setAnim2(findViewById(R.id.iv_big));

    }

    private void setAnim1(final View v) {
        // Pulses the view around its centre from scale 1.0 to 1.4 and alpha 1 to 0.5 over 800 ms,
        // repeating without end (repeat count -1).
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatCount(-1);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        v.startAnimation(animationSet);
    }

    private void setAnim2(final View v) {
        // Same pulse, continuing from scale 1.4 to 1.8 and alpha 0.5 to 0.1, so the large ring
        // picks up where the small one ends.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.4f, 1.8f, 1.4f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.1f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatCount(-1);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        v.startAnimation(animationSet);
    }


    private void exitSpeed() {
        // Tells the server this side stops matching; the result is ignored.
        UserService.getInstance().boyStop(new ReqCallback<SResult>() {
            @Override
            public void onFail(int errno, String errmsg) {
            }

            @Override
            public void onSuccess(SResult data) {
            }
        }, "3", "in_activity");
    }


    /**
     * 通话前检查
     *
     * @param friendUserId 朋友id
     */
    void beforCallCheck(final String friendUserId) {
        // On success the candidate becomes userid and the invitation is sent. On failure, error
        // 404 when SELF_SEX is "2" fetches the auth status and opens its URL in
        // FastPayWebActivity2 if the status is 2. Any other error is parsed as a CallCheck:
        // without a button name its content is shown as a toast, otherwise its quick-pay data goes
        // to SendGiftUtil.
        UserService.getInstance().getBeforCallCheck("pair", AppConstants.SELF_ID, friendUserId, "userinfo", "Y", new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ProgressDialogUtils.closeProgressDialog();
                userid = friendUserId;
                sendCall();
            }

            @Override
            public void onFail(int errno, String errmsg) {
                KLog.d(errmsg);
                ProgressDialogUtils.closeProgressDialog();
                if (errno == 404 && AppConstants.SELF_SEX.equals("2")) {
                    UserService userService = new UserService();
                    userService.getAuthStatus(new ReqCallback<AuthStatusBean>() {
                        @Override
                        public void onSuccess(AuthStatusBean data) {
                            if (LifeCycleUtil.isFinishing(GirlNewSpeedVideoActivity.this)) {
                                return;
                            }
                            if (data.getStatus() == 2) {
                                Intent intent = new Intent(GirlNewSpeedVideoActivity.this, FastPayWebActivity2.class);
                                intent.putExtra("URI", data.getUrl());
                                intent.putExtra("title", "");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFail(int errno, String errmsg) {
                        }
                    });
                } else {
                    CallCheck callCheck = JsonParse.jsonParseCallCheck(errmsg);
                    if (callCheck != null) {
                        if (callCheck.getbuttonname() == null) {
                            ToastUtil.showLongToastCenter(GirlNewSpeedVideoActivity.this, callCheck.getContent());
                        } else {
                            SendGiftUtil sendGiftUtil = new SendGiftUtil();
                            sendGiftUtil.analysisGiftData(GirlNewSpeedVideoActivity.this, callCheck.getQuick_pay(), 2);
                        }
                    }
                }
            }
        });
    }

    private void sendCall() {
        // Sending an invitation makes this side the inviter (type 0); isPlay turns on the record
        // and time-exchange messages.
        type = 0;
        isPlay = true;
        // A new invitation: the end marker (-1) of the previous match no longer applies.
        bean.setNewVersionLabel(1);
        // The waiting tone plays until Audiostop runs on answer or exit.
        MediaUtils.getInstance().StartPlay(this, R.raw.call_wait);

        exitSpeeds("1");
    }
    /**
     * 0 = this side invited, 1 = incoming invitation shown, 2 = in the room (set by onEnterRoom).
     */
    private int type = 0;


    public void stopAcceptTimer() {
        if (AcceptCallTimer != null) {
            AcceptCallTimer.cancel();
            AcceptCallTimer = null;
        }
    }
    private Timer AcceptCallTimer = null;
    

    /**
     * Ticks once a second after 100 ms. It posts 8 while free time remains and 9 once it reaches
     * 0, and message 9 itself cancels the timer.
     */
    public void startAcceptTimer() {
        stopAcceptTimer();
        AcceptCallTimer = new Timer();
        AcceptCallTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (callAcceptTime <= 0) {
                    mHandler.sendEmptyMessage(9);
                } else {
                    mHandler.sendEmptyMessage(8);
                }
            }
        }, 100, 1000);
    }

    /**
     * Seconds allowed between heartbeat events before the call is ended; each heartbeat event
     * resets callTimeout to this value.
     */
    private int CALL_TIMEOUT = 45;
    private int callTimeout = CALL_TIMEOUT;
    private Timer CallTimer = null;

    /**
     * Cancelling also refills callTimeout, so the next startTimer counts from 45.
     */
    public void stopTimer() {
        try {
            if (CallTimer != null) {
                CallTimer.cancel();
                CallTimer = null;
                callTimeout = CALL_TIMEOUT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does not cancel an earlier timer, so callers start it only when CallTimer is null. Counting
     * down from 45, the 44th tick (about 43.1 s) reaches 1 and sends message 3, unless a heartbeat
     * resets it first.
     */
    public void startTimer() {
        CallTimer = new Timer();
        CallTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                callTimeout--;
                if (callTimeout <= 1) {//留一秒的时间差值
                    mHandler.sendEmptyMessage(3);
                }

            }
        }, 100, 1000);
    }


    @Override
    protected void onResume() {
        // Coming back to the page closes whichever floating window (video or audio) is running and
        // clears its flags.
        super.onResume();
        if (FloatingSpeedVideoDisplayService.isStarted) {
            MiChatApplication.isOnSpeedBackVideo = false;
            stopService(new Intent(this, FloatingSpeedVideoDisplayService.class));
            FloatingSpeedVideoDisplayService.isStarted = false;
        }

        if (FloatingSpeedDisplayService.isStarted) {
            MiChatApplication.isOnSpeedBackAudio = false;
            stopService(new Intent(this, FloatingSpeedDisplayService.class));
            FloatingSpeedDisplayService.isStarted = false;
        }
    }


    private void isHideOtherView(boolean ishide) {
        // Posted to the UI thread because the touch timer calls it from its own thread. When the
        // controls come back from the hidden state, the buttons are shown but made unclickable.
        // dispatchTouchEvent runs this on the UI thread before passing the touch on, so the tap
        // that reveals them is not taken as a press; the next tap sees videoTime visible and makes
        // them clickable again.
        runOnUiThread(() -> {
            if (ishide) {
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
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only during a call (timer > 0) does a touch reveal the controls, start the hide timer if
        // it is stopped, and give it back its full 5 s.
        if (timer > 0) {
            isHideOtherView(false);
            if (screenTouchTimer == null) {
                startTouchTimer();
            }
            remain_time = SCREEN_TOUCH_MAX_TIME;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onUserInteraction();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:

                break;
            default:
                break;
        }
        // The rest follows the default activity dispatch: the window's views get the event first,
        // and onTouchEvent gets it only if they do not consume it.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    public void startTouchTimer() {
        // Does not cancel a running timer; dispatchTouchEvent checks for null first, while addRoom
        // starts a new one directly.
        screenTouchTimer = new Timer();
        screenTouchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remain_time--;
                Log.i("23333", "屏幕触摸 = " + remain_time);
                if (remain_time <= 1) {//留一秒的时间差值
                    stopTouchTimer();
                    isHideOtherView(true);
                }
            }
        }, 100, 1000);
    }

    public void stopTouchTimer() {
        // Resetting remain_time lets the next startTouchTimer count a full 5 s.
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


}
