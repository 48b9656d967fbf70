/*
 * Runs the audio screen for a matched call: it either calls a peer named in the intent, or asks
 * UserService for a candidate list, takes the first entry, runs a pre-call check and places a call
 * through ILiveSDKManager. While waiting, two java.util.Timer countdowns drive the flow. One
 * cycles placeholder avatars while no candidate exists and then queries again. The other gives a
 * dialled candidate about 18 seconds to answer before ending that attempt and querying again.
 * Timer threads post numbered messages to mHandler instead of touching views, and a
 * TIMCallStateEvent with status 3 switches to the connected layout and starts the duration clock,
 * the heartbeat watchdog and the free-time countdown. endCall and remote hang-ups finish the
 * screen once connected, and otherwise loop back to matching after one second.
 */
package com.zallero.findmee.speed_call;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zallero.findmee.CustomOnlyButtonDialog;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.app.event.OfflineRecCall;
import com.google.gson.Gson;
import com.zallero.findmee.call.ILiveSDKManager;
import com.zallero.findmee.call.entity.CallControl;
import com.zallero.findmee.call.event.CallHeartEvent;
import com.zallero.findmee.call.event.CloseCallAudioEvent;
import com.zallero.findmee.call.event.TIMCallStateEvent;
import com.zallero.findmee.call.ui.activity.CallBaseActivity;
import com.zallero.findmee.call.ui.widget.CallAudioBottomView;
import com.zallero.findmee.call.ui.widget.CallAudioCenterView;
import com.zallero.findmee.chat.boardcast.HeadsetReceiver;
import com.zallero.findmee.chat.entity.CallCheck;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.zallero.findmee.chat.entity.CustomMessage;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.zallero.findmee.chat.entity.TextMessage;
import com.zallero.findmee.chat.event.ChatMessageEvent;
import com.zallero.findmee.chat.event.ChooseGiftCountActivityEvent;
import com.zallero.findmee.chat.event.HeadsetCallback;
import com.zallero.findmee.chat.event.OutLineCallEvent;
import com.zallero.findmee.chat.event.SendGiftsEvent;
import com.zallero.findmee.chat.service.ChatService;
import com.dorrovel.meimi.chat.ui.emoticons.SendGiftsViewPager;
import com.zallero.findmee.chat.view.ChatGiftAnimation;
import com.zallero.findmee.common.activity.FastPayWebActivity2;
import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.base.BaseHttpService;
import com.dorrovel.meimi.common.base.PaseJsonData;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.zallero.findmee.common.share.ThreadManager;
import com.zallero.findmee.common.utils.GlideInstance;
import com.dorrovel.meimi.common.utils.GlideUtils;
import com.zallero.findmee.common.widget.CustomPopWindow;
import com.zallero.findmee.db.OtherUserInfoDB;
import com.zallero.findmee.douyin.entity.SResult;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.zallero.findmee.home.entity.GiftFloatBean;
import com.zallero.findmee.home.entity.SendGiftBean;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.zallero.findmee.home.service.GiftsService;
import com.dorrovel.meimi.home.ui.fragment.ChooseGiftCountDialog;
import com.zallero.findmee.home.ui.widget.GiftFloatView;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.newcall.ChatSysBean;
import com.zallero.findmee.newcall.adapter.SpeedGiftAdapter;
import com.zallero.findmee.newcall.service.FloatingSpeedDisplayService;
import com.zallero.findmee.newcall.service.FloatingSpeedVideoDisplayService;
import com.zallero.findmee.personal.entity.AuthStatusBean;
import com.dorrovel.meimi.personal.service.UserService;
import com.zallero.findmee.speed_call.entity.SpeedInfo;
import com.zallero.findmee.speed_call.entity.Speedpeoples;
import com.zallero.findmee.speed_call.entity.SpringScaleInterpolator;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.utils.JsonParse;
import com.zallero.findmee.utils.LifeCycleUtil;
import com.zallero.findmee.utils.PlayMedia;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.utils.ScreenManagerUtil;
import com.zallero.findmee.utils.SendGiftUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.zallero.findmee.utils.WriteLogFileUtil;
import com.zallero.findmee.utils.sendCustomCallRecordUtils;
import com.mm.framework.easyrecyclerview.decoration.DividerDecoration;
import com.mm.framework.klog.KLog;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.tencent.TIMConversationType;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GirlSpeedAudioActivity extends CallBaseActivity implements SensorEventListener, View.OnClickListener, HeadsetCallback {

    /**
     * Transparent spacing decoration built from dp values using the application context. Because
     * it is static, every instance of this screen shares one object, so initSpeedDatas removes it
     * before adding it, and the RecyclerView never holds it twice.
     */
    private static DividerDecoration dividerDecoration = new DividerDecoration(Color.parseColor("#00ffffff"), DimenUtil.dp2px(MiChatApplication.getContext(), 10), DimenUtil.dp2px(MiChatApplication.getContext(), 1), DimenUtil.dp2px(MiChatApplication.getContext(), 1));

    private final static String TAG = GirlSpeedAudioActivity.class.getSimpleName();
    /**
     * Listens for "callStateAction131" broadcasts; when the broadcast's userId equals mHostId it
     * rejects the call and closes the screen. It is registered in initData and released in
     * onDestroy.
     */
    MessageChangeReceiver myReceiver;

    /**
     * Becomes true on the first CallHeartEvent reporting OK. While it stays false, TimerRunnable
     * ends the call once CALL_TIMEOUT seconds of talk time have been counted.
     */
    boolean isRecviveCallHeart = false;
    boolean is_receive_rejectCall_callback = false;
    boolean isClickRejectOrEndCall = false;
    /**
     * True only between CallEstablish and the end of the call. It chooses between finishing the
     * screen and restarting matching in endCall and onRemoteCallEnd, picks the layout in
     * showSpeedView and is passed to every setSpeakerMode call.
     */
    boolean onCallEstablish = false;

    private AVRootView avRootView;
    private ImageView ivBgView;
    private CallAudioCenterView callAudioCenterView;
    private CallAudioBottomView callAudioBottomView;

    private SendGiftsViewPager sendGiftsViewPager;
    private CustomPopWindow sendGiftWindow;
    private CustomPopWindow quickReplyWindow;
    private CircleImageView civ_head;
    private TextView tv_name, tv_num, tv;
    private RecyclerView rc_gift;

    private TextView tv_gift;
    private AVLoadingIndicatorView av;
    private ChatService chatService;
    private TextView tv_time, tv_ready;
    private ConstraintLayout cl_bottom;
    private TextView tv_mute, tv_out;
    private TextView iv_back;
    private ImageView iv_gift;
    /**
     * Assigned in getIntentData. initView calls isWiredHeadsetOn on it, so it must be set before
     * initView runs. Being static, it keeps the last instance's AudioManager after this screen
     * closes.
     */
    public static AudioManager m_am = null;
    private SpeedInfo speedInfo;
    private TextView tv_people;
    private String qucikText;
    /**
     * The peer's user id. "" means no peer is chosen yet: initData then starts matching, and the
     * gift pager is only filled when this is non-empty. initSpeedData and beforCallCheck overwrite
     * it with each new candidate.
     */
    String FriendID="";
    TextView tv_free,tv_free_text;
    TextView tv_back_home;
    int maxCallTime;

    boolean mic_open = false;
    //快速接听
    long lastClickAcceptTime = 0L;

    Timer waitLoginIMResult = null;
    /**
     * Seconds value restored to 8 whenever stopWaitLoginIMResultTimer cancels waitLoginIMResult.
     */
    int waitLoginIMTimeout = 8;

    /**
     * Parsed once when the object is built, so a non-numeric value from UserLoginHelper throws
     * NumberFormatException during construction. After connection, message 19 shows and then
     * decrements it once per second.
     */
    int freeAcceptTime = Integer.parseInt(UserLoginHelper.getSpeedFreeTime());

    private Handler dateHandler = new Handler();

    private GiftsListsInfo giftsListInfo;
    private GiftsService giftsService = new GiftsService();

    /**
     * Wall-clock time of the last accepted tick of TimerRunnable; 0 makes the next run count
     * immediately.
     */
    private long time = 0;
    /**
     * Talk time in milliseconds, advanced 1000 per accepted tick. endCall reads it for the
     * three-minute follow check before clearing it.
     */
    private long timer = 0;

    /**
     * The same 45 is the heartbeat watchdog limit in seconds, the starting value of the
     * callTimeout countdown and the value a good heartbeat restores.
     */
    private int CALL_TIMEOUT = 45;
    private int callTimeout = CALL_TIMEOUT;

    private Timer CallTimer = null;
    /**
     * Last audio routing value: initView writes 1 or 0 from the wired-headset check, and setMode
     * overwrites it with the receiver's mode.
     */
    private int isHeadset = 0;
    /**
     * micEnalbe and speaker only decide which icon tv_mute and tv_out show; each is flipped after
     * its icon is chosen, and the real mic and speaker state lives in callControl.
     */
    private boolean micEnalbe = false;
    private boolean speaker = false;
    /**
     * Ten placeholder avatars, indexed by dataTime in message 10 while no candidate is available.
     */
    private int[] imgs= {R.mipmap.boy1, R.mipmap.boy2, R.mipmap.boy3, R.mipmap.boy4, R.mipmap.boy5, R.mipmap.boy6, R.mipmap.boy7, R.mipmap.boy8, R.mipmap.boy9, R.mipmap.boy10};

    /**
     * Ensures loadGiftData runs at most once per screen, whichever path first finds a peer.
     */
    private boolean isGift=true;
    /**
     * Candidates from the latest initSpeedData reply. Entry 0 is the one dialled and displayed;
     * the list stays empty when the peer came from the intent.
     */
    private ArrayList<Speedpeoples.DataBean> peoples=new ArrayList<>();
    /**
     * Starting values of the two waiting countdowns: dataTime counts 500 ms ticks before the next
     * matching query, and dataTime2 counts 1 s ticks a candidate has to answer.
     */
    private int dataTime=10;
    private int dataTime2=18;
    private Timer getDataTime;
    private Timer getDataTime2;
    LinearLayout mFloatView;
    View mMaskView;
    /**
     * Runs on the main thread, so timer threads and delayed posts use its message codes to reach
     * views and the call SDK. Code 7 restarts matching, and several places remove pending 7s
     * before sending one so that only one restart is queued.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Sent by the heartbeat watchdog in TimerRunnable; unlike endCall this passes an
                // extra true flag to ILiveSDKManager.endCall.
                case 1:
                    ILiveSDKManager.getInstance().endCall(mCallId, true);
                    break;
                case 2:
                    endCall();
                // Sent by CallTimer once callTimeout has counted down to 1 without a heartbeat
                // resetting it.
                case 3:
                    endCall();
                    break;
                // Runs when OfflineRecCall.initFlag was false in initView. It performs the same AV
                // view setup two seconds later.
                case 4:
                    avRootView.setAutoOrientation(false);
                    ILVCallManager.getInstance().initAvView(avRootView);
                    break;
                case 5:
                    sendCall();
                    break;
                case 6:
                    Log.i(TAG, "callErrorTips");
                    callErrorTips(GirlSpeedAudioActivity.this, getResourceString(R.string.system_warning), getResourceString(R.string.net_error));
                    break;
                // Often arrives one second late, or from a timer thread, after the screen may
                // already be gone; the isDestroyed check stops it from touching views or starting
                // a query then. Before querying, it shows the back button again.
                case 7:
                    if (isDestroyed()) return;
                    iv_back.setVisibility(View.VISIBLE);
                    initSpeedData();
                    break;
                case 10:
                    // Clamps the index into 0..9, e.g. dataTime 10 gives min(10, 9) = 9, the last
                    // image; dataTime 3 gives imgs[3]; a negative value gives imgs[0].
                    GlideInstance.with(GirlSpeedAudioActivity.this).load(imgs[dataTime>=0? Math.min(dataTime, 9) :0]).into(civ_head);
                    break;
                case 19:
                    // The value is shown before it is decremented, so a start of 60 displays 60,
                    // 59, … down to 1 on successive ticks.
                    tv_free.setText(String.valueOf(freeAcceptTime));
                    freeAcceptTime --;
                    break;
                case 29:
                    tv_free.setVisibility(View.GONE);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };
    /**
     * Talk-time clock, first posted by CallEstablish one second after connection and reposting
     * itself every second. A run arriving within 900 ms of the previous accepted tick neither
     * advances timer nor reposts.
     */
    private Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (Math.abs(time - System.currentTimeMillis()) > 900) {
                time = System.currentTimeMillis();
                timer = timer + 1000;
                // Formats with hours only from 3,600,000 ms (one hour) upward. For example, 61,000
                // ms goes through ms2MS, while 3,661,000 ms goes through ms2HMS.
                if (timer >= 1000 * 60 * 60) {
                    // The result is stored in a static field of sendCustomCallRecordUtils, so code
                    // outside this screen reading it sees the latest call's duration.
                    sendCustomCallRecordUtils.timeStr = StringUtil.ms2HMS((int) timer);
                } else {
                    sendCustomCallRecordUtils.timeStr = StringUtil.ms2MS((int) timer);
                }
                callAudioCenterView.setCallStatus(getResourceString(R.string.call_duration) + sendCustomCallRecordUtils.timeStr);
                tv_time.setText(MessageFormat.format("通话中：{0}", sendCustomCallRecordUtils.timeStr));
                dateHandler.postDelayed(TimerRunnable, 1000l);
            }

            //未收到通话心跳且超过超时时间则结束通话
            if(!isRecviveCallHeart && timer / 1000 >= CALL_TIMEOUT){
                mHandler.sendEmptyMessage(1);
                dateHandler.removeCallbacks(TimerRunnable);
                finish();
            }
        }
    };

    private Timer freeTimer = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_speed_audio_girl;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent=getIntent();
        mCallType = 4;
        maxCallTime = 100000;
        this.FriendID=intent.getStringExtra("FriendID");
        if (FriendID == null) {
            // Started by ChatUilt.setCall: the peer is the call's meet_id, "" to match.
            String value = intent.getStringExtra("value");
            FriendID = value == null ? "" : new Gson().fromJson(value, ChatSysBean.class).getMeet_id();
        }
        m_am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        m_am.setMode(AudioManager.MODE_IN_COMMUNICATION);

        WriteLogFileUtil.writeFileToSD(TAG, "getIntentData");
    }

    @Override
    protected void initData() {
        super.initData();
        ScreenManagerUtil.screenLongLight(GirlSpeedAudioActivity.this);
        initSensorManage();
        RegisterHeadset();

        registerBoardcast();

        if (UserLoginHelper.IS_MI()) {
            // The grey mask view is hidden when UserLoginHelper.IS_MI() holds.
            mMaskView.setVisibility(View.GONE);
        }
        if(FriendID.equals("")){
            mHandler.sendEmptyMessage(7);
        }else{
            if (isDestroyed()) return;
            // Direct-peer path: it shows the waiting layout, stops the matching countdown, starts
            // the 18-second answer countdown, loads the peer's profile and runs the pre-call check
            // that places the call.
            onCallEstablish=false;
            showSpeedView();
            tv_ready.setText("等待接听");
            stopDataTimer();
            startDataTimer2();
            initHead();
            beforCallCheck(FriendID);
            tv_back_home.setVisibility(View.GONE);
            if (isGift) {
                loadGiftData();
                isGift=false;
            }
        }

    }

    void registerBoardcast()
    {
        // Paired with unRegisterBoardcast in onDestroy; the unregister is wrapped because
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        IntentFilter filter = new IntentFilter();
        filter.addAction("callStateAction131");
        myReceiver = new MessageChangeReceiver();
        registerReceiver(myReceiver, filter);
    }

    void unRegisterBoardcast()
    {
        try
        {
            if (myReceiver != null)
            {
                unregisterReceiver(myReceiver);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Wakes the screen and listens to the proximity sensor; delay value 3 is
     * SensorManager.SENSOR_DELAY_NORMAL. onSensorChanged uses it to switch the screen off near the
     * ear, and onDestroy unregisters it.
     */
    void initSensorManage()
    {
        ScreenManagerUtil.turnOnScreen(GirlSpeedAudioActivity.this);
        mSenserManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSenserManager.registerListener(this, mSenserManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), 3);
    }

    private BroadcastReceiver receiver;

    void RegisterHeadset()
    {
        // This screen is passed in as the receiver's HeadsetCallback, whose setMode below
        // re-routes audio on plug changes.
        receiver = new HeadsetReceiver(this);
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(receiver, itFilter);
    }

    void UnRegisterHeadset()
    {
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Fills the gift pager in two steps: first from the SharedPreferences cache, keyed by the
     * gift-list URL plus the call mode, so the panel has content at once, then from the network
     * reply, which replaces giftsListInfo. A cache entry that parses to null skips the first fill.
     */
    private void loadGiftData() {
        //先读取缓存的礼物列表，再请求网络获取礼物列表数据
        String str = new SPUtil(BaseHttpService.CACHE_SP).getString(HttpApi.Gift.GET_GIFTS_LIST_BYMODE + AppConstants.GIFTMODE_TYPE_CALL, "");
        giftsListInfo = GiftsListsInfo.PaseJsonData(str);
        if(giftsListInfo != null){
            if (!FriendID.equals("")){
                sendGiftsViewPager.addData(giftsListInfo, FriendID, "call_pair");
            }
        }
        if (!UserLoginHelper.IS_MI()) {
            // Only non-MI builds fetch the floating gift banner. MI builds hide the voice
            // signature view instead.
            giftsService.giftFloatData(new ReqCallback<GiftFloatBean>() {
                @Override
                public void onSuccess(GiftFloatBean result) {
                    View rootView = LayoutInflater.from(GirlSpeedAudioActivity.this).inflate(R.layout.gift_float_layout, null);
                    GiftFloatView giftFloatView=findViewById(R.id.call_audio_float_view);
                    giftFloatView.addViews(rootView,result);

                }

                @Override
                public void onFail(int errCode, String msg) {

                }
            });
        } else {
            callAudioCenterView.mCallVoiceSignature.setVisibility(View.GONE);
        }
        giftsService.getGiftsListByMode("0",AppConstants.GIFTMODE_TYPE_CALL, FriendID, new ReqCallback<GiftsListsInfo>() {
            @Override
            public void onSuccess(GiftsListsInfo result) {
                // The reply can arrive after the screen is closing, so it is dropped then.
                // Otherwise every floating_window entry becomes a clickable image and the pager is
                // refilled.
                if (isFinishing())
                    return;
                giftsListInfo = result;
                if (result.floating_window != null) {
                    for (int i = 0; i < result.floating_window.size(); i++) {
                        addFloatView(result.floating_window.get(i).img, result.floating_window.get(i).url);
                    }
                }
                if (!FriendID.equals("")) {
                    sendGiftsViewPager.addData(giftsListInfo, FriendID, "call_pair");
                }
            }
            @Override
            public void onFail(int errCode, String msg) {
            }
        });
    }

    /**
     * Appends one 70 dp square image with an 8 dp bottom margin to mFloatView. Tapping it hands
     * the link to parseWebViewTag; repeated calls add more images and never replace earlier ones.
     */
    private void addFloatView(String imgurl, String linkurl) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtil.dp2px(this, 70), DimenUtil.dp2px(this, 70));
        layoutParams.bottomMargin = DimenUtil.dp2px(this, 8);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(v -> PaseJsonData.parseWebViewTag(linkurl, GirlSpeedAudioActivity.this));
        mFloatView.addView(imageView);
        GlideInstance.with(this).load(imgurl).into(imageView);

    }

    @Override
    protected void initView() {
        super.initView();

        sendGiftsViewPager = new SendGiftsViewPager(this, getSupportFragmentManager());
        chatGiftAnimation = new ChatGiftAnimation(this);
        chatService = new ChatService(mHostId, TIMConversationType.C2C);
        avRootView = findViewById(R.id.av_root_view);
        ivBgView = findViewById(R.id.iv_bgheadpho);
        callAudioCenterView = findViewById(R.id.callAudioCenterView);
        callAudioBottomView = findViewById(R.id.callAudioBottomView);
        // A call id of 0 means no call is placed yet, so the bottom bar starts in its calling
        // state with a waiting status.
        if (mCallId == 0) {
            callAudioBottomView.showCallingView();
            callAudioCenterView.setCallStatus(getResourceString(R.string.message_waiting));
        }
        callControl = new CallControl(avRootView);
        //处理扬声器和有线耳机切换
        if (!m_am.isWiredHeadsetOn()) {
            callControl.setSpeaker(true);
            isHeadset = 1;
            ILiveSDKManager.getInstance().setSpeakerMode(m_am, true, onCallEstablish);
            callAudioBottomView.iv_loudspeaker.setImageResource(R.drawable.ya_loudspeaker_icon_s);
        } else {
            isHeadset = 0;
            callControl.setSpeaker(false);
            ILiveSDKManager.getInstance().setSpeakerMode(m_am, false, onCallEstablish);
            callAudioBottomView.iv_loudspeaker.setImageResource(R.drawable.ya_loudspeaker_icon_n);
        }
        callAudioBottomView.setCallControl(callControl);
        callAudioBottomView.callAcceptView.setCallControl(callControl);
        callAudioBottomView.setOnControlListener(type -> {
            switch (type) {
                case LoudSpeaker:
                    // Toggles between loudspeaker and earpiece, using callControl as the record of
                    // the current route.
                    if (callControl.isSpeaker()) {
                        callControl.setSpeaker(false);
                        ILiveSDKManager.getInstance().setSpeakerMode(m_am,false,onCallEstablish);
                    } else {
                        callControl.setSpeaker(true);
                        ILiveSDKManager.getInstance().setSpeakerMode(m_am,true,onCallEstablish);
                    }
                    break;
                case Muted:
                    callControl.changeMic();
                    break;
                case Hangup:
                    // With lastClickAcceptTime at 1,000 ms, a Hangup at 2,500 ms is ignored and
                    // one at 3,100 ms ends the call.
                    if (System.currentTimeMillis() - lastClickAcceptTime > 2 * 1000) {
                        endCall();
                    }
                    break;
                case QuickReply:
                    if (LifeCycleUtil.isFinishing(this))
                        return;
                    View quickReplyView = LayoutInflater.from(this).inflate(R.layout.quickreply_popwindow, null);
                    handleLogic(quickReplyView);
                    quickReplyWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(quickReplyView)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(0.7f)
                            .setOnDissmissListener(() -> {

                            })
                            .create().showAtLocation(ivBgView, Gravity.CENTER, 0, 0);
                    break;
                case SendGift: {
                    if (LifeCycleUtil.isFinishing(this))
                        return;
                    // Same height formula as sendGift: three quarters of the width left after 32
                    // dp of padding, plus 61 dp and 30 dp.
                    int sendGiftWindowHeight = (DimenUtil.getScreenWidth(this) - DimenUtil.dp2px(this, 32)) / 4 * 3 + DimenUtil.dp2px(this, 61) + DimenUtil.dp2px(this, 30);
                    sendGiftWindow = new CustomPopWindow.PopupWindowBuilder(this)
                            .size(DimenUtil.getScreenWidth(this), sendGiftWindowHeight)
                            .setView(sendGiftsViewPager)
                            .enableBackgroundDark(false)
                            .setBgDarkAlpha(0.7f)
                            .setOnDissmissListener(() -> {

                            })
                            .create()
                            .showAtLocation(ivBgView, Gravity.BOTTOM, 0, 0);
                    if (!FriendID.equals("")) {
                        if (giftsListInfo!=null)
                        sendGiftsViewPager.addData(giftsListInfo, FriendID, "call_pair");
                    }

                }
                break;
                default:
                    break;
            }
        });

        // The AV root view is attached to ILVCallManager immediately when OfflineRecCall.initFlag
        // is set; otherwise message 4 does it after 2000 ms.
        if (OfflineRecCall.initFlag) {
            avRootView.setAutoOrientation(false);
            ILVCallManager.getInstance().initAvView(avRootView);
        } else {
            ThreadManager.postDelayed(() -> mHandler.sendEmptyMessage(4), 2000);
        }
        initSpeed();
    }

    /**
     * Binds every view showSpeedView touches and then calls it, so this must run before initData
     * calls showSpeedView. It also starts the header slide and ripple animations and requests the
     * head count, price and gift row for mode "4".
     */
    private void initSpeed() {
        tv_free = findViewById(R.id.tv_free);
        tv_free_text = findViewById(R.id.tv_free_text);
        tv_back_home = findViewById(R.id.tv_back_home);
        mFloatView = findViewById(R.id.callAudioFloat);
        mMaskView = findViewById(R.id.speed_mask);
        findViewById(R.id.iv_fol).setOnClickListener(this);
        iv_back = (TextView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        cl_bottom = (ConstraintLayout) findViewById(R.id.cl_bottom);
        findViewById(R.id.tv_exit).setOnClickListener(this);
        tv_out = (TextView) findViewById(R.id.tv_out);
        tv_out.setOnClickListener(this);
        tv_mute = (TextView) findViewById(R.id.tv_mute);
        tv_mute.setOnClickListener(this);
        iv_gift = (ImageView) findViewById(R.id.iv_gift);
        iv_gift.setOnClickListener(this);
        findViewById(R.id.tv_change).setOnClickListener(this);
        civ_head = (CircleImageView) findViewById(R.id.civ_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_ready = (TextView) findViewById(R.id.tv_ready);
        rc_gift = (RecyclerView) findViewById(R.id.rc_gift);
        av = (AVLoadingIndicatorView) findViewById(R.id.av);
        tv = (TextView) findViewById(R.id.tv);
        tv_people = (TextView) findViewById(R.id.tv_people);
        tv_gift = (TextView) findViewById(R.id.tv_gift);
        showSpeedView();
        // The top panel slides down 220 dp over 3 s, after a 500 ms delay, with a spring
        // interpolator.
        findViewById(R.id.cl_top).animate().setDuration(3000).translationY(DimenUtil.dp2px(this, 220)).setInterpolator(new SpringScaleInterpolator(0.5f)).setStartDelay(500).start();
        setAnim1(findViewById(R.id.iv_small));
        setAnim2(findViewById(R.id.iv_big));
        UserService.getInstance().getSpeedInfo("4", new ReqCallback<SpeedInfo>() {
            @Override
            public void onSuccess(SpeedInfo result) {
                // An errno of 0 marks success. Any other value shows the server's content text and
                // leaves the gift row empty.
                if (result.getErrno()==0) {
                    tv_people.setText(MessageFormat.format("有{0}人正在这里进行缘分电话", result.getData().getTotal_num()));
                    tv_free_text.setText(MessageFormat.format("倒计时结束后开始收益{0}金币/分钟", result.getData().getPrice()));
                    initSpeedDatas(result);
                }else{
                    ToastUtil.showShortToastCenter(result.getContent());
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
        tv_back_home.setOnClickListener(v -> {
            backHome();
        });
    }

    /**
     * Leaves the screen while the matched call continues in FloatingSpeedDisplayService. It does
     * nothing if that service already runs. On API 23 and above without overlay permission, it
     * opens the permission screen with request code 1 and returns without leaving.
     * onActivityResult starts the service if the permission is then granted.
     */
    private void backHome() {
        if( FloatingSpeedDisplayService.isStarted){
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                //启动Activity让用户授权
                ToastUtil.showShortToastCenter("当前无悬浮窗权限，请授权");
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1);
                return;
            }else
                startService(new Intent(MiChatApplication.getContext(), FloatingSpeedDisplayService.class));
        }
        // The leave is reported to the server, then every tracked activity except the first is
        // finished, and finally this one.
        exitSpeed();
        List<Activity> activitys= MiChatApplication.getContext().getAllActivity();
        if(activitys!=null&&activitys.size()>1){
            for(int i=1;i<activitys.size();i++){
                MiChatApplication.getContext().finishActivity(activitys.get(i));
            }
        }
        finish();
    }

    /**
     * Pulses a view from scale 1.0 to 1.4 around its centre while fading from alpha 1.0 to 0.5, in
     * 800 ms cycles repeating without end. setAnim2 continues from 1.4 to 1.8 and 0.5 to 0.1, so
     * the two views form consecutive rings of one ripple.
     */
    private void setAnim1(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        //ScaleAnimation (fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue)
        //以自身中心为缩放轴点
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //透明度从1.0变到0.5
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        animation.setDuration(800);
        //不停的重复
        animation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    private void setAnim2(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(1.4f, 1.8f, 1.4f, 1.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.1f);
        animation.setDuration(800);
        //不停的重复
        animation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }

    /**
     * Switches between the connected layout (gift row, timer, bottom controls, free-time counter)
     * and the waiting layout (status text, loading indicator, back button). The waiting branch
     * leaves the names, head count and back-home button alone; callers set those.
     */
    private void showSpeedView() {
        if (onCallEstablish) {
            rc_gift.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            iv_gift.setVisibility(View.VISIBLE);
            tv_gift.setVisibility(View.VISIBLE);
            cl_bottom.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv_ready.setVisibility(View.GONE);

            av.setVisibility(View.GONE);
            tv_people.setVisibility(View.GONE);
            tv_free_text.setVisibility(View.VISIBLE);
            tv_free.setVisibility(View.VISIBLE);
            tv_back_home.setVisibility(View.GONE);
        } else {
            tv_free_text.setVisibility(View.GONE);
            tv_free.setVisibility(View.GONE);
            rc_gift.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);

            iv_gift.setVisibility(View.GONE);
            tv_gift.setVisibility(View.GONE);
            cl_bottom.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv_ready.setVisibility(View.VISIBLE);
            av.setVisibility(View.VISIBLE);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(TIMCallStateEvent event) {
        WriteLogFileUtil.writeFileToSD(TAG, "TIMCallStateEvent data = " + event.status);
        if(event.status == 3){
            stopDataTimer2();
            stopDataTimer();
            CallEstablish();
        }else if(event.status == 4){
            ILiveRoomManager.getInstance().quitRoom(new ILiveCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
            onRemoteCallEnd();

        }else if (event.status == 6) {
            endCall();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            PlayMedia.setCallUpVolume(m_am);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            PlayMedia.setCallDownVolume(m_am);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChatMessageEvent event) {
        if (LifeCycleUtil.isFinishing(this))
            return;
        ChatMessage chatMessage = event.getChatMessage();
        if (chatMessage == null)
            return;
        WriteLogFileUtil.writeFileToSD(TAG, "onEventBus1 FriendID =  " + FriendID + " getSender = " + chatMessage.getSender());
        if (!chatMessage.getSender().equals(FriendID))
            return;
        int userAction = JsonParse.getUserAction(chatMessage.getDesc());
        if (userAction == 1001) {

            WriteLogFileUtil.writeFileToSD(TAG, "onEventBus  userAction = " + userAction);
            // endCall does not return here, so the summary checks below still run for the same
            // message.
            endCall();
        }
        if (chatMessage.getSummary().equals(CustomMessage.SUMMARY_SYSTEM_MSG)) {
            return;
        }
        if (chatMessage.getSummary().equals(CustomMessage.SUMMARY_AUDIO)) {
            return;
        } else if (chatMessage.getSummary().equals(CustomMessage.SUMMARY_VIDEO)) {
            return;
        } else if (chatMessage.getSummary().equals(CustomMessage.SUMMARY_GIFT)) {
            return;
        } else if (chatMessage.getSummary().equals(CustomMessage.SUMMARY_CUPID)) {
            return;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResourceString(R.string.message_call_refuse));
            builder.setMessage(chatMessage.getDesc());
            builder.setPositiveButton(getResourceString(R.string.ok), (dialogInterface, i) -> {
                endCall();
            });
            builder.setNegativeButton(getResourceString(R.string.cancel), (dialogInterface, i) -> {
                endCall();
            });
            // show() can throw when the window is no longer valid, e.g. while the screen is being
            // torn down, so the failure is only logged.
            try {
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The three reply texts come from the "refusemessage" preferences, with built-in defaults.
     * Tapping one sends it and the send callback closes the popup, so quickReplyWindow must be
     * assigned before any tap, which the QuickReply branch does right after this call.
     */
    private void handleLogic(View contentView) {
        RoundButton one = contentView.findViewById(R.id.rb_quick1);
        RoundButton two = contentView.findViewById(R.id.rb_quick2);
        RoundButton three = contentView.findViewById(R.id.rb_quick3);
        ImageView ib_close = contentView.findViewById(R.id.ib_close);
        SPUtil spu = new SPUtil("refusemessage");
        one.setText(spu.getString("refuseone", "现在不方便接电话"));
        two.setText(spu.getString("refusetwo", "请半小时后再打来"));
        three.setText(spu.getString("refusethree", "亲爱的 先送我礼物哦~"));
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.rb_quick1:
                    qucikText = one.getText().toString();
                    SendQuickReply(qucikText);
                    break;
                case R.id.rb_quick2:
                    qucikText = two.getText().toString();
                    SendQuickReply(qucikText);
                    break;
                case R.id.rb_quick3:
                    qucikText = three.getText().toString();
                    SendQuickReply(qucikText);
                    break;
                case R.id.ib_close:
                    quickReplyWindow.dissmiss();
                    break;
                default:
                    break;
            }
        };
        one.setOnClickListener(onClickListener);
        two.setOnClickListener(onClickListener);
        three.setOnClickListener(onClickListener);
        ib_close.setOnClickListener(onClickListener);
    }


    //发送快速回复消息
    protected void SendQuickReply(String msg) {
        // A fresh C2C ChatService is created for FriendID instead of using the field built for
        // mHostId. The popup is dismissed whether sending succeeds or fails.
        new ChatService(FriendID, TIMConversationType.C2C).sendMessage(new TextMessage(msg), new ReqCallback<ChatMessage>() {
            @Override
            public void onSuccess(ChatMessage result) {
                KLog.d(result);
    	quickReplyWindow.dissmiss();
            }

            @Override
            public void onFail(int errCode, String msg) {
                KLog.d(msg);
    	quickReplyWindow.dissmiss();
            }
        });
    }

    @Override
    protected boolean hasTitleBar() {
        return super.hasTitleBar();
    }

    /**
     * Ends the current attempt. A peer who talked more than three minutes and is not yet followed
     * opens the follow screen; for example, timer 185,000 ms exceeds 180,000 ms. That check must
     * come before timer is cleared. The clock is stopped, CloseCallAudioEvent is posted, and the
     * screen either finishes (connected) or returns to matching.
     */
    protected void endCall() {
        ILiveSDKManager.getInstance().endCall(mCallId);
        if(timer > 3 * 60 * 1000 && !OtherUserInfoDB.isFollowFriend(FriendID)){
            HomeIntentManager.navToFollowActivity(FriendID);
        }
        if(dateHandler!=null) {
            time = 0;
        }
        timer = 0;
        if(dateHandler!=null) {
            dateHandler.removeCallbacks(TimerRunnable);
        }
        isClickRejectOrEndCall = true;
        EventBus.getDefault().post(new CloseCallAudioEvent(true));
        if (onCallEstablish) {
            finish();
        } else {
            // Clearing mCallId lets sendCall's guard pass for the next candidate. Removing pending
            // message 7 before the delayed send leaves exactly one restart queued, one second
            // later.
            mCallId = 0;
            mHandler.removeMessages(7);
            mHandler.sendEmptyMessageDelayed(7, 1000);
        }
    }

    /**
     * Places at most one call: a non-zero mCallId or an empty callNumbers list returns without
     * calling. The id returned by makeCall is kept for later endCall and rejectCall requests.
     */
    private void sendCall() {
        if (mCallId != 0) {
            return;
        }
        if (callNumbers.size() > 0) {
            mCallId = ILiveSDKManager.getInstance().makeCall(m_am, callNumbers.get(0), mCallType, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_exit:
                // Leaving is reported to the server before the screen closes.
                exitSpeed();
                finish();
                break;
            case R.id.iv_fol:
                // Sends through GiftsService with source "call_pair_voice". An errCode of 502
                // passes the message to SendGiftUtil, and any other failure is shown as a toast.
                new GiftsService().sendGift(FriendID, "", "1", "call_pair_voice", "", new ReqCallback<SendGiftBean>() {
                    @Override
                    public void onSuccess(SendGiftBean result) {
                        ToastUtil.showShortToastCenter("赠送成功");
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        if (errCode == 502) {
                            SendGiftUtil sendGiftUtil = new SendGiftUtil();
                            sendGiftUtil.analysisGiftData(GirlSpeedAudioActivity.this, msg, 0);
                        } else {
                            ToastUtil.showShortToastCenter(msg);
                        }
                    }
                });
                break;
            case R.id.iv_gift:
                sendGift();
                break;
            case R.id.tv_change:
                // Before connection this skips to the next candidate, because endCall then
                // restarts matching instead of finishing.
                endCall();
                break;
            case R.id.tv_mute:
                // The icon reflects the state before the flip: with micEnalbe false the mute icon
                // is set, and then the flag becomes true.
                if (micEnalbe) {
                    tv_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.sp_no_mute), null, null);
                } else {
                    tv_mute.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.sp_mute), null, null);
                }
                micEnalbe = !micEnalbe;
                callControl.changeMic();
                break;
            case R.id.tv_out:
                if (speaker) {
                    tv_out.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.sp_in), null, null);
                } else {
                    tv_out.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.sp_out), null, null);
                }
                speaker = !speaker;
                // The icon follows the speaker flag, but the actual route follows
                // callControl.isSpeaker(), so the two are toggled independently.
                if (callControl.isSpeaker()) {
                    callControl.setSpeaker(false);
                    ILiveSDKManager.getInstance().setSpeakerMode(m_am, false, onCallEstablish);
                } else {
                    callControl.setSpeaker(true);
                    ILiveSDKManager.getInstance().setSpeakerMode(m_am, true, onCallEstablish);
                }
                break;
        }
    }


    //耳机状态变化时调用
    @Override
    public void setMode(int mode) {
        Log.i(TAG, "callback = " + mode);
        isHeadset = mode;
        // A mode of 1 routes audio away from the speaker. Any other value turns the speaker
        // on. Both loudspeaker icons are updated to match.
        if (mode == 1) {
            callControl.setSpeaker(false);
            ILiveSDKManager.getInstance().setSpeakerMode(m_am, false, onCallEstablish);
            callAudioBottomView.iv_loudspeaker.setImageResource(R.drawable.ya_loudspeaker_icon_n);
            callAudioBottomView.callAcceptView.iv_loudspeaker.setImageResource(R.drawable.ya_loudspeaker_icon_n);
        } else {
            callControl.setSpeaker(true);
            ILiveSDKManager.getInstance().setSpeakerMode(m_am, true, onCallEstablish);
            callAudioBottomView.iv_loudspeaker.setImageResource(R.drawable.ya_loudspeaker_icon_s);
            callAudioBottomView.callAcceptView.iv_loudspeaker.setImageResource(R.drawable.ya_loudspeaker_icon_s);
        }
    }

    /**
     * 通话接通
     */
    public void CallEstablish() {
        tv_back_home.setVisibility(View.GONE);

        KLog.e(TAG, "onCallEstablish->0:" + avRootView.getViewByIndex(0).getIdentifier() + "/" + avRootView.getViewByIndex(1).getIdentifier());
        m_am.setMode(AudioManager.MODE_IN_COMMUNICATION);

        onCallEstablish = true;

        Log.i(TAG, "Mute the ringtone for waiting");

        callAudioBottomView.showCalledView();
        time = 0;
        timer = 0;
        dateHandler.postDelayed(TimerRunnable, 1000l);
        if (CallTimer == null) {
            startTimer();
        }
        // Starts the free-time countdown shown in tv_free. A candidate from the list is then shown
        // through updatePeople.
        startFreeTimer();
        showSpeedView();
        updatePeople();
    }

    /**
     * Asks for candidates with mode "4". An empty reply shows the matching state and starts the
     * avatar countdown, which queries again when it expires. A non-empty reply starts the answer
     * countdown and calls the first candidate.
     */
    private void initSpeedData(){
        UserService.getInstance().speedPeoples("get", "4", new ArrayList<>(), new ReqCallback<Speedpeoples>() {
            @Override
            public void onSuccess(Speedpeoples result) {
                if (isDestroyed()) return;
                onCallEstablish=false;
                showSpeedView();
                if (result.getErrno()==0) {
                    if (result.getData().size() == 0) {
                        tv_ready.setText("匹配中");
                        tv_back_home.setVisibility(View.VISIBLE);
                        startDataTimer();
                        stopDataTimer2();
                        tv_name.setVisibility(View.GONE);
                        tv_num.setVisibility(View.GONE);
                    } else {
                        tv_ready.setText("等待接听");
                        tv_back_home.setVisibility(View.GONE);
                        stopDataTimer();
                        startDataTimer2();
                        // The old list is cleared first, so entry 0 is the newest reply's first
                        // candidate and becomes FriendID.
                        if (peoples.size()>0){
                            peoples.clear();
                        }
                        peoples.addAll(result.getData());
                        if(peoples.size()>0){
                            FriendID=peoples.get(0).getUser_id();
                            updatePeople();
                            beforCallCheck(FriendID);
                            // Gifts are loaded for the first candidate only; later candidates
                            // reuse the pager, which the SendGift branch refills with the current
                            // FriendID.
                            if (isGift){
                                loadGiftData();
                                isGift=false;
                            }
                        }
                    }
                }else{
                    ToastUtil.showShortToastCenter(result.getContent());
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    private void updatePeople() {
        // 从外部指定对方时列表为空，头像和昵称由initHead设置
        if (peoples.isEmpty()) {
            return;
        }
        GlideUtils.loadImageView(this,peoples.get(0).getHeadpho(),civ_head);
        tv_name.setText(peoples.get(0).getNickname());
        tv_num.setText(MessageFormat.format("蜜蜜号：{0}", peoples.get(0).getUser_id()));
        tv_name.setVisibility(View.VISIBLE);
        tv_num.setVisibility(View.VISIBLE);
    }

    /**
     * A remote end while connected stops the clock and finishes the screen. Before connection it
     * queues one matching restart after one second. mCallId is left as is here, and beforCallCheck
     * clears it before the next sendCall.
     */
    public void onRemoteCallEnd() {
        if (onCallEstablish) {
            time = 0;
            timer = 0;
            dateHandler.removeCallbacks(TimerRunnable);
        }
        if (onCallEstablish) {
            dateHandler.removeCallbacks(TimerRunnable);
            finish();
        } else {
            mHandler.removeMessages(7);
            mHandler.sendEmptyMessageDelayed(7, 1000);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SendGiftsEvent.GiftsAnimation event) {
        chatGiftAnimation.setGiftResource(event.getBitmap());
        chatGiftAnimation.m_viewCallBack = (type, data) -> {

        };
        chatGiftAnimation.post(() -> chatGiftAnimation.start(true));
        addContentView(chatGiftAnimation, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        chatGiftAnimation.start(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CallHeartEvent event) {
        if (LifeCycleUtil.isFinishing(this))
            return;
        if (event.isOK()) {
            isRecviveCallHeart = true;
            callTimeout = CALL_TIMEOUT;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(OutLineCallEvent event) {
        if (LifeCycleUtil.isFinishing(this))
            return;
        if (event == null)
            return;
        Log.d(TAG, "onEventBus OutLineCallEvent = " + event.userId);
        // Ends the call only when the offline user is mHostId; events about other users are
        // ignored.
        if (event.userId.equals(mHostId)) {
            ILiveSDKManager.getInstance().endCall(mCallId);
        }
    }

    @Override
    protected void onResume() {
        ILVCallManager.getInstance().onResume();
        super.onResume();
        if (FloatingSpeedDisplayService.isStarted) {
            MiChatApplication.isOnSpeedBackAudio = true;
            stopService(new Intent(GirlSpeedAudioActivity.this, FloatingSpeedDisplayService.class));
            FloatingSpeedDisplayService.isStarted = false;
        }

        if(FloatingSpeedVideoDisplayService.isStarted){
            MiChatApplication.isOnSpeedBackVideo = true;
            stopService(new Intent(GirlSpeedAudioActivity.this, FloatingSpeedVideoDisplayService.class));
            FloatingSpeedVideoDisplayService.isStarted = false;
        }
    }

    private SensorManager mSenserManager;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A proximity reading of 1.0 or more counts as far from the face.
            if (event.values[0] >= 1.0) {
                //当手机远离时，将屏幕点亮
                ScreenManagerUtil.turnOnScreen(this);
            } else {
                //当手机贴近耳朵时关闭屏幕
                ScreenManagerUtil.turnOffScreen(this);
            }
        }
    }

    @Override
    protected void onPause() {
        ILVCallManager.getInstance().onPause();
        // The gift popup is closed on pause so it does not stay attached to a hidden window.
        if (sendGiftWindow != null) {
            sendGiftWindow.dissmiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new ChooseGiftCountActivityEvent());
        EventBus.getDefault().unregister(this);
        onCallEstablish = false;
        stopTimer();
        stopDataTimer();
        stopDataTimer2();
        stopFreeTimer();
        isRecviveCallHeart = false;
        is_receive_rejectCall_callback = false;
        isClickRejectOrEndCall = false;

        stopWaitLoginIMResultTimer();

        WriteLogFileUtil.writeFileToSD(TAG, "mediaPlayer audio release");
        if (sendGiftWindow != null) {
            sendGiftWindow.dissmiss();
        }
        if (mSenserManager != null) {
            mSenserManager.unregisterListener(this);
        }

        UnRegisterHeadset();

        mic_open = false;
        MiChatApplication.call_status = 0;
        if (MiChatApplication.callUserListBean != null) {
            MiChatApplication.callUserListBean.clear();
        }
        if (MiChatApplication.hadHungupUserList != null) {
            MiChatApplication.hadHungupUserList.clear();
        }

        unRegisterBoardcast();

        endCall();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ILiveSDKManager.getInstance().endCall(mCallId);
    }

    public class MessageChangeReceiver extends BroadcastReceiver
    {
        /**
         * Triggered by the call-state broadcast. When the broadcast names mHostId, it rejects the
         * call, resets and removes the talk clock, and finishes.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String userIndex = intent.getStringExtra("userId");
            if (userIndex != null)
            {
                if (userIndex.equals(mHostId))
                {
                    ILiveSDKManager.getInstance().rejectCall(mCallId);
                    time = 0;
                    timer = 0;
                    dateHandler.removeCallbacks(TimerRunnable);
                    finish();
                }
            }
        }
    }

    // 锁屏时也显示并点亮屏幕，保持屏幕常亮
    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        super.beforeCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * dataTime is reset even when no timer exists, so the next startDataTimer always begins from
     * 10. Cancelling and nulling lets startDataTimer create a new Timer.
     */
    public void stopDataTimer() {
        dataTime = 10;
        try {
            if (getDataTime != null) {
                getDataTime.cancel();
                getDataTime = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopDataTimer2() {
        dataTime2 = 18;
        try {
            if (getDataTime2 != null) {
                getDataTime2.cancel();
                getDataTime2 = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cancels any previous timer first, so only one avatar countdown runs. The first tick comes at
     * 100 ms and then one every 500 ms: ticks at 100 to 4,100 ms take dataTime from 10 down to 1,
     * each showing an avatar, and the tick at 4,600 ms sees 1 and restarts matching.
     */
    public void startDataTimer() {
        stopDataTimer();
        getDataTime = new Timer();
        getDataTime.schedule(new TimerTask() {
            @Override
            public void run() {
                if (dataTime<=1) {
                    dataTime = 10;
                    stopDataTimer();
                    mHandler.removeMessages(7);
                    mHandler.sendEmptyMessage(7);
                    // The expiry also clears the talk clock and stops CallTimer, so a new match
                    // starts from a clean state.
                    if (dateHandler != null && TimerRunnable != null) {
                        time = 0;
                    }
                    timer = 0;
                    if (dateHandler != null) {
                        dateHandler.removeCallbacks(TimerRunnable);
                    }
                    stopTimer();
                }else {
                    dataTime--;
                    mHandler.sendEmptyMessage(10);
                }
            }
        }, 100, 500);
    }

    /**
     * Gives the dialled candidate time to answer. Ticks every 1,000 ms after a 100 ms delay take
     * dataTime2 from 18 to 0 by 17,100 ms, and the tick at 18,100 ms ends that call and restarts
     * matching. Status 3 stops it first when the candidate answers.
     */
    public void startDataTimer2() {
        stopDataTimer2();
        getDataTime2 = new Timer();
        getDataTime2.schedule(new TimerTask() {
            @Override
            public void run() {
                if (dataTime2 <=0) {
                    dataTime2 = 18;
                    stopDataTimer2();
                    // endCall is posted to mHandler because this code runs on the Timer's own
                    // thread, not the main thread.
                    mHandler.post(() -> ILiveSDKManager.getInstance().endCall(mCallId));
                    mHandler.removeMessages(7);
                    mHandler.sendEmptyMessage(7);

                } else {
                    dataTime2--;
                }
            }
        }, 100, 1000);
    }

    /**
     * Decrements callTimeout once per second from 45. It reaches 1 on the tick at 43,100 ms and
     * from then on sends message 3 each second until a heartbeat resets the count or the timer is
     * stopped.
     */
    public void startTimer() {
        CallTimer = new Timer();
        CallTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                callTimeout--;
                if (callTimeout <= 1) {
                    mHandler.sendEmptyMessage(3);
                }
            }
        }, 100, 1000);
    }

    /**
     * callTimeout is restored to 45 only when a timer actually existed.
     */
    public void stopTimer() {
        try {
            if (CallTimer != null) {
                CallTimer.cancel();
                CallTimer = null;
                callTimeout = CALL_TIMEOUT;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The dialog's single button closes it and then ends the call.
     */
    void callErrorTips(Context context, String title, String tipsString) {
        new CustomOnlyButtonDialog(context, R.style.CustomOnlyButtonDialog, tipsString, dialog -> {
            dialog.dismiss();
            endCall();
        }).setTitle(title).setSubTitle(tipsString).show();
    }

    public void stopWaitLoginIMResultTimer() {
        try {
            if (waitLoginIMResult != null) {
                waitLoginIMResult.cancel();
                waitLoginIMTimeout = 8;
                waitLoginIMResult = null;
            }
        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Hides the back button while the server checks whether this pairing may call. On success it
     * fixes FriendID, makes it the sole call target, clears mCallId and dials. On failure it
     * either opens the verification page or shows the server's reason or payment options.
     */
    void beforCallCheck(String FriendID){
        iv_back.setVisibility(View.GONE);
        UserService.getInstance().getBeforCallCheck("pair", AppConstants.SELF_ID, FriendID, "userinfo", "Y", new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ProgressDialogUtils.closeProgressDialog();
                CallCheck call_check = JsonParse.jsonParseCallCheck(result);
                if (call_check != null){
                    Log.i(TAG, " remote max_call_time = " + call_check.getMaxCallTime());
                }

                // The parameter shadows the field, so the field is assigned explicitly.
                GirlSpeedAudioActivity.this.FriendID = FriendID;

                callNumbers = new ArrayList<>();
                callNumbers.add(GirlSpeedAudioActivity.this.FriendID);
                mCallId = 0;
                sendCall();
            }

            @Override
            public void onFail(int errCode, String msg) {
                KLog.d(msg);
                ProgressDialogUtils.closeProgressDialog();
                // A 404 for a user whose SELF_SEX is "2" fetches the verification status instead;
                // status 2 opens FastPayWebActivity2 with the returned URL, and nothing else
                // happens on this path.
                if (errCode == 404&& AppConstants.SELF_SEX.equals("2")){
                    new UserService().getAuthStatus(new ReqCallback<AuthStatusBean>() {
                        @Override
                        public void onSuccess(AuthStatusBean result) {
                            if(LifeCycleUtil.isFinishing(GirlSpeedAudioActivity.this)){
                                return;
                            }
                            if (result.getStatus()==2){
                                Intent in = new Intent(GirlSpeedAudioActivity.this, FastPayWebActivity2.class);
                                in.putExtra("URI", result.getUrl());
                                in.putExtra("title", "");
                                startActivity(in);
                            }
                        }

                        @Override
                        public void onFail(int errCode, String msg) {

                        }
                    });
                    return;
                }
                CallCheck call_check2 = JsonParse.jsonParseCallCheck(msg);
                if (call_check2 != null) {
                    // Without a button name the server content is shown as a toast; with one, the
                    // quick-pay data goes to SendGiftUtil with type 2.
                    if (call_check2.getbuttonname() == null) {
                        ToastUtil.showLongToastCenter(GirlSpeedAudioActivity.this, call_check2.getContent());
                    } else {
                        Log.i(TAG, "onFail:  "+call_check2.getPay_list());
                        SendGiftUtil sendGiftUtil=new SendGiftUtil();
                        sendGiftUtil.analysisGiftData(GirlSpeedAudioActivity.this,call_check2.getQuick_pay(),2);
                    }
                }
            }
        });
    }
    /**
     * Opens the gift pager as a full-width popup at the bottom. For example, with a 1,080 px width
     * at density 3: (1,080 − 96) / 4 × 3 = 738, plus 183 and 90, gives 1,011 px high. The pager is
     * refilled only when a peer and a gift list both exist.
     */
    private void sendGift() {
        if (LifeCycleUtil.isFinishing(this))
            return;
        int sendGiftWindowHeight = (DimenUtil.getScreenWidth(this) - DimenUtil.dp2px(this, 32)) / 4 * 3 + DimenUtil.dp2px(this, 61) + DimenUtil.dp2px(this, 30);
        sendGiftWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(DimenUtil.getScreenWidth(this), sendGiftWindowHeight)
                .setView(sendGiftsViewPager)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)
                .setOnDissmissListener(() -> {

                })
                .create()
                .showAtLocation(ivBgView, Gravity.BOTTOM, 0, 0);
        if (!FriendID.equals("")) {
            if (giftsListInfo!=null)
                sendGiftsViewPager.addData(giftsListInfo, FriendID, "call_pair");
        }

    }

    /**
     * Tells the server this user left mode "4" from inside the activity. Both results are ignored,
     * so leaving never waits on the request.
     */
    private void exitSpeed() {
        UserService.getInstance().boyStop(new ReqCallback<SResult>() {
            @Override
            public void onSuccess(SResult result) {
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        }, "4", "in_activity");
    }

    /**
     * Fills the horizontal gift row from the speed-info reply. A tap copies that gift's id, image,
     * name and price into a GiftBean and opens the count dialog for the FriendID current at tap
     * time.
     */
    private void initSpeedDatas(SpeedInfo speedInfo) {
        if (speedInfo == null) return;
        this.speedInfo = speedInfo;
        SpeedGiftAdapter adapter = new SpeedGiftAdapter(R.layout.new_speed_gift_item, speedInfo.getData().getGift());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_gift.setLayoutManager(layoutManager);
        rc_gift.setAdapter(adapter);
        rc_gift.removeItemDecoration(dividerDecoration);
        rc_gift.addItemDecoration(dividerDecoration);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            SpeedInfo.DataBean.GiftBean giftBean = GirlSpeedAudioActivity.this.speedInfo.getData().getGift().get(position);
            GiftsListsInfo.GiftBean giftsBean = new GiftsListsInfo.GiftBean();
            giftsBean.id = giftBean.getId();
            giftsBean.url = giftBean.getImage();
            giftsBean.name = giftBean.getName();
            giftsBean.price = giftBean.getPrice();
            ChooseGiftCountDialog dialog = new ChooseGiftCountDialog(GirlSpeedAudioActivity.this, GirlSpeedAudioActivity.this, giftsBean, FriendID, "call_pair", 7);
            dialog.show(getSupportFragmentManager());
        });
    }

    public void stopFreeTimer() {
        if (freeTimer != null) {
            freeTimer.cancel();
            freeTimer = null;
        }
    }

    /**
     * The first tick comes after 10 ms and then one each second. The timer thread only reads
     * freeAcceptTime and sends messages, while the main-thread handler decrements it; once it
     * reads 0 or less, the timer stops itself and message 29 hides the counter.
     */
    public void startFreeTimer() {
        freeTimer = new Timer();
        freeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (freeAcceptTime<=0) {
                    stopFreeTimer();
                    mHandler.sendEmptyMessage(29);
                }
                else {
                    mHandler.sendEmptyMessage(19);
                }
            }
        }, 10, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 326) {
            if (!Settings.canDrawOverlays(this)) {
                showShortToast("授权失败");
            }
        }
        // Result of the overlay-permission request made in backHome. If permission was granted,
        // the floating service is started here.
        if (requestCode == 1) {
            //判断用户是否同意授权悬浮窗
            if (Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                startService(new Intent(MiChatApplication.getContext(), FloatingSpeedDisplayService.class));
            } else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Used on the direct-peer path, where peoples is empty. It fetches the peer's avatar, nickname
     * and id. Nothing happens for an empty FriendID, and a failed request leaves the header
     * unchanged.
     */
    void initHead() {
        if(!StringUtil.isEmpty(FriendID)){
            OtherUserInfoReqParam ur = new OtherUserInfoReqParam();
            ur.userid = FriendID;
            UserService us = new UserService();
            us.getUserinfo(ur, new ReqCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam result) {
                    GlideUtils.loadImageView(GirlSpeedAudioActivity.this,result.headpho,civ_head);
                    tv_name.setText(result.nickname);
                    tv_num.setText(MessageFormat.format("蜜蜜号：{0}", result.userid));
                }

                @Override
                public void onFail(int errCode, String msg) {

                }
            });
        }
    }

}
