package com.dorrovel.meimi.calls;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrovel.meimi.AppTestBase;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.zallero.findmee.R;
import com.zallero.findmee.app.InitEvent;
import com.zallero.findmee.chat.view.ChatGiftAnimation;
import com.zallero.findmee.impush.imevent.MessageEvent;
import com.zallero.findmee.newcall.ChatSysBean;
import com.zallero.findmee.newcall.ChatUilt;
import com.zallero.findmee.newcall.VideoActivity;
import com.zallero.findmee.newcall.VoiceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-to-one voice and video calls: this user's side runs in the app, the peer's side is driven through the IM and
 * TRTC stand-ins, and the records and gifts are read from the backend replacement. A message the peer got is
 * written "ext/status/userAction[/talk ms]" (a call step) or "text:..." .
 */
public class CallsTest extends AppTestBase {

    /**
     * Ignores both outcomes; used for IM logins whose result no test reads.
     */
    private static final TIMCallBack NONE = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    private Application app;
    private String me;
    private String peer;
    /**
     * Every controller built by dial or open, so the teardown can destroy screens a test left
     * running.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * The peer's TRTC instance, kept after the shared instance is released so this user's side and
     * the peer's side are separate objects.
     */
    private TRTCCloud peerRoom;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        Store.User self = store.addUser("13700000001", "pw");
        self.put("nickname", "阿明");
        self.put("money", "100");
        Store.User other = store.addUser("13700000002", "pw");
        other.put("nickname", "小红");
        me = self.str("userid");
        peer = other.str("userid");
        SharedPreferencesUtil.putData("user_uuid", me);
        SharedPreferencesUtil.putData("user_password", "pw");
        TIMManager.reset();
        // The peer's TRTC: the shared instance of the moment, released so that this user's side makes its own.
        peerRoom = TRTCCloud.sharedInstance(app);
        TRTCCloud.destroySharedInstance();
        EventBus.getDefault().post(new InitEvent("event_init"));
        MessageEvent.isFirstAInstall = false; // past the first-start window, in which calls are dropped
        TIMManager.getInstance().login(me, "", NONE);
        // Microphone and camera are granted so the call screens' permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void hangUpAll() {
        // Screens a test already destroyed, as destroyedBySystem does, are skipped.
        for (ActivityController<?> c : screens) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // The peer's instance leaves whatever room it entered.
        peerRoom.exitRoom();
    }

    @Test
    public void callerMinimisesThenCancelsWhileItRings() {
        // The invitation reaches the peer as ext 1, status 1, userAction 129.
        VoiceActivity call = dial("1", VoiceActivity.class).get();
        assertEquals(Arrays.asList("1/1/129"), peerGot());
        assertEquals("等待对方接受邀请......", text(call, R.id.voice_time));
        // The peer's nickname comes from a request, so the test waits for it.
        waitUntil(() -> "小红".equals(text(call, R.id.voice_name)));

        // With overlay drawing allowed, the zoom button sends the task to the back while the call
        // keeps running.
        ShadowSettings.setCanDrawOverlays(true);
        tap(call.findViewById(R.id.voice_zoom));
        assertTrue(shadowOf(call).isTaskMovedToBack());

        // Hanging up while it rings cancels: a record with reason 1 (cancelled) for voice, 1001,
        // and a second message 1/3/131 to the peer.
        tap(call.findViewById(R.id.voice_hangup_one));
        assertTrue(call.isFinishing());
        waitUntil(() -> record("1", "1001") != null);
        assertEquals(Arrays.asList("1/1/129", "1/3/131"), peerGot());
    }

    @Test
    public void invitationThatCannotBeSentIsReportedAndOpensNothing() {
        TIMManager.reset();
        // With the IM reset nobody is logged in, so sending the invitation fails: the error code
        // and its text are toasted together and no screen is started.
        ChatUilt.setCall(app, peer, "1", MiChatActivity.MAX_CALL_TIME);
        waitUntil(() -> "6014not logged in".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unansweredVideoCallEndsAfterAMinute() {
        VideoActivity call = dial("2", VideoActivity.class).get();
        // At 59 s the call still rings; 2 s more passes the minute and it ends, recorded as reason
        // 2 (not answered) for video, 1000, with 2/4/132 sent to the peer.
        later(59000);
        assertFalse(call.isFinishing());
        later(2000);
        assertTrue(call.isFinishing());
        waitUntil(() -> record("2", "1000") != null);
        assertEquals(Arrays.asList("2/1/129", "2/4/132"), peerGot());
    }

    @Test
    public void answeredCallBeatsAndHangsUpWithItsRecord() {
        VoiceActivity call = answeredCall();
        // Speaker and mute switch their top drawables to the off icons; icon() reads which
        // resource each drawable came from.
        tap(call.findViewById(R.id.voice_hands));
        tap(call.findViewById(R.id.voice_mute));
        assertEquals(R.mipmap.phone_hands_no, icon(call, R.id.voice_hands));
        assertEquals(R.mipmap.phone_voice_no, icon(call, R.id.voice_mute));
        // After 12 s of looper time the clock reads 00:00:11, and the end message carries that
        // talk time as 11000 ms.
        later(12000);
        assertEquals("00:00:11", text(call, R.id.voice_time));
        tap(call.findViewById(R.id.voice_hangup_one));
        assertTrue(call.isFinishing());
        waitUntil(() -> record("4", "1001") != null);
        assertEquals(Arrays.asList("1/1/129", "CallNotification/1/136", "CallNotification/1/136", "1/6/134/11000"),
                peerGot());
    }

    @Test
    public void peerHangingUpEndsTheCallWithTheCallersRecord() {
        VoiceActivity call = answeredCall();
        later(3000);
        // The peer's end message reuses the invitation the screen opened with, switched to status
        // 6 and userAction 134, the values this user's own hang-up sends.
        ChatSysBean end = new Gson().fromJson(call.getIntent().getStringExtra("value"), ChatSysBean.class);
        end.setStatus("6");
        end.setUserAction(134);
        peerSends("1", end);
        assertTrue(call.isFinishing());
        // The caller writes the record itself: reason 4 (ended) for voice.
        waitUntil(() -> record("4", "1001") != null);
    }

    @Test
    public void callScreensTheSystemDestroysLeaveEventBusAndTheRoom() {
        // For each kind, destroying the screen without finishing must take this user out of the
        // room (the peer sees exactly its id leave) and unregister the screen from EventBus.
        VoiceActivity voice = answeredCall();
        assertEquals(Arrays.asList(me), destroyedBySystem(voice));
        assertFalse(EventBus.getDefault().isRegistered(voice));
        VideoActivity video = answeredCall("2", VideoActivity.class, R.id.video_zoom);
        assertEquals(Arrays.asList(me), destroyedBySystem(video));
        assertFalse(EventBus.getDefault().isRegistered(video));
    }

    @Test
    public void incomingCallRingsIsAnsweredAndEndsWhenThePeerLeaves() {
        // The peer is in the room before its invitation arrives; the IM routing then starts
        // VoiceActivity with number 1.
        ChatSysBean invite = invitation("1");
        peerEnters(invite.getRoom_id());
        peerSends("1", invite);
        Intent intent = started(VoiceActivity.class);
        assertEquals(1, intent.getIntExtra("number", -1));
        VoiceActivity call = open(VoiceActivity.class, intent);
        assertEquals("正在邀请你语音聊天...", text(call, R.id.voice_time));

        // Answering hides zoom, relabels the hang-up button and sends 1/2/130 to the peer.
        tap(call.findViewById(R.id.voice_answer));
        waitUntil(() -> call.findViewById(R.id.voice_zoom).getVisibility() == View.GONE);
        assertEquals("挂断", text(call, R.id.voice_hangup_one));
        assertEquals(Arrays.asList("1/2/130"), peerGot());

        // Once the peer leaves the room, the screen finishes within 3.5 s of looper time.
        peerRoom.exitRoom();
        ShadowLooper.idleMainLooper();
        later(3500);
        assertTrue(call.isFinishing());
    }

    @Test
    public void incomingVideoCallIsRefused() {
        // ring opens the screen from an invitation without the peer entering the room, so only IM
        // messages pass between them.
        VideoActivity call = ring(VideoActivity.class, "2");
        assertEquals("接听", text(call, R.id.video_btn6));
        // Refusing sends 2/5/133; the test waits on the message count because the send completes
        // on the looper.
        tap(call.findViewById(R.id.video_btn4));
        assertTrue(call.isFinishing());
        waitUntil(() -> peerGot().size() == 1);
        assertEquals(Arrays.asList("2/5/133"), peerGot());
    }

    @Test
    public void quickReplySendsTheLineThenRefuses() {
        VoiceActivity call = ring(VoiceActivity.class, "1");
        // While it rings, the hang-up button opens the quick-reply dialog; the second line is sent
        // as text and then the call is refused with 1/5/133, in that order.
        tap(call.findViewById(R.id.voice_hangup_one));
        Dialog replies = ShadowDialog.getLatestDialog();
        tap(replies.findViewById(R.id.replyto_txt2));
        assertFalse(replies.isShowing());
        waitUntil(call::isFinishing);
        waitUntil(() -> peerGot().size() == 2);
        assertEquals(Arrays.asList("text:我在忙，晚点再聊", "1/5/133"), peerGot());
    }

    @Test
    public void giftsPanelSendsAGiftThatIsPlayedAndFloated() {
        // An earlier gift from the peer (3 of gift 2) and one promo in the Store: the screen
        // floats a line for the gift and puts the promo in callAudioFloat.
        Map<String, Object> earlier = new LinkedHashMap<>();
        earlier.put("userid", peer);
        earlier.put("to_userid", me);
        earlier.put("gift_id", "2");
        earlier.put("count", 3);
        store.giftsSent.add(earlier);
        Map<String, Object> promo = new LinkedHashMap<>();
        promo.put("img", "");
        promo.put("url", "");
        store.callPromos.add(promo);
        // The Store lists are cleared in finally so these entries reach no other test, even when
        // an assertion fails.
        try {
            VoiceActivity call = dial("1", VoiceActivity.class).get();
            ViewGroup floats = (ViewGroup) call.findViewById(R.id.call_audio_float_view);
            waitUntil(() -> floats.getChildCount() == 1);
            assertEquals("小红 送给 阿明 爱心 ×3", ((TextView) floats.getChildAt(0)).getText().toString());
            waitUntil(() -> ((ViewGroup) call.findViewById(R.id.callAudioFloat)).getChildCount() == 1);

            tap(call.findViewById(R.id.voice_gift));
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            View panel = popup.getContentView();
            assertEquals("金币:100", ((TextView) panel.findViewById(R.id.tv_money)).getText().toString());
            // The panel is measured and laid out by hand at 1080x900 so the ViewPager holds its
            // first grid page as child 0.
            panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            panel.layout(0, 0, 1080, 900);
            GridView grid = (GridView) ((ViewPager) panel.findViewById(R.id.viewpager)).getChildAt(0);
            // Clicking the first gift opens ChooseGiftCountDialog; its button for one gift sends
            // it, which the Store records and charges one coin (100 to 99).
            grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
            ShadowLooper.idleMainLooper();
            Dialog count = ((DialogFragment) call.getSupportFragmentManager()
                    .findFragmentByTag("ChooseGiftCountDialog")).getDialog();
            button(count.getWindow().getDecorView(), "赠送 x1").performClick();

            waitUntil(() -> store.giftsSent.size() == 2);
            assertEquals(me, store.giftsSent.get(1).get("userid"));
            assertEquals("99", store.users.get(me).str("money"));
            ViewGroup content = (ViewGroup) call.findViewById(android.R.id.content);
            // The gift animation is added as the content view's last child.
            waitUntil(() -> content.getChildAt(content.getChildCount() - 1) instanceof ChatGiftAnimation);
        } finally {
            store.giftsSent.clear();
            store.callPromos.clear();
        }
    }

    @Test
    public void videoBeautyCameraAndTopBarFollow() {
        VideoActivity call = dial("2", VideoActivity.class).get();
        // btn2 shows the beauty panel, whose bar at 7 updates its label; btn3 flips the shared
        // TRTC instance's camera from whichever side it was on.
        tap(call.findViewById(R.id.video_btn2));
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_play1).getVisibility());
        ((SeekBar) call.findViewById(R.id.video_progress1)).setProgress(7);
        assertEquals("7", text(call, R.id.video_progress_txt1));
        boolean front = TRTCCloud.sharedInstance(app).getDeviceManager().isFrontCamera();
        tap(call.findViewById(R.id.video_btn3));
        assertEquals(!front, TRTCCloud.sharedInstance(app).getDeviceManager().isFrontCamera());

        // The follow button toggles through requests: the Store's follows for this user gain the
        // peer, then lose it.
        waitUntil(() -> "小红".equals(text(call, R.id.call_video_top_name)));
        assertEquals("关注", text(call, R.id.call_video_top_follow));
        tap(call.findViewById(R.id.call_video_top_follow));
        waitUntil(() -> "已关注".equals(text(call, R.id.call_video_top_follow)));
        assertTrue(store.follows.get(me).contains(peer));
        tap(call.findViewById(R.id.call_video_top_follow));
        waitUntil(() -> "关注".equals(text(call, R.id.call_video_top_follow)));
        assertFalse(store.follows.get(me).contains(peer));
    }

    /** Places the call through ChatUilt and opens the screen its invitation starts. */
    private <T extends Activity> ActivityController<T> dial(String type, Class<T> screen) {
        // setCall starts the screen by intent; started() finds that intent, and 200 ms of looper
        // time lets the screen's first posted steps run.
        ChatUilt.setCall(app, peer, type, MiChatActivity.MAX_CALL_TIME);
        ActivityController<T> c = Robolectric.buildActivity(screen, started(screen)).setup();
        screens.add(c);
        later(200);
        return c;
    }

    /** A voice call this user placed, answered by the peer (who waits in the room): the screen once in the room. */
    private VoiceActivity answeredCall() {
        return answeredCall("1", VoiceActivity.class, R.id.voice_zoom);
    }

    /** A call of that type this user placed, answered by the peer: the screen once in the room (its zoom hidden). */
    private <T extends Activity> T answeredCall(String type, Class<T> screen, int zoom) {
        T call = dial(type, screen).get();
        // The value extra holds the invitation the screen sent; the peer answers it from inside
        // the room with status 2 and userAction 130, the values the incoming-call answer sends.
        ChatSysBean bean = new Gson().fromJson(call.getIntent().getStringExtra("value"), ChatSysBean.class);
        peerEnters(bean.getRoom_id());
        bean.setStatus("2");
        bean.setUserAction(130);
        peerSends(type, bean);
        waitUntil(() -> call.findViewById(zoom).getVisibility() == View.GONE);
        return call;
    }

    /** Destroys the screen as the system does (rotation: not finishing); who the peer then saw leave the room. */
    private List<String> destroyedBySystem(Activity call) {
        List<String> left = new ArrayList<>();
        // Set before the destroy so the peer's instance reports who leaves the room.
        peerRoom.setListener(new TRTCCloudListener() {
            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                left.add(userId);
            }
        });
        for (ActivityController<?> c : screens) {
            if (c.get() == call) {
                // pause, stop and destroy without finish, as a system destroy does; the controller
                // stays in screens and hangUpAll skips it as destroyed.
                c.pause().stop().destroy();
            }
        }
        ShadowLooper.idleMainLooper();
        peerRoom.exitRoom();
        return left;
    }

    /** Opens the screen as the IM routing does for an incoming invitation. */
    private <T extends Activity> T ring(Class<T> screen, String type) {
        return open(screen, new Intent(app, screen).putExtra("number", 1)
                .putExtra("value", new Gson().toJson(invitation(type))));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        later(200);
        return c.get();
    }

    private ChatSysBean invitation(String type) {
        ChatSysBean bean = new ChatSysBean();
        bean.setStatus("1");
        bean.setSends_id(peer);
        bean.setMeet_id(me);
        bean.setSender(peer);
        bean.setMax_call_time(600);
        bean.setCallType(type);
        bean.setUserAction(129);
        bean.setExt("CallNotification");
        // The room id is computed from the peer's id, so that id must parse as an int; AVRoomID
        // carries the same number as text.
        bean.setRoom_id(Integer.parseInt(peer) + 345678);
        bean.setAVRoomID(String.valueOf(bean.getRoom_id()));
        return bean;
    }

    private Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains the app's started intents until one names the screen, dropping intents for
            // other classes on the way; waitUntil repeats this across looper turns until one is
            // found.
            for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void peerEnters(int room) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = peer;
        params.roomId = room;
        // The peer enters with the video-call scene for both call kinds.
        peerRoom.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    private void peerSends(String ext, ChatSysBean bean) {
        TIMCustomElem elem = new TIMCustomElem();
        // ext carries the call type ("1" with VoiceActivity, "2" with VideoActivity here) and the
        // data the bean's JSON; the looper is idled once so the receiving side runs.
        elem.setExt(ext.getBytes());
        elem.setData(new Gson().toJson(bean).getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.deliver(peer, msg);
        ShadowLooper.idleMainLooper();
    }

    /** What the peer's IM holds from this user, oldest first. */
    private List<String> peerGot() {
        List<String> got = new ArrayList<>();
        TIMManager im = TIMManager.getInstance();
        im.login(peer, "", NONE);
        im.getConversation(TIMConversationType.C2C, me).getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                for (TIMMessage m : msgs) {
                    // Only messages sent by this user are kept, skipping the peer's own messages
                    // in the same conversation.
                    if (me.equals(m.getSender())) {
                        got.add(0, describe(m.getElement(0)));
                    }
                }
            }
        });
        im.login(me, "", NONE);
        ShadowLooper.idleMainLooper();
        return got;
    }

    /**
     * Text becomes "text:" plus the line; any other element is read as custom: its ext, then the
     * bean's status and userAction, and the talk time only when above 0, so ext 1, status 6,
     * action 134, time 11000 gives 1/6/134/11000.
     */
    private static String describe(TIMElem elem) {
        if (elem instanceof TIMTextElem) {
            return "text:" + ((TIMTextElem) elem).getText();
        }
        TIMCustomElem custom = (TIMCustomElem) elem;
        ChatSysBean bean = new Gson().fromJson(new String(custom.getData()), ChatSysBean.class);
        return new String(custom.getExt()) + "/" + bean.getStatus() + "/" + bean.getUserAction()
                + (bean.getTime() > 0 ? "/" + bean.getTime() : "");
    }

    /** This user's call record for the peer with that end reason and call kind, or null. */
    private Map<String, Object> record(String reason, String kind) {
        // All four fields are compared as strings, the form the records hold them in.
        for (Map<String, Object> r : store.callRecords) {
            if (me.equals(r.get("userid")) && peer.equals(r.get("to_userid")) && reason.equals(r.get("reason"))
                    && kind.equals(r.get("call_type"))) {
                return r;
            }
        }
        return null;
    }

    private static int icon(Activity a, int id) {
        // Index 1 of the relative compound drawables is the top one.
        return shadowOf(((TextView) a.findViewById(id)).getCompoundDrawablesRelative()[1]).getCreatedFromResId();
    }

    /**
     * Depth-first search for the first Button with exactly that text; null when there is none.
     */
    private static Button button(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            Button b = button(((ViewGroup) root).getChildAt(i), text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** A tap; the looper then runs what is due (ButterKnife takes the next tap only after that). */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void later(long ms) {
        // Moves the looper's clock forward by ms and runs every task due by then, so timers fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
