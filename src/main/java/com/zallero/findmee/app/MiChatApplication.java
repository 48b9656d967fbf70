/*
 * Boots the process in two stages and then routes incoming IM traffic and shared call state for
 * the rest of the app. onCreate loads the saved API host, subscribes to one init event and, in the
 * main process only, starts activity counting and network callbacks. When the "event_init" event
 * arrives, the heavier setup runs: the HTTP cache, database and OkHttp client, IM listeners and
 * the lock service. A success event is then posted back. fitMessage reads each new IM message's
 * custom ext tag and turns it into an EventDto post, an incoming-call screen or a busy reply. A
 * plain incoming voice or video call arms a 45-second ring timeout that the cancel, hang-up, end
 * and system-end statuses clear. Static flags and lists are global state that other classes read
 * and write; the instance also tracks activities, keeps a key-value store and lazily builds a
 * video proxy cache.
 */
package com.zallero.findmee.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.danikula.videocache.HttpProxyCacheServer;
import com.devil.library.media.MediaSelectorManager;
import com.google.gson.Gson;
import com.zallero.findmee.NetworkChange;
import com.zallero.findmee.R;
import com.zallero.findmee.app.event.NetWorkEvent;
import com.zallero.findmee.app.event.OfflineRecCall;
import com.dorrovel.meimi.ui.activity.SplashActivity;
import com.zallero.findmee.call.ILiveSDKManager;
import com.zallero.findmee.chat.bean.CallUserListBean;
import com.zallero.findmee.chat.bean.OutLineReceiveCallBean;
import com.zallero.findmee.chat.bean.UnReadUserTopListBean;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.zallero.findmee.chat.event.FateCallBoyEvent;
import com.zallero.findmee.chat.event.ReadReceiptEvent;
import com.zallero.findmee.chat.model.MissCallRecordBean;
import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.http.MichatOkHttpUtils;
import com.zallero.findmee.common.http.RetryAndChangeIpInterceptor;
import com.zallero.findmee.common.share.ThreadManager;
import com.zallero.findmee.common.utils.GlideInstance;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.zallero.findmee.home.ui.activity.HomeActivity2;
import com.zallero.findmee.impush.IMEventService;
import com.zallero.findmee.impush.imevent.MessageEvent;
import com.zallero.findmee.login.service.InitImService;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.new_message_db.ConversionDB;
import com.zallero.findmee.new_message_db.DBManager;
import com.zallero.findmee.new_message_db.MessageDBUtils;
import com.zallero.findmee.newcall.ChatSysBean;
import com.zallero.findmee.newcall.ChatUilt;
import com.zallero.findmee.newcall.EventDto;
import com.zallero.findmee.newcall.MediaUtils;
import com.zallero.findmee.newcall.MessageIncome;
import com.zallero.findmee.newcall.NewSpeedVideoActivity;
import com.zallero.findmee.newcall.NewSpeedVoiceActivity;
import com.zallero.findmee.newcall.VibratorUtils;
import com.zallero.findmee.newcall.VideoActivity;
import com.zallero.findmee.newcall.VoiceActivity;
import com.zallero.findmee.newcall.service.FloatingSpeedDisplayService;
import com.zallero.findmee.newcall.service.FloatingSpeedVideoDisplayService;
import com.zallero.findmee.push.system.PushManager;
import com.zallero.findmee.qcloud.tlslib.service.TlsBusiness;
import com.dorrovel.meimi.utils.FileUtil;
import com.zallero.findmee.utils.NotificationsUtils;
import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.utils.SoundPlayUtils;
import com.dorrovel.meimi.utils.ToastUtil;
import com.zallero.findmee.utils.rom.RomUtils;
import com.mm.framework.http.cookie.CookieJarImpl;
import com.mm.framework.http.cookie.store.MemoryCookieStore;
import com.mm.framework.klog.KLog;
import com.opensource.svgaplayer.SVGAParser;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.TIMCallBack;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.qalsdk.sdk.MsfSdkUtils;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends MultiDexApplication, so the multidex support library installs the secondary dex files
 * before onCreate runs. The constructor stores the single instance in a static field.
 */
public class MiChatApplication extends MultiDexApplication {

    /**
     * The ext tags that fitMessage compares against the text of a custom element's ext bytes. Each
     * string decides which branch handles the message.
     */
    public static String DYNAMIC = "dynamic"; // 发动态
    public static String GIFT = "gift"; // 收到礼物
    public static String BALANCE = "lack_of_balance"; // 余额不足
    public static String SYSTEM = "system"; // 系统消息
    public static String HEART = "call_listen"; // 心跳监听
    public static String SAYHI = "say_hi"; // 打招呼
    /**
     * The four call-type tags use "1" to "4". In fitMessage they are matched against the ext
     * bytes, while the Call_ status values below are matched against ChatSysBean.getStatus(), so
     * equal strings never clash.
     */
    public static String VOICE = "1"; // 音频通话
    public static String VIDEO = "2"; // 视频通话
    public static String SPEEDVIDEO = "3"; // 极速视频通话
    public static String SPEEDVOICE = "4"; // 极速音频通话
    /**
     * The status values carried inside a call payload. Call_Busy is also written by callBusyMsg
     * when this side replies that it is busy.
     */
    public static String Call_Come = "1"; // 来电
    public static String Call_Answer = "2"; // 接通
    public static String Call_Cancel = "3"; // 取消
    public static String Call_Out = "4"; //  挂断
    public static String Call_Refuse = "5"; // 拒绝
    public static String Call_End = "6"; // 挂断
    public static String Call_SysEnd = "7"; // 系统挂断
    public static String Call_Busy = "8"; // 占线
    /**
     * initHost appends the default host here. The list reference is handed to
     * RetryAndChangeIpInterceptor together with HOST when the OkHttp client is built.
     */
    public static List<String> hostList = new ArrayList<>(); // 存储域名
    /**
     * fitMessage sets this only for a plain voice or video Call_Come that opens a call screen.
     * stopCallTimeOut resets it to null. It is volatile so reads from other threads see the latest
     * value.
     */
    public static volatile TIMCustomElem nowCallMsg; //当前来电的消息体,超时结束或通话状态变化后清空
    public static int BadgeNum = 0; // 小红数角标
    public static boolean isCall = false; // 是否在通信
    public static boolean isOnSpeed = false;//是否在极速的请求中
    public static boolean isOnSpeedAudio = false;//是否在极速的请求中
    public static boolean isOnSpeedBackAudio = false;//是否是从界面跳出界面的，在极速音频中
    public static boolean isOnSpeedBackVideo = false;//是否是从界面跳出界面的，在极速视频中
    public static String quick_pay = "8"; // 是否是快速支付
    /**
     * onCreate sets this to true first thing, before any other setup runs.
     */
    public static boolean isRefuseCall = false;//全局拦截免打扰
    public static boolean isLoginngIM = false;//是否正在登录中
    public static boolean isLoginOk = false;//是否已经登录腾讯云
    public static boolean isLoginHomeActivity = false;
    public static boolean isBackground = false; // 应用处于前台后台 的标志
    public static List<UnReadUserTopListBean> unReadUserTopListBeanList = new ArrayList<>();
    public static List<UnReadUserTopListBean> unReadUserList = new ArrayList<>();
    /**
     * Backing map for setDate and getDate. It is per instance, not static, and is reached through
     * getContext().
     */
    public HashMap<String, Object> storeMap = new HashMap<>();
    /**
     * Any nonzero value makes fitMessage answer a new incoming call with a busy reply instead of
     * opening a call screen.
     */
    public static int call_status = 0; // 是否在通信 0:空闲
    public static int fate_call_status = 0; // 0:空闲
    public static int CallRoomId = 0; // RoomId
    public static boolean loginStatusInvalid = false;//是否被挤号
    public static boolean needAutoStartPermission = false;//是否需要判断用户悬浮窗权限是否开启了

    /**
     * Starts true and turns false only when the init handler accepts an "event_init" event, just
     * before the heavier library setup runs.
     */
    public static boolean isShouldInit = true;//是否还未完成其他三方库的初始化

    /**
     * True while a ring timeout is pending. runCallTimeOut sets it, and the delayed runnable and
     * stopCallTimeOut clear it. Being volatile lets the message listener and the delayed task see
     * each other's writes.
     */
    private static volatile boolean isRun = false; //当前是否在倒计时

    /**
     * Replaced with a fresh object by every network callback just before it is posted, so it holds
     * the last posted state.
     */
    public static NetWorkEvent netWorkEvent; // 网络状态
    public static List<MissCallRecordBean> missCallRecordBeanList = new ArrayList<>();
    public static List<CallUserListBean> callUserListBean = new ArrayList<>();
    public static List<FateCallBoyEvent> fateCallList = new ArrayList<>(); // 约缘的通话集合
    public static List<OutLineReceiveCallBean> hadHungupUserList = new ArrayList<>();//挂断后得用户列表
    public static String PUSH_USER_ID;
    public static String PUSH_ACTION;
    /**
     * Filled by initHost before anything else in onCreate. This ensures initOtherLib passes the
     * loaded value to the HTTP interceptor.
     */
    public static String HOST;  // 域名

    /**
     * Set in the constructor, so getContext() is non-null as soon as the Application object
     * exists, even before onCreate.
     */
    private static MiChatApplication instance;
    /**
     * Stays null until the first getProxy call builds it.
     */
    private HttpProxyCacheServer proxy;

    /**
     * Returns the Application object itself, typed as this class, so callers can use its instance
     * methods as well as a Context.
     */
    public static MiChatApplication getContext() {
        return instance;
    }

    public MiChatApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        // The order matters. The host must be loaded before initOtherLib can build the HTTP
        // client, and the subscription must exist before the init event is posted, or the event
        // finds no subscriber here.
        super.onCreate();
        isRefuseCall = true;

        initHost();
        Log.e("kljllll", "onCreate: " + HOST);

        //监听初始化消息
        EventBus.getDefault().register(this);
        //放置那些耗时尽量短的初始化
        initMainLib();
    }

    /**
     * Delivered on the main thread. Any event other than "event_init" is ignored. Unregistering
     * first means a repeated event cannot run the library setup twice. The success event is posted
     * after initOtherLib returns, but the background pool task started there may still be running
     * at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void init(InitEvent busEvent) {
        if ((busEvent != null) && ("event_init".equals(busEvent.getEvent()))) {
            EventBus.getDefault().unregister(this);
            isShouldInit = false;
            //初始化其他三方
            initOtherLib();
            //通知SplashActivity初始化成功
            EventBus.getDefault().post(new InitEvent("event_init_success"));
        }
    }

    /**
     * The HTTP cache, background init, IM listeners, lock service and launch flag run only in the
     * main process. The connectivity receiver, TRTC listener, Umeng, media loader, push and SVGA
     * setup run in whichever process handles the init event.
     */
    private void initOtherLib() {
        if (shouldInit()) {
            try {
                //设置本地的缓存
                File httpCacheDir = new File(getCacheDir(), "http");
                // 128 * 1024 * 1024 = 134,217,728 bytes (128 MiB). If install throws, the stack
                // trace is printed and startup goes on without a response cache.
                long httpCacheSize = 128 * 1024 * 1024;
                HttpResponseCache.install(httpCacheDir, httpCacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs asynchronously on the short pool. The database, DBFlow and the shared OkHttp
            // client are ready only once this task finishes, not when initOtherLib returns.
            ThreadManager.getShortPool().execute(() -> {
                DBManager.init(getContext());
                FileUtil.createCacheDir();
                SoundPlayUtils.getInstance().init(this);
                KLog.init(false);
                FlowManager.init(new FlowConfig.Builder(this).build());

                // cookie信息全局保存
                CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
                // OkHttp's own connection-failure retry is turned off, and connect and read each
                // time out after 25 seconds. One cookie jar is shared by every request made
                // through MichatOkHttpUtils. The interceptor gets the HOST string as it is now,
                // plus the live hostList.
                OkHttpClient clientBuilder = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(false)
                        .connectTimeout(25, TimeUnit.SECONDS)
                        .readTimeout(25, TimeUnit.SECONDS)
                        .cookieJar(cookieJar)
                        .addInterceptor(new RetryAndChangeIpInterceptor(HOST, hostList))   // 拦截器
                        .build();
                MichatOkHttpUtils.initClient(clientBuilder);
            });

            Foreground.init(this);
            TlsBusiness.init(getContext());
            InitImService.start(getContext());
            ILiveSDKManager.getInstance();

            // A second process check, through the IM SDK. Read receipts and message listeners are
            // installed only in the main process.
            if (MsfSdkUtils.isMainProcess(getContext())) {
                TIMManager.getInstance().enableReadReceipt();
                // For each receipt, the peer's messages are marked read in the database; then one
                // ReadReceiptEvent with all the peers is posted. A null or empty list does nothing.
                // An exception on one receipt stops the remaining ones and posts no event.
                TIMManager.getInstance().setMessageReceiptListener(timMessageReceipts -> {
                    if (timMessageReceipts == null) {
                        return;
                    }
                    try {
                        int size = timMessageReceipts.size();
                        if (size == 0) {
                            return;
                        }
                        String[] peers = new String[size];
                        for (int i = 0; i < timMessageReceipts.size(); i++) {
                            peers[i] = timMessageReceipts.get(i).getConversation().getPeer();
                            //被对方reportRead
                            //更新数据库
                            MessageDBUtils.updatePeerRead(peers[i]);
                        }
                        EventBus.getDefault().post(new ReadReceiptEvent(peers));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
                TIMManager.getInstance().setOfflinePushListener(timOfflinePushNotification -> {
                });
                // When UserLoginHelper.IS_MI() is true, messages skip fitMessage entirely.
                // Returning false in both cases leaves the messages for any later listener
                // registered with the SDK.
                TIMManager.getInstance().addMessageListener(list -> {
                    if (UserLoginHelper.IS_MI()) {
                        return false;
                    }
                    fitMessage(list);
                    return false;
                });
            }

            // The flag defaults to false, so the lock service starts unless the stored setting is
            // explicitly true.
            if (!(new SPUtil("sys_setting").getBoolean(SPUtil.KEY_ISLOCK, false))) {
                initLockService();
            }
            MessageEvent.getInstance();
            // Schedules OfflineRecCall.initFlag to turn true after the launch delay defined in
            // OfflineRecCall.
            AppFirstLunchSetFlag();

        }
        // Registered outside the process check. It also gives connectivity broadcasts below API
        // 23, where initNetWorkCallBack registers nothing.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(NetworkChange.getInstance(), intentFilter);
        TRTCCloud trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        trtcCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                super.onError(errCode, errMsg, extraInfo);
            }

            @Override
            public void onEnterRoom(long result) {
                super.onEnterRoom(result);
            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
            }
        });
        // These four setups run after the TRTC listener and do not depend on the process check.
        initUmeng();
        addLoader();
        PushManager.initPush();
        SVGAParser.Companion.shareParser().init(this);
    }

    //在这里放一些耗时尽量短的init
    private void initMainLib() {
        // Main process only. mCount is reset before the lifecycle callbacks are registered, so the
        // visible-activity count starts from zero.
        if (shouldInit()) {
            //初始化App状态
            mCount = 0;
            //监听当前app在前台还是后台
            registerActivityLifecycleCallbacks();
            //监听网络状况变换
            initNetWorkCallBack();
        }
    }

    //记录当前有几个界面可见
    public static int mCount;

    /**
     * Needs API 23 or later; below that nothing is registered and any exception is only printed.
     * Each callback builds a new NetWorkEvent with a single flag set, stores it in netWorkEvent
     * and posts it. onLost posts openNet false and onAvailable posts openNet true.
     */
    private void initNetWorkCallBack() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        netWorkEvent = new NetWorkEvent();
                        netWorkEvent.setOpenNet(false);
                        EventBus.getDefault().post(netWorkEvent);

                    }

                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        netWorkEvent = new NetWorkEvent();
                        netWorkEvent.setOpenNet(true);
                        EventBus.getDefault().post(netWorkEvent);
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);
                        // Posts connect true when the network is validated or merely has internet
                        // capability. A change that has neither posts nothing.
                        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            netWorkEvent = new NetWorkEvent();
                            netWorkEvent.setConnect(true);
                            EventBus.getDefault().post(netWorkEvent);
                        }
                    }
                };
                // On API 24 and later the callback follows the system default network only. On API
                // 23 it uses a request built with no added requirements, so the callbacks can fire
                // for each matching network.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ConnectivityManager manager = getSystemService(ConnectivityManager.class);
                    manager.registerDefaultNetworkCallback(networkCallback);
                } else {
                    NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                    ConnectivityManager manager = getSystemService(ConnectivityManager.class);
                    manager.registerNetworkCallback(networkRequest, networkCallback);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void initUmeng() {
        // Passes null for the push secret and uses the phone device type.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        // 30 * 1000L = 30,000 ms. Returning within 30 seconds after leaving the app continues the
        // same session.
        MobclickAgent.setSessionContinueMillis(30 * 1000L);
    }

    /**
     * Gives the media selector a Glide-based image loader. Both listener methods return false, so
     * Glide keeps its default handling and sets the loaded image or error drawable on the view.
     */
    private void addLoader() {
        MediaSelectorManager.getInstance().initImageLoader(
                (context, url, view) -> GlideInstance
                        .with((Context) context)
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(view));
    }

    /**
     * Only element 0 of each message is inspected. A custom element's ext and data bytes are
     * decoded with the platform default charset, and the ext string picks the branch. Any message
     * that is not custom is posted by itself as a Chat_Messge event.
     */
    private void fitMessage(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (msg != null && TIMElemType.Custom == msg.getElement(0).getType()) {
                final TIMCustomElem customElem = (TIMCustomElem) msg.getElement(0);
                String ext = new String(customElem.getExt());
                String value = new String(customElem.getData());
                // During a first install, any custom message whose ext is "1" to "4" (a call of
                // any kind) is removed and skipped, whatever its status.
                if (UserLoginHelper.isFirstInstall() || MessageEvent.isFirstAInstall) {
                    boolean isCallMessage = false;
                    try {
                        switch (ext) {
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                                isCallMessage = true;
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 首次安装时丢弃通话类消息
                    if (isCallMessage) {
                        ChatMessage.remove(msg);
                        continue;
                    }
                }
                // Heartbeat messages are marked read in their conversation and removed from
                // ChatMessage only when that succeeds. On error the message stays.
                if (MiChatApplication.HEART.equals(ext)) {
                    msg.getConversation().setReadMessage(msg, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess() {
                            ChatMessage.remove(msg);
                        }
                    });
                } else {
                    // Gift, system and say-hi messages are posted with the message attached. A
                    // dynamic post carries only the code, and a low-balance message is only
                    // logged.
                    if (MiChatApplication.GIFT.equals(ext)) { //送礼物
                        EventDto eventDto = new EventDto();
                        eventDto.setCode(EventDto.Chat_GIFT);
                        eventDto.setMessage(msg);
                        EventBus.getDefault().post(eventDto);
                    } else if (MiChatApplication.SYSTEM.equals(ext)) { //系统消息
                        EventDto eventDto = new EventDto();
                        eventDto.setCode(EventDto.Chat_SYSTEM);
                        eventDto.setMessage(msg);
                        EventBus.getDefault().post(eventDto);
                    } else if (MiChatApplication.SAYHI.equals(ext)) { //圈子打招呼
                        EventDto eventDto = new EventDto();
                        eventDto.setCode(EventDto.Chat_SAYHI);
                        eventDto.setMessage(msg);
                        EventBus.getDefault().post(eventDto);
                    } else if (MiChatApplication.DYNAMIC.equals(ext)) { // 发动态
                        EventDto eventDto = new EventDto();
                        eventDto.setCode(EventDto.Chat_DYNAMIC);
                        EventBus.getDefault().post(eventDto);
                    } else if (MiChatApplication.BALANCE.equals(ext)) { // 余额不足
                        Log.d("2333", "fitMessage: ");
                    } else if (MiChatApplication.VOICE.equals(ext) || MiChatApplication.SPEEDVOICE.equals(ext)) {  //音频通话
                        ChatSysBean chatSysBean = new Gson().fromJson(value, ChatSysBean.class);
                        int newVersionLabel = chatSysBean.getNewVersionLabel();
                        Log.d("2333333333333333", "newVersionLabel: " + newVersionLabel);
                        if (chatSysBean.getStatus().equals(Call_Come)) {  //主动呼叫用户

                            // A call is busy if any call screen or floating call service is
                            // active, or if call_status is nonzero. Both busy paths send a
                            // VOICE-typed reply, including for speed voice.
                            if (VoiceActivity.isvoice || VideoActivity.isvideo || FloatingSpeedDisplayService.isStarted || FloatingSpeedVideoDisplayService.isStarted) {  //检测手机是否正在使用
                                callBusyMsg(chatSysBean, VOICE);
                                continue;
                            } else {
                                if (call_status != 0) {
                                    callBusyMsg(chatSysBean, VOICE);
                                    continue;
                                } else {
                                    if (MiChatApplication.VOICE.equals(ext)) {  //收到拨打验证   打开界面
                                        runCallTimeOut();
                                        nowCallMsg = customElem;
                                    }
                                    // The activity receives the raw JSON payload under "value" and
                                    // the number 1 under "number". It is launched in a new task
                                    // because the start comes from the Application context.
                                    Intent intent = new Intent(getContext(), MiChatApplication.VOICE.equals(ext) ? VoiceActivity.class : NewSpeedVoiceActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 在新的Task中打开Activity
                                    intent.putExtra("number", 1);
                                    intent.putExtra("value", value);
                                    getContext().startActivity(intent);
                                    ChatMessage.remove(msg);
                                }
                            }
                        }
                        else if (chatSysBean.getStatus().equals(Call_Answer)) {  //主动拨打人员知道电话是否被接通
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Answer);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_Cancel)) {  //主动拨打人员知道是否被取消
                            stopCallTimeOut();
                            MediaUtils.getInstance().StopPlay();
                            VibratorUtils.stop(getContext());
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Cancel);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_Out)) {   //主动拨打后等待接听的人员知道电话是否被挂断
                            stopCallTimeOut();
                            MediaUtils.getInstance().StopPlay();
                            VibratorUtils.stop(getContext());
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Out);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            eventDto.setMessage(msg);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_Refuse)) {     //主动拨打后等待接听的人员知道电话是否被拒绝
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Refuse);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_End)) { //通话结束
                            stopCallTimeOut();
                            MediaUtils.getInstance().StopPlay();
                            VibratorUtils.stop(getContext());
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_End);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_SysEnd)) {
                            stopCallTimeOut();
                            MediaUtils.getInstance().StopPlay();
                            VibratorUtils.stop(getContext());
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_SysEnd);
                            eventDto.setMessage(msg);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_Busy)) {
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Busy);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        }
                    } else if (MiChatApplication.VIDEO.equals(ext) || MiChatApplication.SPEEDVIDEO.equals(ext)) {   //视频通话
                        ChatSysBean chatSysBean = new Gson().fromJson(value, ChatSysBean.class);
                        int newVersionLabel = chatSysBean.getNewVersionLabel();
                        Log.d("2333333333333333", "newVersionLabel: " + newVersionLabel);
                        if (chatSysBean.getStatus().equals(Call_Come)) {  //主动呼叫用户

                            if (VoiceActivity.isvoice || VideoActivity.isvideo || FloatingSpeedDisplayService.isStarted || FloatingSpeedVideoDisplayService.isStarted) {  //检测手机是否正在使用
                                callBusyMsg(chatSysBean, VIDEO);
                                continue;
                            } else {
                                if (call_status != 0) {
                                    callBusyMsg(chatSysBean, VIDEO);
                                    continue;
                                } else {
                                    if (MiChatApplication.VIDEO.equals(ext)) {  //收到拨打验证   打开界面
                                        runCallTimeOut();
                                        nowCallMsg = customElem;
                                    }
                                    Intent intent = new Intent(getContext(), MiChatApplication.VIDEO.equals(ext) ? VideoActivity.class : NewSpeedVideoActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 在新的Task中打开Activity
                                    intent.putExtra("number", 1);
                                    intent.putExtra("value", value);
                                    getContext().startActivity(intent);
                                    ChatMessage.remove(msg);
                                }
                            }
                        }
                        else if (chatSysBean.getStatus().equals(Call_Answer)) {  //主动拨打人员知道电话是否被接通
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Answer);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_Cancel)) {  //主动拨打人员知道是否被取消
                            stopCallTimeOut();
                            MediaUtils.getInstance().StopPlay();
                            VibratorUtils.stop(getContext());
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Cancel);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_Out)) {   //主动拨打后等待接听的人员知道电话是否被挂断
                            stopCallTimeOut();
                            MediaUtils.getInstance().StopPlay();
                            VibratorUtils.stop(getContext());
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Out);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_Refuse)) {     //主动拨打后等待接听的人员知道电话是否被拒绝
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Refuse);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_End)) { //通话结束
                            stopCallTimeOut();
                            MediaUtils.getInstance().StopPlay();
                            VibratorUtils.stop(getContext());
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_End);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_SysEnd)) {
                            stopCallTimeOut();
                            MediaUtils.getInstance().StopPlay();
                            VibratorUtils.stop(getContext());
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_SysEnd);
                            eventDto.setMessage(msg);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        } else if (chatSysBean.getStatus().equals(Call_Busy)) {
                            EventDto eventDto = new EventDto();
                            eventDto.setCode(EventDto.Call_Busy);
                            eventDto.setChatSysBean(chatSysBean);
                            eventDto.setMessage(msg);
                            eventDto.setNewVersionLabel(newVersionLabel);
                            EventBus.getDefault().post(eventDto);
                        }
                    } else if ("CallNotification".equals(ext)) {
                        try {
                            ChatSysBean chat = new Gson().fromJson(value, ChatSysBean.class);
                            int newVersionLabel = chat.getNewVersionLabel();
                            if (136 == chat.getUserAction()) {
                                EventDto eventDto = new EventDto();
                                eventDto.setCode(EventDto.Chat_HEART);
                                eventDto.setMessage(msg);
                                eventDto.setNewVersionLabel(newVersionLabel);
                                eventDto.setChatSysBean(chat);
                                EventBus.getDefault().post(eventDto);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            MessageIncome messageIncome = new Gson().fromJson(value, MessageIncome.class);
                            if (messageIncome.getUserAction() == 134) {
                                ChatSysBean chatSysBean = new ChatSysBean();
                                chatSysBean.setSender(messageIncome.getSender());
                                chatSysBean.setUserAction(messageIncome.getUserAction());
                                chatSysBean.setAVRoomID(messageIncome.getAVRoomID());
                                chatSysBean.setRoom_id(messageIncome.getRoomId());
                                chatSysBean.setCallType(messageIncome.getCallType());
                                EventDto eventDto = new EventDto();
                                eventDto.setCode(EventDto.Call_SysEnd);
                                eventDto.setMessage(msg);
                                eventDto.setChatSysBean(chatSysBean);
                                EventBus.getDefault().post(eventDto);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else if (msg != null) {
                // The event carries this message (one event per plain message).
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Chat_Messge);
                eventDto.setMsgs(Collections.singletonList(msg));
                EventBus.getDefault().post(eventDto);
            }
        }
    }

    /**
     * 收到其他人主动呼叫时我处于繁忙状态，回复占线
     */
    private void callBusyMsg(ChatSysBean chatSysBean, String videoType) {
        chatSysBean.setStatus(Call_Busy);
        chatSysBean.setUserAction(135);
        ChatUilt.sendCallCmdCustom(ChatUilt.setTIM(chatSysBean.getSender()), videoType, new Gson().toJson(chatSysBean), videoType);
    }

    /**
     * Any pending timeout is cancelled first, so at most one is ever queued. The code then shows
     * notification 101, which opens HomeActivity2, starts the ringtone and a vibration pattern of
     * six 800 ms entries, and queues the timeout for 45 * 1000 = 45,000 ms.
     */
    private void runCallTimeOut() {
        if (isRun) {
            //取消上一次的超时任务
            ThreadManager.removeCallbacks(callTimeOutRunnable);
        }
        isRun = true;
        Intent call = new Intent(MiChatApplication.getContext(), HomeActivity2.class);
        call.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotificationsUtils.createNotification("您正在被用户呼叫...", "点击进入接听", MiChatApplication.getContext(), call, 101);
        MediaUtils.getInstance().StartPlay(MiChatApplication.getContext(), R.raw.called_wait);
        VibratorUtils.Vibrate(MiChatApplication.getContext(), new long[]{800, 800, 800, 800, 800, 800}, true);
        ThreadManager.postDelayed(callTimeOutRunnable, 45 * 1000);
    }

    /**
     * Stops the ringtone and vibration, clears isRun and cancels notification 101, the same id
     * that runCallTimeOut posts.
     */
    private static Runnable callTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            MediaUtils.getInstance().StopPlay();
            VibratorUtils.stop(getContext());
            isRun = false;
            NotificationsUtils.cancel(101);
        }
    };


    /**
     * Cancels only the timer, the notification and nowCallMsg. The ringtone and vibration are
     * stopped separately by the callers in fitMessage.
     */
    public void stopCallTimeOut() {
        isRun = false;
        nowCallMsg = null;
        NotificationsUtils.cancel(101);
        ThreadManager.removeCallbacks(callTimeOutRunnable);
    }

    /**
     * On Android 8 and later, the channel is created before the service starts. The platform then
     * requires the service to call startForeground shortly after startForegroundService. Binding
     * with BIND_AUTO_CREATE also creates the service. Below Android 8, a failure of startService
     * is printed and ignored.
     */
    public void initLockService() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("zallero", "zallero", NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(this, IMEventService.class);
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // When the connection drops, it is released and the service is bound and started
                // again with a new ServiceConnection.
                unbindService(this);
                initLockService();
            }

        }, Context.BIND_AUTO_CREATE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            try {
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 域名
    private void initHost() {
        // Uses the host saved in sys_setting, or HttpApi.YUEPAOHOST when none is saved. The
        // default is always added to hostList, so each call appends another copy.
        HOST = new SPUtil("sys_setting").getString(SPUtil.KEY_CURRENTHOST, HttpApi.YUEPAOHOST);
        hostList.add(HttpApi.YUEPAOHOST);
    }

    void AppFirstLunchSetFlag() {
        ThreadManager.postDelayed(() -> OfflineRecCall.initFlag = true, OfflineRecCall.appLunchTime);
    }

    /**
     * 用于存放所有启动的Activity的集合
     */
    private List<Activity> activities = new ArrayList<Activity>();
    /**
     * Set on every onActivityStarted. Nothing in this class clears it.
     */
    public Activity TopActivity;

    /**
     * Activity关闭时，删除Activity列表中的Activity对象
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭所有activity并退出进程
     */
    public void exit() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    /**
     * 获取顶层activity
     */
    public Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            Activity activity = activities.get(activities.size() - 1);
            if (activity == null || activity.isFinishing()) {
                return null;
            } else {
                return activity;
            }
        }
        return null;
    }

    /**
     * 获取前一个activity
     */
    public Activity getTop2Activity() {
        if (activities != null && activities.size() > 1) {
            Activity activity = activities.get(activities.size() - 2);
            if (activity == null || activity.isFinishing()) {
                return null;
            } else {
                return activity;
            }
        }
        return null;
    }

    /**
     * 获取所有记录的Activity列表
     */
    public List<Activity> getAllActivity() {
        if (activities != null) {
            return activities;
        }
        return null;
    }

    /**
     * 关闭所有Activity
     */
    public void finishActivity() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (activity != null) {
                this.activities.remove(activity);
                activity.finish();
            }
        }
    }

    //应用在前台或是后台的标志
    public void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                //应用从后台回到前台需要做的操作
                TopActivity = activity;
                mCount++;
                if ((RomUtils.isOppo() || RomUtils.isVivo()) && needAutoStartPermission && mCount == 1) {
                    HomeIntentManager.navToCommonPermissionActivity("悬浮窗权限没有开启，语音和视频来电可能会无法及时接听哦~", "in://power?type=window", "悬浮窗权限未开启");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // While loginStatusInvalid is true, every resume of an activity other than
                // SplashActivity shows the toast, clears all conversation records and restarts
                // SplashActivity in a cleared task. This repeats until other code resets the flag.
                if (!(activity instanceof SplashActivity) && loginStatusInvalid) {//被踢下线回主页面
                    ToastUtil.showShortToastCenter("您的登录状态已失效，请重新登录");
                    ConversionDB.clearAllRecord();
                    Intent intent = new Intent(getContext(), SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MiChatApplication.getContext().startActivity(intent);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                //应用从前台退后台需要做的操作
                mCount--;
                // When no activity is visible, any running floating speed-video or speed-voice
                // service is stopped.
                if (mCount == 0) {
                    KLog.d("michatapplication__test", "----mCount=" + mCount + "----needAutoStartPermission=" + needAutoStartPermission + "情侣前台到后台" + activity.getLocalClassName());
                    if (FloatingSpeedVideoDisplayService.isStarted) { //关闭视频
                        stopService(new Intent(MiChatApplication.getContext(), FloatingSpeedVideoDisplayService.class));
                    }
                    if (FloatingSpeedDisplayService.isStarted) { //关闭语音
                        stopService(new Intent(MiChatApplication.getContext(), FloatingSpeedDisplayService.class));
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    //判断当前进程是否为主进程
    private boolean shouldInit() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        String mainProcessName = this.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : appProcessInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public void setDate(String key, Object value) {
        this.storeMap.put(key, value);
    }

    /**
     * When isCancle is true, the entry is removed after it is read, so the value is handed out
     * once. A missing key returns null.
     */
    public Object getDate(String key, Boolean isCancle) {
        Object obj = this.storeMap.get(key);
        if (isCancle) {
            this.storeMap.remove(key);
        }
        return obj;
    }

    public HashMap<Integer, String> endMap = new HashMap<Integer, String>();
    public HashMap<Integer, String> startMap = new HashMap<Integer, String>();

    /**
     * Works from any Context of this app because it goes through getApplicationContext(). The
     * first call builds the server and later calls reuse it.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MiChatApplication app = (MiChatApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 512 * 1024 * 1024 = 536,870,912 bytes (512 MiB) is the cache size limit.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(512 * 1024 * 1024)
                .build();
    }


}
