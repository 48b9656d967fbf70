/*
 * Checks the application object itself: its host and lifecycle bookkeeping at start, and the
 * deferred set-up a splash with consent sets off. It also checks how IM messages and network
 * changes reaching a signed-in user become EventBus events, a call screen, a busy reply,
 * notifications and database rows. The @Before method clears the static call and login flags,
 * stores user 20001's credentials and registers this test on EventBus. Its on methods then collect
 * each posted event type into a list, and off unregisters it. Most tests call setUp first, then
 * deliver messages from peer 30001 and idle the looper before asserting.
 */
package com.zallero.findmee.app;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;

import com.dorrovel.meimi.AppTestBase;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.ui.activity.SplashActivity;
import com.dorrovel.meimi.ui.activity.StartActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.zallero.findmee.app.event.NetWorkEvent;
import com.zallero.findmee.chat.event.ReadReceiptEvent;
import com.zallero.findmee.impush.IMEventService;
import com.zallero.findmee.impush.imevent.MessageEvent;
import com.zallero.findmee.new_message_db.DBManager;
import com.zallero.findmee.newcall.ChatSysBean;
import com.zallero.findmee.newcall.EventDto;
import com.zallero.findmee.newcall.VoiceActivity;
import com.zallero.findmee.newcall.service.FloatingSpeedDisplayService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application joined to the program: its start, the deferred set-up the splash asks for, and
 * what it does with the IM messages that reach the signed-in user through the IM stand-in.
 */
public class MiChatApplicationTest extends AppTestBase {

    /**
     * The signed-in user's id and the id of the peer whose messages are delivered.
     */
    private static final String ME = "20001";
    private static final String PEER = "30001";

    private MiChatApplication app;
    /**
     * One list per event type, filled by the subscribers below in arrival order.
     */
    private final List<EventDto> events = new ArrayList<>();
    private final List<String> initEvents = new ArrayList<>();
    private final List<ReadReceiptEvent> receipts = new ArrayList<>();
    private final List<NetWorkEvent> network = new ArrayList<>();

    @Before
    public void signedIn() {
        // Static fields outlive a single test in the same process, so each flag the tests depend
        // on is reset here.
        TIMManager.reset();
        MiChatApplication.isLoginOk = false;
        MiChatApplication.isLoginngIM = false;
        MiChatApplication.call_status = 0;
        MiChatApplication.loginStatusInvalid = false;
        VoiceActivity.isvoice = false;
        SharedPreferencesUtil.putData("user_uuid", ME);
        SharedPreferencesUtil.putData("user_password", "pw");
        app = (MiChatApplication) RuntimeEnvironment.getApplication();
        // Registered here and unregistered in off, so a failed test does not leave it subscribed.
        EventBus.getDefault().register(this);
    }

    @After
    public void off() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(EventDto e) {
        events.add(e);
    }

    @Subscribe
    public void on(InitEvent e) {
        // Only the event name is kept, e.g. event_init_success once the set-up is done.
        initEvents.add(e.getEvent());
    }

    @Subscribe
    public void on(ReadReceiptEvent e) {
        receipts.add(e);
    }

    @Subscribe
    public void on(NetWorkEvent e) {
        network.add(e);
    }

    /** The deferred set-up as the splash's InitEvent starts it, until the IM sign-in is through. */
    private void setUp() {
        // Calls init directly with the event the splash would post, then waits for the
        // asynchronous IM sign-in.
        app.init(new InitEvent("event_init"));
        waitUntil(() -> MiChatApplication.isLoginOk);
        idle();
        // Cleared once set-up is done, before any message is delivered.
        MessageEvent.isFirstAInstall = false;
    }

    /**
     * Builds a message of one custom element; ext picks how the app routes it (gift, system, a
     * call ext) and data holds its JSON.
     */
    private static TIMMessage custom(String ext, String data) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setExt(ext.getBytes());
        elem.setData(data.getBytes());
        msg.addElement(elem);
        return msg;
    }

    private static TIMMessage text(String s) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        msg.addElement(elem);
        return msg;
    }

    /**
     * JSON of a call signal from PEER with the given status; room 4242 lets tests recognise the
     * bean in posted events.
     */
    private static String call(String status) {
        ChatSysBean bean = new ChatSysBean();
        bean.setStatus(status);
        bean.setSends_id(PEER);
        bean.setSender(PEER);
        bean.setRoom_id(4242);
        return new Gson().toJson(bean);
    }

    /**
     * Event codes in arrival order, for comparing with an expected list.
     */
    private List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (EventDto e : events) {
            codes.add(e.getCode());
        }
        return codes;
    }

    @Test
    public void theStartReadsTheHostWaitsForTheSplashAndTracksTheScreenInFront() {
        // At start the host is YUEPAOHOST and is kept in the host list.
        assertEquals(HttpApi.YUEPAOHOST, MiChatApplication.HOST);
        assertTrue(MiChatApplication.hostList.contains(HttpApi.YUEPAOHOST));
        // Before set-up the app is on EventBus, waiting for the splash's InitEvent.
        assertTrue(EventBus.getDefault().isRegistered(app));

        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class).setup();
        // Lifecycle callbacks track the screen in front and a started count: setup makes it 1 and
        // stop brings it back to 0.
        assertEquals(screen.get(), app.TopActivity);
        assertEquals(1, MiChatApplication.mCount);
        screen.stop();
        assertEquals(0, MiChatApplication.mCount);
    }

    @Test
    public void consentAtTheSplashRunsTheDeferredSetUpOnce() {
        SharedPreferencesUtil.putData("xieyi", "true");
        start(SplashActivity.class);
        // Lets the splash's delayed step post the InitEvent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitUntil(() -> MiChatApplication.isLoginOk);

        assertTrue(initEvents.contains("event_init_success"));
        // After set-up the app has left EventBus and cleared isShouldInit, so another InitEvent
        // would not repeat it.
        assertFalse(EventBus.getDefault().isRegistered(app));
        assertFalse(MiChatApplication.isShouldInit);
        assertTrue(MiChatApplication.isLoginOk);
        // The message database opens asynchronously.
        waitUntil(() -> DBManager.getDatabase() != null);
    }

    @Test
    public void customMessagesPostTheirEventsAndEachTextItsOwnChatEvent() {
        setUp();
        TIMMessage hello = text("你好");
        // One batch of six: four custom kinds and two texts.
        TIMManager.deliver(PEER, Arrays.asList(custom("gift", "{}"), custom("system", "{}"), custom("say_hi", "{}"),
                custom("dynamic", "{}"), hello, text("在吗")));
        idle();

        // Codes follow message order, and each text gets its own Chat_Messge.
        assertEquals(Arrays.asList(EventDto.Chat_GIFT, EventDto.Chat_SYSTEM, EventDto.Chat_SAYHI, EventDto.Chat_DYNAMIC,
                EventDto.Chat_Messge, EventDto.Chat_Messge), codes());
        // The fifth event holds only 你好, not both texts.
        assertEquals(1, events.get(4).getMsgs().size());
        assertEquals("你好", ((TIMTextElem) events.get(4).getMsgs().get(0).getElement(0)).getText());
    }

    @Test
    public void anIncomingCallRingsOpensTheCallScreenAndStopsWhenCancelled() {
        setUp();
        // A call signal with status 1 rings: it opens the call screen, notifies and vibrates.
        TIMManager.deliver(PEER, custom("1", call("1")));
        idle();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), intent.getComponent().getClassName());
        // The call screen gets number 1 and the bean as JSON in value.
        assertEquals(1, intent.getIntExtra("number", 0));
        assertEquals(PEER, new Gson().fromJson(intent.getStringExtra("value"), ChatSysBean.class).getSends_id());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(101));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // nowCallMsg keeps the ringing call until it is answered or cancelled.
        assertNotNull(MiChatApplication.nowCallMsg);

        // Status 2 then 3 post Call_Answer then Call_Cancel; the cancel removes notification 101,
        // stops vibrating and clears nowCallMsg.
        TIMManager.deliver(PEER, Arrays.asList(custom("1", call("2")), custom("1", call("3"))));
        idle();
        assertEquals(Arrays.asList(EventDto.Call_Answer, EventDto.Call_Cancel), codes());
        // The answered event carries the sent bean, room 4242.
        assertEquals(4242, events.get(0).getChatSysBean().getRoom_id());
        assertNull(shadowOf(nm).getNotification(101));
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertNull(MiChatApplication.nowCallMsg);

        // the system ending a voice call reaches the call screen too
        TIMManager.deliver(PEER, custom("1", call(MiChatApplication.Call_SysEnd)));
        idle();
        assertEquals(Arrays.asList(EventDto.Call_Answer, EventDto.Call_Cancel, EventDto.Call_SysEnd), codes());
    }

    @Test
    public void theLockServiceBoundAgainAfterItDropsHoldsOneBinding() {
        setUp();
        // Drops the newest binding as if its service had died; the count staying equal shows the
        // rebind does not stack connections.
        List<ServiceConnection> bound = shadowOf(app).getBoundServiceConnections();
        int count = bound.size();
        bound.get(count - 1).onServiceDisconnected(new ComponentName(app, IMEventService.class));
        assertEquals(count, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void aCallWhileInACallIsAnsweredBusyAndTheRestOfTheBatchStillArrives() throws Exception {
        setUp();
        // isvoice marks a call already in progress.
        VoiceActivity.isvoice = true;
        TIMManager.deliver(PEER, Arrays.asList(custom("2", call("1")), text("那晚点")));
        idle();

        // No call screen opens, and only the text is posted, so the call signal does not stop the
        // rest of the batch.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Arrays.asList(EventDto.Chat_Messge), codes());
        List<TIMMessage> sent = new ArrayList<>();
        // Reads back up to 10 messages of the C2C conversation with PEER to find the automatic
        // reply.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, PEER).getMessage(10, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> list) {
                        sent.addAll(list);
                    }
                });
        idle();
        TIMCustomElem reply = (TIMCustomElem) sent.get(0).getElement(0);
        assertEquals(ME, sent.get(0).getSender());
        // The reply is sent by ME on ext VIDEO, with status Call_Busy and userAction 135.
        assertEquals(MiChatApplication.VIDEO, new String(reply.getExt()));
        ChatSysBean busy = new Gson().fromJson(new String(reply.getData()), ChatSysBean.class);
        assertEquals(MiChatApplication.Call_Busy, busy.getStatus());
        assertEquals(135, busy.getUserAction());
    }

    @Test
    public void aReadReceiptMarksThePeerReadOnceForTheWholeBatch() {
        setUp();
        ContentValues row = new ContentValues();
        row.put("user_id", PEER);
        // A conversation row for PEER must exist so the receipt has a row to mark.
        DBManager.getDatabase().insert(DBManager.TABLE_CONVERSION, null, row);
        // The peer's side: its conversation with this user, which it then reads while this user is signed in.
        TIMCallBack none = new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        };
        // Logging in as PEER obtains its conversation with ME; logging back in as ME before
        // reading lets the receipt reach this user.
        TIMManager.getInstance().login(PEER, "", none);
        TIMConversation theirs = TIMManager.getInstance().getConversation(TIMConversationType.C2C, ME);
        TIMManager.getInstance().login(ME, "", none);
        theirs.setReadMessage(null, null);
        idle();

        // One receipt event for the batch, and peer_read is 1 in PEER's row.
        assertEquals(1, receipts.size());
        try (Cursor c = DBManager.getDatabase().rawQuery("SELECT peer_read FROM conversion WHERE user_id = ?", new String[]{PEER})) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
    }

    @Test
    public void networkChangesArePostedAndKept() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network callback the app registered is told the network was lost.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(cm.getActiveNetwork());
        }
        assertFalse(network.isEmpty());
        // netWorkEvent keeps the last event posted.
        NetWorkEvent lost = MiChatApplication.netWorkEvent;
        assertEquals(lost, network.get(network.size() - 1));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        // Availability posts a new event that replaces the lost one.
        assertNotEquals(lost, MiChatApplication.netWorkEvent);
        assertEquals(MiChatApplication.netWorkEvent, network.get(network.size() - 1));
    }

    @Test
    public void aStaleLoginReturnsToTheLauncherAndLeavingStopsTheFloatingCall() {
        FloatingSpeedDisplayService.isStarted = true;
        // With loginStatusInvalid set, the next screen started shows a toast and sends the user
        // back to the splash.
        MiChatApplication.loginStatusInvalid = true;
        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class).setup();

        assertEquals("您的登录状态已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent launcher = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // CLEAR_TASK is set on the splash intent, so the old screens are dropped.
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Cleared before leaving so only the stop of the floating call is checked next.
        MiChatApplication.loginStatusInvalid = false;
        // Pausing and stopping the only screen while isStarted is true stops
        // FloatingSpeedDisplayService.
        screen.pause().stop();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(FloatingSpeedDisplayService.class.getName(), stopped.getComponent().getClassName());
        // isStarted is static, so it is reset for later tests.
        FloatingSpeedDisplayService.isStarted = false;
    }
}
