/*
 * Runs a one-to-one voice call screen for both the caller (type 0) and the callee (type 1), and
 * switches both to the in-call state (type 2) once the TRTC room is entered. The call description
 * arrives as JSON in the intent and becomes the shared ChatSysBean. Granting permissions creates
 * the TRTC client; answering locally or receiving Call_Answer calls addRoom, and onEnterRoom then
 * starts the call timer and the heartbeat watchdog. Each state change is sent to the peer as a
 * custom IM message built from bean after setStatus maps its status to a userAction. Ending paths
 * converge on destroy_2, which the isDestroyed flag lets run only once.
 */
package com.zallero.findmee.newcall;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.call.event.CallEndEvent;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.zallero.findmee.chat.event.SendGiftsEvent;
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
import com.tencent.TIMMessage;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单人语音通话类
 */
public class VoiceActivity extends MichatBaseActivity implements ChatUilt.OnImMsgClick {

    /**
     * Views bound by ButterKnife from activity_voice; their labels, icons and visibility depend on
     * type and are set in setIntView and setAudioHandFree.
     */
    @BindView(R.id.voice_head)
    CircleImageView voiceHead;
    @BindView(R.id.voice_name)
    TextView voiceName;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.voice_gift)
    TextView voiceGift;
    @BindView(R.id.voice_hands)
    TextView voiceHands;
    @BindView(R.id.voice_answer)
    TextView voiceAnswer;
    @BindView(R.id.voice_mute)
    TextView voiceMute;
    @BindView(R.id.voice_hangup)
    TextView voiceHangup;
    @BindView(R.id.voice_hangup_one)
    TextView voiceHangupOne;
    @BindView(R.id.voice_txt)
    TextView voice_txt;
    @BindView(R.id.voice_brg)
    ImageView voiceBrg;
    @BindView(R.id.voice_zoom)
    ImageView voiceZoom;
    @BindView(R.id.callAudioFloat)
    LinearLayout mFloatView;
    /**
     * Used both for the cached and fetched gift list and for the gift float data in loadGiftData.
     */
    private GiftsService giftsService = new GiftsService();

    /**
     * Runs before the layout is set, so the window flags apply from the first frame of an incoming
     * call.
     */
    protected void beforeCreate(Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);
        // These flags keep the screen on, wake it, and show the call above the lock screen, so a
        // callee can see the call on a locked device.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // FLAG_SECURE stops the window content from appearing in screenshots and screen
        // recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Both the microphone and camera are requested; denying or closing the prompt posts
     * CallEndEvent, which OnCallEndEvent turns into a refusal, and only granting leads to
     * initTRTCSDK.
     */
    private void applyPermissions() {
        PermissionUtil.requestPermission(this,
                "同意使用麦克风及相机权限后，才能正常使用音视频通话",
                "需要同意使用相机录音权限，才能正常使用视频通话功能！\n\n请前往设置-应用-权限里面开启对应权限",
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
                }, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnCallEndEvent(CallEndEvent event) {
        // Posted from the permission callbacks; it marks the call refused, notifies the peer and
        // closes the screen.
        if (event != null && event.isEnd()) {
            bean.setStatus(MiChatApplication.Call_Refuse);
            setStatus();
            bean.setExt("CallNotification");
            // The room id is copied into AVRoomID as a string before each send, so the serialized
            // bean carries it in both fields.
            bean.setAVRoomID(bean.getRoom_id() + "");
            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), this,
                    MiChatApplication.VOICE, new Gson().toJson(bean),
                    MiChatApplication.VOICE, this);
            exitRoom();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Sent before anything else, so listeners learn a call screen is opening even if the
        // intent data is empty.
        EventBus.getDefault().post(new CallINfoBean());
        sendGiftsViewPager = new SendGiftsViewPager(this, getSupportFragmentManager());
        chatGiftAnimation = new ChatGiftAnimation(this);
        isvoice = true;
        MiChatApplication.getContext().stopCallTimeOut();
        // Extra "number" chooses the role: 0 caller, 1 callee; a missing extra defaults to caller.
        type = getIntent().getIntExtra("number", 0);
        data = getIntent().getStringExtra("value");
        appVersion = getIntent().getStringExtra("app_version");
        // Without the JSON call description there is no bean, and the code below would fail, so
        // the screen closes at once.
        if (StringUtil.isEmpty(data)) {
            finish();
            return;
        }
        bean = new Gson().fromJson(data, ChatSysBean.class);
        roomid = bean.getRoom_id();
        // The peer id depends on the role: a callee talks to the sender, a caller to the meet_id
        // user.
        userid = type == 1 ? bean.getSends_id() : bean.getMeet_id();
        // Three seconds are added to the allowed length; with a max_call_time of 60 the caller
        // ends the call when newtime reaches 63000 ms.
        maxtime = bean.getMax_call_time() + 3;
        is_online = bean.isIs_online();
        newVersionLabel = bean.getNewVersionLabel();
        // isInit stays false until the delayed task below runs, so answer and hangup taps in the
        // first 100 ms are ignored.
        isInit = false;

        applyPermissions();
        setIntView();
        // isPlay marks the caller side; it gates the maximum-length cut-off, the system-end notice
        // and several call-record reports.
        if (type == 0) {
            isPlay = true;
        }
        // The 100 ms delay lets the layout settle; the task is skipped if the activity is already
        // finishing or destroyed, which also leaves isInit false.
        ThreadManager.postDelayed(() -> {
            if (!LifeCycleUtil.isFinishing(VoiceActivity.this) && !isDestroyed) {
                if (type == 0) {  //主叫方
                    MediaUtils.getInstance().StartPlay(VoiceActivity.this, R.raw.call_wait);
                    setWaiTimer();
                } else if (type == 1) {//被叫方
                    // Six 800 ms steps with repeat set, so the callee vibrates until Audiostop
                    // cancels it.
                    VibratorUtils.Vibrate(VoiceActivity.this, new long[]{800, 800, 800, 800, 800, 800}, true);
                }
                isInit = true;
            }

        }, 100);

        // Registration happens after applyPermissions, and destroy_2 unregisters, so events are
        // only received while the screen is live.
        EventBus.getDefault().register(this);

        // 加载礼物数据
        loadGiftData();
        initHead();
    }

    @SuppressLint("SetTextI18n")
    private void setIntView() {
        // Button roles swap by role: for a callee the gift slot becomes the speaker toggle and the
        // hands slot quick reply; after entering the room type is 2, so both sides get the caller
        // layout.
        voiceGift.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? (ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no) : R.mipmap.phone_gift), null, null);
        voiceGift.setText(type == 1 ? "免提" : "送礼物");
        voiceHands.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, type == 1 ? R.mipmap.phone_reply : (ishand ? R.mipmap.phone_hands : R.mipmap.phone_hands_no)), null, null);
        voiceHands.setText(type == 1 ? "快速回复" : "免提");
        voiceGift.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        voiceHands.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        voiceMute.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
        voiceHangup.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        voiceAnswer.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // The two waiting texts differ only in the number of dots, marking whether the peer was
        // online when the call started.
        voiceTime.setText(type == 1 ? "正在邀请你语音聊天..." : is_online ? "等待对方接受邀请..." : "等待对方接受邀请......");
        voiceHangupOne.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(VoiceActivity.this, type != 1 ? R.mipmap.phone_hangup : R.mipmap.phone_reply), null, null);
        // For a callee this bottom button offers quick reply instead of hang up.
        voiceHangupOne.setText(type != 1 ? ("挂断") : ("快速回复"));
    }

    // TRTCCloud客户端类
    private TRTCCloud mTRTCCloud;
    private TRTCCloudDef.TRTCParams mTRTCParams;
    /**
     * Maximum call length in seconds, compared against newtime / 1000 in setVoiceTimes.
     */
    private long maxtime;
    /**
     * Milliseconds since the room was entered, updated each tick of rxTimer; 0 is reported as 1000
     * in the final message.
     */
    private long newtime;
    /**
     * Milliseconds the caller has waited for an answer; the call is timed out when it reaches
     * 60000.
     */
    private long waittime;
    private int roomid;
    private int type = 0; //0 主叫  1  被叫  2 通话中
    private boolean isAudio = false;
    private boolean ishand = true;
    /**
     * True only on the caller side; set in initView.
     */
    private boolean isPlay = false;
    private volatile boolean isInit = false; //防止快速挂断显示通话中的问题
    /**
     * Heartbeat countdown in seconds, shared between the watchdog thread and the Chat_HEART
     * handler under the activity lock.
     */
    private int heartTime = 30;
    /**
     * Volatile because the watchdog thread reads it while the main thread can start it.
     */
    private volatile boolean isRunHeartTime = false;
    private boolean is_online;
    ChatSysBean bean;
    String userid;
    private String data;
    private GiftsListsInfo giftsListInfo;
    private int newVersionLabel;// 最新的添加心跳逻辑版本
    private String appVersion;
    private boolean isDestroyed=false;// 记录当前界面是否已经被销毁掉了
    /**
     * Wall-clock time of the last accepted tick of TimerRunnable; reset to 0 in addRoom so the
     * first tick is always accepted.
     */
    private long time;
    /**
     * Accumulated call length in milliseconds for the call-record text.
     */
    private long timer = 0L;
    private Handler dateHandler = new Handler();
    /**
     * Set once the maximum-length end message is sent, so later ticks do not send it again.
     */
    boolean issend = false;

    // 每秒累加通话时长，写入通话记录的时长文本
    private Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick is accepted only if more than 900 ms passed since the last one; the repost is
            // inside this check, so a tick that fails it ends the chain.
            if (Math.abs(time - System.currentTimeMillis()) > 900) {
                time = System.currentTimeMillis();
                timer = timer + 1000;
                // Below one hour the text is minutes and seconds, e.g. 65000 ms gives the ms2MS
                // form; from 3600000 ms on, hours are included.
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
     * Creates the shared TRTC instance, routes audio to the speaker and unmutes the microphone
     * before any room is entered; methods that touch mTRTCCloud need this to have run first.
     */
    private void initTRTCSDK() {
        TRTCCloudListenerImpl trtcListener = new TRTCCloudListenerImpl(this);
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(trtcListener);
        mTRTCParams = new TRTCCloudDef.TRTCParams();
        setAudioHandFree(true);
        setLocalAudio(false);
        // Starts the 70-second guard that closes the screen if no room is ever entered.
        runCallTimeOut();
    }

    /**
     * Entered either by a local answer tap or by a Call_Answer event for the caller; it stops
     * ringing, joins the room, restarts the record timer and ends the call-timeout guard.
     */
    private void addRoom() {
        Audiostop();
        mTRTCParams.sdkAppId = 1400087584;
        mTRTCParams.userId = UserSession.getUserid();
        mTRTCParams.userSig = UserSession.getUsersig();
        // Setting a non-zero room id here is also what keeps runCallTimeOut from exiting once it
        // runs out.
        mTRTCParams.roomId = roomid;
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);//VIDEOCALL   1v1
        time = 0;
        timer = 0;
        dateHandler.postDelayed(TimerRunnable, 1000);
        isRunCallTimeOut=false;

    }

    /**
     * 停止铃声和振动
     */
    private void Audiostop() {
        // Only the callee vibrates, so only that branch also stops vibration; both stop the
        // ringtone.
        if (type == 1) {
            MediaUtils.getInstance().StopPlay();
            VibratorUtils.stop(this);
        } else {
            MediaUtils.getInstance().StopPlay();
        }
    }

    /**
     * Receives TRTC callbacks; onError and onEnterRoom reach the activity through a weak reference
     * and do nothing once it is gone.
     */
    class TRTCCloudListenerImpl extends TRTCCloudListener {
        private WeakReference<VoiceActivity> mContext;

        public TRTCCloudListenerImpl(VoiceActivity activity) {
            super();
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            VoiceActivity activity = mContext.get();
            if (activity != null) {
                activity.exitRoom();
            }
        }

        @Override
        public void onEnterRoom(long result) {
            // Non-positive results are ignored, so a failed entry leaves the screen in the waiting
            // state.
            if (result > 0) {
                // result 代表加入房间的时间消耗，单位是毫秒(ms)
                VoiceActivity activity = mContext.get();
                if (activity != null) {
                    activity.mTRTCCloud.startLocalAudio();
                    activity.voiceAnswer.setEnabled(true);
                    activity.voiceZoom.setVisibility(View.GONE);
                    // Switching to type 2 before setIntView gives both parties the in-call layout,
                    // and changes what the hangup button and Chat_End do.
                    activity.type = 2;
                    // Stops the wait timer and starts the in-call clock, which also sends
                    // heartbeats every 10 s.
                    activity.setVoiceTimes();
                    activity.setIntView();
                    runHeartTime();
                }
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            // When the peer leaves with reason 1 this side ends the call itself, notifying the
            // peer and reporting the record; any other reason only closes the screen after 3
            // seconds.
            if (userId.equals(userid) && 1 == reason) {
                bean.setStatus(MiChatApplication.Call_End);
                bean.setTime(newtime == 0 ? 1000 : newtime);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                        MiChatApplication.VOICE, new Gson().toJson(bean),
                        MiChatApplication.VOICE, null);
                ToastUtil.showShortToastCenter("对方已退出聊天");
                exitRoom();
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1024, 1001, sendCustomCallRecordUtils.mode, "endInfo");
            } else if (userId.equals(userid)) {
                // The delay gives a normal end message from the peer time to arrive and close the
                // screen first; the checks skip the exit if that already happened.
                ThreadManager.postDelayed(() -> {
                    if (!LifeCycleUtil.isFinishing(VoiceActivity.this) && !isDestroyed) {
                        try {
                            exitRoom();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto code) {
        try {
            if (code.getChatSysBean().getRoom_id() != roomid) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The peer's version label is copied on every event, so it decides below which call-record
        // reports are sent.
        this.newVersionLabel = code.getNewVersionLabel();// 同步为最新的版本号
        if (code.getCode() == EventDto.Call_Come) {
            //来电

        } else if (code.getCode() == EventDto.Call_Answer) {
            //接听
            addRoom();
            // The answer message is removed after the room is joined so it is not handled again.
            ChatMessage.remove(code.getMessage());
        } else if (code.getCode() == EventDto.Call_Busy) {
            //忙线
            ThreadManager.postDelayed(() -> {
                if (!LifeCycleUtil.isFinishing(VoiceActivity.this)) {
                    if (!code.getChatSysBean().isExption()) {
                        exitRoom();
                    }
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 5, 1001, sendCustomCallRecordUtils.mode, "endInfo");
                    ToastUtil.showShortToastCenter("对方暂时不方便接听，请稍后再拨");
                }
            }, 1000);
        } else if (code.getCode() == EventDto.Call_Cancel) {
            //取消/挂断
            if (!code.getChatSysBean().isExption()) {
                exitRoom();
            }

            // A cancel is reported only for peers with version label 0.
            if(newVersionLabel==0){
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1, 1001, sendCustomCallRecordUtils.mode, "endInfo");
            }
        } else if (code.getCode() == EventDto.Call_Out) {
            //超时
            exitRoom();
            // Timeouts and ends are reported for label-0 peers, or by the caller for newer peers.
            if(newVersionLabel==0){
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 2, 1001, sendCustomCallRecordUtils.mode, "endInfo");
            }else if(this.isPlay){
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 2, 1001, sendCustomCallRecordUtils.mode, "endInfo");
            }
        } else if (code.getCode() == EventDto.Call_Refuse) {
            //拒绝
            if (!code.getChatSysBean().isExption()) {
                exitRoom();
            }
           sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 3, 1001, sendCustomCallRecordUtils.mode, "endInfo");
        } else if (code.getCode() == EventDto.Call_End) {
            //结束
            if (!code.getChatSysBean().isExption()) {
                exitRoom();
            }
            if(newVersionLabel==0){
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1001, sendCustomCallRecordUtils.mode, "endInfo");
            }else if(this.isPlay){
                sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1001, sendCustomCallRecordUtils.mode, "endInfo");
            }
        } else if (code.getCode() == EventDto.Call_SysEnd) {
            //系统强制结束
            if (isPlay) {
                if (code.getMessage().getSender().equals(userid)) {
                    bean.setStatus(MiChatApplication.Call_End);
                    setStatus();
                    bean.setTime(newtime == 0 ? 1000 : newtime);
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                            MiChatApplication.VOICE, new Gson().toJson(bean),
                            MiChatApplication.VOICE, VoiceActivity.this);
                    ChatMessage.remove(code.getMessage());
                }
            }
            sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1001, sendCustomCallRecordUtils.mode, "endInfo");
            exitRoom();
        } else if (code.getCode() == EventDto.Chat_BALANCE) {
            //余额不足

        } else if (code.getCode() == EventDto.Chat_HEART) {
            //心跳
            synchronized (this) {
                // Each heartbeat adds ten seconds, capped at 30: 15 becomes 25, while 25 is reset
                // to 30.
                if (heartTime > 20) {
                    heartTime = 30;
                } else {
                    heartTime += 10;
                }
            }
        } else if (code.getCode() == EventDto.Chat_End) {
            //连接中断
            if (type == 0) {
                bean.setStatus(MiChatApplication.Call_Cancel);
            } else if (type == 1) {
                bean.setStatus(MiChatApplication.Call_Refuse);
            } else if (type == 2) {  //通话中的，直接结束通话
                bean.setStatus(MiChatApplication.Call_End);
            }
            bean.setExption(true);
            setStatus();
            bean.setExt("CallNotification");
            bean.setAVRoomID(bean.getRoom_id() + "");
            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                    MiChatApplication.VOICE, new Gson().toJson(bean),
                    MiChatApplication.VOICE, VoiceActivity.this);
            exitRoom();
        }
    }

    /**
     * Watchdog that ends the call when no heartbeat arrives for long enough; it only runs for
     * version label 1 or higher and starts once.
     */
    private void runHeartTime() {
        if (isRunHeartTime) {
            return;
        }
        //如果是新版本
        if(newVersionLabel>=1){
            isRunHeartTime = true;
            heartTime = 30;
            new Thread(() -> {
                // Each second takes one off heartTime, so without Chat_HEART events the call ends
                // after about 30 seconds.
                while (isRunHeartTime && !isDestroyed) {
                    if (heartTime > 0) {
                        synchronized (VoiceActivity.this) {
                            --heartTime;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The end work is posted to the UI thread because it touches views and the
                        // bean; clearing the flag first ends the loop.
                        isRunHeartTime = false;
                        ThreadManager.runOnUiThread(() -> {
                            bean.setStatus(MiChatApplication.Call_End);
                            bean.setTime(newtime == 0 ? 1000 : newtime);
                            setStatus();
                            bean.setExt("CallNotification");
                            bean.setAVRoomID(bean.getRoom_id() + "");
                            ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                                    MiChatApplication.VOICE, new Gson().toJson(bean),
                                    MiChatApplication.VOICE, null);
                            exitRoom();
                            ToastUtil.showShortToastCenter("通话连接中断");
                            sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1024, 1001, sendCustomCallRecordUtils.mode, "endInfo");
                        });
                    }
                }
            }).start();
        }
    }

    private RxTimer waiTimer;

    /**
     * Caller-only wait clock; number counts ticks of one second.
     */
    private void setWaiTimer() {
        waiTimer = new RxTimer();
        waiTimer.interval(1000, number -> {
            waittime = number * 1000;
            // Exactly 60000 ms, i.e. the 60th tick, times the call out; the exit cancels this
            // timer.
            if (waittime == 60000) {
                bean.setStatus(MiChatApplication.Call_Out);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                        MiChatApplication.VOICE, new Gson().toJson(bean),
                        MiChatApplication.VOICE, VoiceActivity.this);
                exitRoom();
                // The timeout record is reported only when the app version passes
                // VersionUtil.isNewSDK.
                if(VersionUtil.isNewSDK(appVersion)){
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 2, 1001, sendCustomCallRecordUtils.mode, "endInfo");
                }
            }
        });
    }

    private RxTimer rxTimer;

    /**
     * The wait timer is cancelled first so a late timeout cannot end a call already in progress.
     */
    private void setVoiceTimes() {
        if (waiTimer != null) {
            waiTimer.cancel();
        }
        waiTimer = null;
        rxTimer = new RxTimer();
        //开启计时器
        rxTimer.interval(1000, number -> {
            newtime = number * 1000;
            // Every tick whose time is a multiple of 10000, e.g. tick 10 or 20, sends a heartbeat
            // message that the peer treats as Chat_HEART.
            if (newtime % 10000 == 0) {
                bean.setAVRoomID(bean.getRoom_id() + "");
                bean.setSender(bean.getSends_id());
                bean.setCallType(2 + "");
                bean.setUserAction(136);
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                        MiChatApplication.HEART, new Gson().toJson(bean),
                        "CallNotification", VoiceActivity.this);
            }
            // Only the caller enforces the maximum length, so the end message and report are sent
            // from one side.
            if (isPlay) {
                if ((newtime >= maxtime * 1000) & (!issend)) {
                    bean.setStatus(MiChatApplication.Call_End);
                    bean.setTime(newtime == 0 ? 1000 : newtime);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                            MiChatApplication.VOICE, new Gson().toJson(bean),
                            MiChatApplication.VOICE, VoiceActivity.this);
                    issend = true;
                    sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1001, sendCustomCallRecordUtils.mode, "endInfo");
                    exitRoom();
                }
            }
            // The in-call label shows the elapsed time from the same counter.
            voiceTime.setText(TimeUtil.getHMStime(newtime));
        });
    }

    private SendGiftsViewPager sendGiftsViewPager;
    private CustomPopWindow sendGiftWindow;
    private ChatGiftAnimation chatGiftAnimation;

    /**
     * Lets the callee decline by sending a canned text; only after that text is sent does the
     * refusal go out and the screen close.
     */
    private void showReplyToDialog() {
        ReplyToDialog replyToDialog = new ReplyToDialog(VoiceActivity.this);
        replyToDialog.setOnItemClick(msg ->

                ChatUilt.setMsgTxt(ChatUilt.setTIM(userid), VoiceActivity.this,
                        msg, new ChatUilt.OnImMsgClick() {

                            @Override
                            public void onSuccess(TIMMessage msg) {
                                bean.setStatus(MiChatApplication.Call_Refuse);
                                setStatus();
                                bean.setExt("CallNotification");
                                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                                        MiChatApplication.VOICE, new Gson().toJson(bean),
                                        MiChatApplication.VOICE, VoiceActivity.this);
                                exitRoom();
                            }

                            @Override
                            public void onError(TIMMessage msg, int code, String desc) {

                            }

                            @Override
                            public void onSender(TIMMessage msg) {

                            }
                        }));
        // A failure to show the dialog is caught so the call screen stays usable.
        try {
            replyToDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @OnClick({R.id.voice_gift, R.id.voice_hands, R.id.voice_answer, R.id.voice_mute, R.id.voice_hangup, R.id.voice_hangup_one, R.id.voice_zoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_gift: //礼物
                if (type == 1) {//被叫
                    setAudioHandFree(!ishand);
                } else {
                    sendGift();
                }
                break;
            case R.id.voice_hands://免提
                if (type == 1) {//被叫
                    showReplyToDialog();
                } else {
                    setAudioHandFree(!ishand);
                }
                break;
            case R.id.voice_answer://接听
                // Taps arriving before the startup task ran are ignored, so a fast tap cannot
                // start the call before the ringing is set up.
                if (!isInit) {
                    return;
                }
                // The peer is told about the answer before this side joins the room.
                bean.setStatus(MiChatApplication.Call_Answer);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                        MiChatApplication.VOICE, new Gson().toJson(bean),
                        MiChatApplication.VOICE, VoiceActivity.this);
                addRoom();
                break;
            case R.id.voice_mute://静音
                // isAudio is true when muted, so this toggles the microphone.
                setLocalAudio(!isAudio);
                break;
            case R.id.voice_hangup:
                if (!isInit) {
                    return;
                }
                bean.setStatus(MiChatApplication.Call_Refuse);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                        MiChatApplication.VOICE, new Gson().toJson(bean),
                        MiChatApplication.VOICE, VoiceActivity.this);
                exitRoom();
                break;
            case R.id.voice_hangup_one:
                // The same button does three things by state: quick reply while ringing, cancel
                // while calling, end during the call.
                if (type == 1) {
                    showReplyToDialog();
                } else if (type == 0) {
                    bean.setStatus(MiChatApplication.Call_Cancel);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                            MiChatApplication.VOICE, new Gson().toJson(bean),
                            MiChatApplication.VOICE, VoiceActivity.this);
                    // The cancel record is reported only when the app version passes
                    // VersionUtil.isNewSDK.
                    if(VersionUtil.isNewSDK(appVersion)){
                        sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 1, 1001, sendCustomCallRecordUtils.mode, "endInfo");
                    }
                    exitRoom();
                } else if (type == 2) {
                    bean.setStatus(MiChatApplication.Call_End);
                    bean.setTime(newtime == 0 ? 1000 : newtime);
                    setStatus();
                    bean.setExt("CallNotification");
                    bean.setAVRoomID(bean.getRoom_id() + "");
                    ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), VoiceActivity.this,
                            MiChatApplication.VOICE, new Gson().toJson(bean),
                            MiChatApplication.VOICE, VoiceActivity.this);

                    // The end record is reported here only by the caller of a peer with version
                    // label above 0.
                    if(newVersionLabel>0 && isPlay){
                        sendCustomCallRecordUtils.onRemoteCallEnd(userid, 0, bean.getRoom_id(), 4, 1001, sendCustomCallRecordUtils.mode, "endInfo");
                    }

                    exitRoom();
                }
                break;
            case R.id.voice_zoom:
                // From API 23 on, the screen is only sent to the background once overlay
                // permission is granted; request code 326 is handled in onActivityResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        //若没有权限，提示获取。
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 326);
                    } else {
                        startVoiceService();
                    }
                } else {  //SDK在23以下，不用管.
                    startVoiceService();
                }
                break;
        }
    }

    /**
     * Loads the peer's avatar and nickname; failures leave the defaults in place.
     */
    void initHead() {
        if (!StringUtil.isEmpty(userid)) {
            OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();
            otherUserInfoReqParam.userid = userid;
            UserService userService = new UserService();
            userService.getUserinfo(otherUserInfoReqParam, new ReqCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam otherUserInfoReq) {
                    GlideUtils.loadImageView(VoiceActivity.this, otherUserInfoReq.headpho, voiceHead);
                    voiceName.setText(otherUserInfoReq.nickname);
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }
    }

    final void setStatus() {
        int i = -1;
        // Maps status strings "1" to "6" onto userAction codes 129 to 134, e.g. "3" gives index 2
        // and action 131; any other status leaves userAction unchanged.
        switch (bean.getStatus()) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
            case "5":
                i = 4;
                break;
            case "6":
                i = 5;
                break;
        }
        switch (i) {
            case 0:
                bean.setUserAction(129);
                break;
            case 1:
                bean.setUserAction(130);
                break;
            case 2:
                bean.setUserAction(131);
                break;
            case 3:
                bean.setUserAction(132);
                break;
            case 4:
                bean.setUserAction(133);
                break;
            case 5:
                bean.setUserAction(134);
                break;
            default:
                break;
        }
    }

    private void sendGift() {
        if(LifeCycleUtil.isFinishing(this)){
            return;
        }
        // Height is three quarters of the screen width minus 32 dp plus 91 dp; with a 1080 px
        // screen at density 3 this is (1080-96)/4*3 + 183 + 90 = 1011 px.
        int heigth = (DimenUtil.getScreenWidth(VoiceActivity.this) - DimenUtil.dp2px(VoiceActivity.this, 32)) / 4 * 3 + DimenUtil.dp2px(VoiceActivity.this, 61) + DimenUtil.dp2px(VoiceActivity.this, 30);
        sendGiftWindow = new CustomPopWindow.PopupWindowBuilder(VoiceActivity.this)
                .size(DimenUtil.getScreenWidth(VoiceActivity.this), heigth)
                .setView(sendGiftsViewPager)
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)        //控制亮度
                .setOnDissmissListener(() -> {
                    Log.e("TAG", "onDismiss");
                })
                .create()
                .showAtLocation(voiceHead, Gravity.BOTTOM, 0, 0);

        // Gift data is filled in only if the list is already loaded and a peer id exists.
        if (!userid.equals("")) {
            if (giftsListInfo != null) {
                sendGiftsViewPager.addData(giftsListInfo, userid, AppConstants.IMMODE_TYPE_AUDIO);
            }
        }
    }

    /***
     * 将界面退到后台
     */
    private void startVoiceService() {
        moveTaskToBack(true);
    }

    /**
     * 设置扬声器
     */
    private void setAudioHandFree(boolean audioHandFree) {
        // For a callee the speaker icon is on the gift button, otherwise on the hands button,
        // matching setIntView.
        ishand = audioHandFree;
        if (type == 1) {//被叫
            voiceGift.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, !audioHandFree ? R.mipmap.phone_hands_no : R.mipmap.phone_hands), null, null);
        } else {
            voiceHands.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, !audioHandFree ? R.mipmap.phone_hands_no : R.mipmap.phone_hands), null, null);
        }
        if (audioHandFree) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    /**
     * 设置自己的音频开关
     */
    private void setLocalAudio(boolean enable) {
        isAudio = enable;
        voiceMute.setCompoundDrawablesRelative(null, DrawUtils.setDrawable(this, !enable ? R.mipmap.phone_voice : R.mipmap.phone_voice_no), null, null);
        // muteLocalAudio(true) mutes, so enable here means muted, matching the icon choice above.
        mTRTCCloud.muteLocalAudio(enable);
    }

    /**
     * 退出房间
     */
    final void exitRoom() {
        // The record timer is stopped before teardown so it cannot post again.
        dateHandler.removeCallbacks(TimerRunnable);
        destroy_2();

    }

    @Override
    public void onPause() {
        if (sendGiftWindow != null) {
            sendGiftWindow.dissmiss();
        }
        super.onPause();
        // Teardown starts as soon as the activity is finishing, without waiting for onDestroy.
        if (isFinishing()) {
            destroy_2();
        }
    }

    /**
     * 操作资源销毁
     */
    private void destroy_2() {
        // The flag makes teardown run once whether it comes from exitRoom, onPause or onDestroy.
        if(isDestroyed){
            return;
        }
        if (sendGiftWindow != null) {
            sendGiftWindow.dissmiss();
        }
        Audiostop();
        if (waiTimer != null) {
            waiTimer.cancel();
            waiTimer = null;
        }
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }

        // The shared TRTC instance is destroyed, so a later call screen must create a new one
        // through initTRTCSDK.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            TRTCCloud.destroySharedInstance();
        }
        EventBus.getDefault().unregister(this);
        // The static flag is true from initView until teardown.
        isvoice = false;
        finish();
        isDestroyed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroy_2();
        isDestroyed = true;
    }

    public static boolean isvoice = false;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed, so the call can only be left through the call buttons.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // TIM  实现接口
    @Override
    public void onSuccess(TIMMessage msg) {

    }

    @Override
    public void onError(TIMMessage msg, int code, String desc) {

    }

    @Override
    public void onSender(TIMMessage msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the overlay settings screen: without the permission a failure toast is
        // shown, otherwise the screen moves to the background.
        if (requestCode == 326) {
            //悬浮窗权限未授予时提示失败
            if (!Settings.canDrawOverlays(this)) {
                showShortToast("授权失败");
            } else {
                startVoiceService();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SendGiftsEvent.GiftsAnimation event) {
        // Each gift event sets the bitmap, adds the animation view over the whole content and
        // starts it.
        chatGiftAnimation.setGiftResource(event.getBitmap());
        chatGiftAnimation.m_viewCallBack = (type, data) -> {
        };
        chatGiftAnimation.post(() -> chatGiftAnimation.start(true));
        addContentView(chatGiftAnimation, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        chatGiftAnimation.start(true);
    }

    // 加载礼物数据
    private void loadGiftData() {
        // Cached gift list JSON is read first so the gift panel can fill before the network reply.
        SPUtil spUtil_call = new SPUtil(BaseHttpService.CACHE_SP);
        String sp_json_call = spUtil_call.getString(HttpApi.Gift.GET_GIFTS_LIST_BYMODE + AppConstants.GIFTMODE_TYPE_CALL, "");
        giftsListInfo = GiftsListsInfo.PaseJsonData(sp_json_call);
        if (giftsListInfo != null) {
            if (!userid.equals("")) {
                sendGiftsViewPager.addData(giftsListInfo, userid, AppConstants.IMMODE_TYPE_AUDIO);
            }
        }
        //悬浮窗数据数据
        if (!UserLoginHelper.IS_MI()) {
            giftsService.giftFloatData(new ReqCallback<GiftFloatBean>() {
                @Override
                public void onSuccess(GiftFloatBean giftFloatListBean) {
                    View view = LayoutInflater.from(VoiceActivity.this).inflate(R.layout.gift_float_layout, null);
                    GiftFloatView giftFloatView = findViewById(R.id.call_audio_float_view);
                    giftFloatView.addViews(view, giftFloatListBean);
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }

        giftsService.getGiftsListByMode("0", AppConstants.GIFTMODE_TYPE_CALL, userid, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo result) {
                // Replies that arrive after the screen starts finishing are dropped.
                if (isFinishing()) {
                    return;
                }
                giftsListInfo = result;
                // 加载浮动窗
                if (giftsListInfo.floating_window != null) {
                    for (int i = 0; i < giftsListInfo.floating_window.size(); i++) {
                        addFloatView(giftsListInfo.floating_window.get(i).img, giftsListInfo.floating_window.get(i).url);
                    }
                }
                if (!userid.equals("")) {
                    sendGiftsViewPager.addData(giftsListInfo, userid, AppConstants.IMMODE_TYPE_AUDIO);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    // 添加浮动窗
    private void addFloatView(String imgurl, String turl) {
        // Builds a 70 dp square image with an 8 dp bottom margin; tapping it passes the entry's
        // url to PaseJsonData.parseWebViewTag.
        ImageView view = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DimenUtil.dp2px(this, 70),
                DimenUtil.dp2px(this, 70));
        layoutParams.bottomMargin = DimenUtil.dp2px(this, 8);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(v -> PaseJsonData.parseWebViewTag(turl, VoiceActivity.this));
        mFloatView.addView(view);
        GlideInstance.with(this).load(imgurl).into(view);
    }

    // callTimeOut 超过一定时间没有进入房间，自动关闭页面（一般由于手机连接网络等网络问题造成的）
    private int callTimeOut = 70000;
    private volatile boolean isRunCallTimeOut=false;

    /**
     * Does nothing if already running or if isPlay is already true when called.
     */
    private void runCallTimeOut(){
        if(this.isRunCallTimeOut||this.isPlay){
            return;
        }

        this.isRunCallTimeOut=true;
        this.callTimeOut = 70000;
        new Thread(() -> {
            // The loop counts 70000 ms down in one-second steps, so it lasts about 70 seconds
            // unless addRoom clears the flag first.
            while(isRunCallTimeOut){
                if(callTimeOut>0){
                    // 每秒减1000毫秒
                    callTimeOut -= 1000;
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    isRunCallTimeOut=false;
                    // Exits only if the room id is still 0, meaning addRoom never ran; the exit is
                    // posted to the UI thread.
                    if(this.mTRTCParams!=null&&this.mTRTCParams.roomId==0){ // 长时间未进入房间退出
                        //退出房间
                        ThreadManager.runOnUiThread(() -> exitRoom());
                    }
                }
            }
        }).start();
    }
}
