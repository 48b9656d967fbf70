package com.dorrovel.meimi.speed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorrovel.meimi.AppTestBase;
import com.dorrovel.meimi.login.entity.UserSession;
import com.google.gson.Gson;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.zallero.findmee.app.InitEvent;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.newcall.ChatSysBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the speed-call tests: men and women in the backend's Store, a signed-in user with the IM
 * routing set up (the app's deferred set-up), messages from a peer through the IM stand-in, and the
 * call signals the app sent to a peer. The call screens animate without end, so the main looper is only
 * ever run a step (100 ms of its clock) at a time.
 */
public abstract class SpeedTestBase extends AppTestBase {

    private static final AtomicInteger PHONE = new AtomicInteger(17700000);
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void clearSpeedState() {
        // The IM stand-in and the app's IM state outlive a test's application: fresh ones, as for a new process.
        TIMManager.reset();
        MiChatApplication.isLoginOk = false;
        MiChatApplication.isLoginngIM = false;
        store.speedCursor.clear();
        store.speedCalls.clear();
        store.speedRejects.clear();
        store.callRecords.clear();
        store.giftsSent.clear();
        store.users.clear();
        store.speedFreeTime = 3;
        // Frames only as the looper's clock moves: the screens' endless pulses would otherwise never let it rest.
        ShadowChoreographer.setPaused(true);
        try {
            // A ButterKnife click re-enables clicks through the looper; one left pending by the last test is done here.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** Runs the main looper's next 100 ms. */
    protected static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper step by step until the condition holds, for at most twenty seconds. */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                step();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a screen as the intent the app started asks, and closes it after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent.getComponent() != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The screen the app started last. */
    protected <T extends Activity> T opened(Class<T> type) {
        return open(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Finishes the test's screens, so the call flags they set (busy, in a call) are cleared as the app clears them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.get().finish();
                screen.pause().stop().destroy();
            }
        }
    }

    protected static void tap(View view) {
        view.performClick();
        step();
    }

    protected Store.User user(String sex, String nickname, int money) {
        int phone = PHONE.incrementAndGet();
        Store.User u = store.addUser("177" + phone, "pw" + phone);
        u.put("sex", sex);
        u.put("nickname", nickname);
        u.put("money", String.valueOf(money));
        return u;
    }

    /** Signs the app in as u and runs its deferred set-up (IM sign-in and routing). */
    protected static void signIn(Store.User u) {
        AppTestBase.signIn(u);
        UserSession.initSession();
        login(u.str("userid"));
        EventBus.getDefault().post(new InitEvent("event_init"));
        // Past the first seconds of a first start, in which the IM's replayed call signals are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** A call signal from peer to the signed-in user, as the peer's call screen sends it. */
    protected static void signal(Store.User peer, String ext, ChatSysBean bean) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setExt(ext.getBytes());
        elem.setData(new Gson().toJson(bean).getBytes());
        elem.setDesc(ext);
        msg.addElement(elem);
        TIMManager.deliver(peer.str("userid"), msg);
        step();
    }

    /** A new call from caller to callee, status "1". */
    protected static ChatSysBean invite(Store.User caller, Store.User callee, int room) {
        ChatSysBean bean = new ChatSysBean();
        bean.setStatus("1");
        bean.setUserAction(129);
        bean.setSends_id(caller.str("userid"));
        bean.setMeet_id(callee.str("userid"));
        bean.setSender(caller.str("userid"));
        bean.setRoom_id(room);
        bean.setExt("CallNotification");
        return bean;
    }

    /** The same call at another step (the peer's answer echoes the call it got). */
    protected static ChatSysBean statusOf(ChatSysBean call, String status) {
        ChatSysBean bean = new Gson().fromJson(new Gson().toJson(call), ChatSysBean.class);
        bean.setStatus(status);
        return bean;
    }

    /** The call signals the signed-in user sent to peer, oldest first: "ext:status" (heartbeats left out). */
    protected static List<String> sent(Store.User peer) {
        List<String> out = new ArrayList<>();
        for (TIMCustomElem elem : signals(peer)) {
            out.add(new String(elem.getExt()) + ":" + bean(elem).getStatus());
        }
        return out;
    }

    /** The last call signal sent to peer. */
    protected static ChatSysBean last(Store.User peer) {
        List<TIMCustomElem> all = signals(peer);
        return bean(all.get(all.size() - 1));
    }

    private static ChatSysBean bean(TIMCustomElem elem) {
        return new Gson().fromJson(new String(elem.getData()), ChatSysBean.class);
    }

    private static List<TIMCustomElem> signals(Store.User peer) {
        List<TIMCustomElem> out = new ArrayList<>();
        for (TIMMessage m : mine(peer)) {
            TIMElem elem = m.getElement(0);
            if (elem instanceof TIMCustomElem && bean((TIMCustomElem) elem).getUserAction() != 136) {
                out.add((TIMCustomElem) elem);
            }
        }
        return out;
    }

    /** The texts the signed-in user sent to peer, oldest first. */
    protected static List<String> texts(Store.User peer) {
        List<String> out = new ArrayList<>();
        for (TIMMessage m : mine(peer)) {
            if (m.getElement(0) instanceof TIMTextElem) {
                out.add(((TIMTextElem) m.getElement(0)).getText());
            }
        }
        return out;
    }

    /**
     * What peer received from the signed-in user, oldest first: peer's copies, read signed in as peer for a moment
     * (the sender's own copies of call signals are removed once sent).
     */
    private static List<TIMMessage> mine(Store.User peer) {
        String me = UserSession.getUserid();
        login(peer.str("userid"));
        List<TIMMessage> all = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, me)
                .getMessage(1000, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> list) {
                        all.addAll(list);
                    }
                });
        login(me);
        step();
        Collections.reverse(all);
        all.removeIf(m -> !me.equals(m.getSender()));
        return all;
    }

    private static void login(String userid) {
        TIMManager.getInstance().login(userid, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
