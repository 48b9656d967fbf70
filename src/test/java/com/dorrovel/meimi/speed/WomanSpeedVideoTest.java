/*
 * Exercises the woman's speed video screen, GirlNewSpeedVideoActivity, against the backend store.
 * She can reach it three ways: from the speed test dialog with a typed user id, from the fate-call
 * dialog, or through ChatUilt.setCall with a user id for a direct call or an empty id for
 * matching. Each test waits for the man's received signals, answers or ends the call with signal
 * and statusOf, and then checks the screen, the call records, EventBus registration or the start
 * of the verification page. One test shows that an ended direct call leaves nothing behind to send
 * later, and another that the system destroying the screen unregisters it from EventBus.
 */
package com.dorrovel.meimi.speed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.zallero.findmee.R;
import com.zallero.findmee.common.activity.FastPayWebActivity2;
import com.zallero.findmee.home.ui.activity.HomeActivity2;
import com.zallero.findmee.newcall.ChatUilt;
import com.zallero.findmee.newcall.GirlNewSpeedVideoActivity;
import com.zallero.findmee.newcall.dialog.SpeedTestDialog;
import com.zallero.findmee.newcall.dialog.SystemFateCallDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The woman's speed video: the speed test dialog and the fate-call dialog call a man directly; matching takes the
 * pool's men one after another.
 */
public class WomanSpeedVideoTest extends SpeedTestBase {

    /**
     * Creates the woman with 0 money, sets her verify flag to "1" or "0", and signs in as her; all
     * tests but the verification one pass true.
     */
    private Store.User woman(boolean verified) {
        Store.User w = user("女", "小美", 0);
        w.put("verify", verified ? "1" : "0");
        signIn(w);
        return w;
    }

    @Test
    public void speedTestDialogCallsTheTypedMan() {
        woman(true);
        Store.User man = user("男", "阿强", 100);
        HomeActivity2 home = open(HomeActivity2.class, new Intent());
        step();
        tap(home.findViewById(R.id.speed_test));
        // The dialog is a fragment found by the tag "SpeedTestDialog"; its view holds the user id
        // field, the option buttons and the start button.
        View dialog = ((SpeedTestDialog) home.getSupportFragmentManager().findFragmentByTag("SpeedTestDialog")).getView();
        ((EditText) dialog.findViewById(R.id.userid)).setText(man.str("userid"));
        tap(dialog.findViewById(R.id.radio3));
        tap(dialog.findViewById(R.id.start));
        GirlNewSpeedVideoActivity call = opened(GirlNewSpeedVideoActivity.class);
        await(() -> sent(man).equals(Arrays.asList("3:1")));
        // While the man has not answered, the hang-up button of the waiting view is shown.
        assertEquals(View.VISIBLE, call.findViewById(R.id.fate_call_hangup).getVisibility());

        // He answers: the call runs; he hangs up: the screen closes and the call record is written.
        signal(man, "3", statusOf(last(man), "2"));
        // The matching panel cl_speed is hidden once the call is running.
        await(() -> call.findViewById(R.id.cl_speed).getVisibility() == View.GONE);
        signal(man, "3", statusOf(last(man), "6"));
        await(call::isFinishing);
        // The call record is written asynchronously, so the test polls for one whose reason is "4"
        // rather than checking at once.
        await(() -> store.callRecords.stream().anyMatch(r -> "4".equals(r.get("reason"))));
    }

    /** A direct call that has ended leaves no call timeout behind: no late end signal reaches the man. */
    @Test
    public void anEndedDirectCallSendsNoLateEnd() throws Exception {
        woman(true);
        Store.User man = user("男", "阿强", 100);
        // A non-empty user id makes this a direct call to that man instead of matching from the
        // pool.
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), man.str("userid"), "3", MiChatActivity.MAX_CALL_TIME);
        GirlNewSpeedVideoActivity call = opened(GirlNewSpeedVideoActivity.class);
        await(() -> sent(man).equals(Arrays.asList("3:1")));
        signal(man, "3", statusOf(last(man), "2"));
        await(() -> call.findViewById(R.id.cl_speed).getVisibility() == View.GONE);
        // the call's 45 s timeout has all but run out when he hangs up
        Field timeout = GirlNewSpeedVideoActivity.class.getDeclaredField("callTimeout");
        timeout.setAccessible(true);
        timeout.setInt(call, 4);
        signal(man, "3", statusOf(last(man), "6"));
        await(call::isFinishing);
        // This snapshot, taken once the screen is finishing, is what the list must still equal
        // after the wait.
        List<String> ended = sent(man);
        // Five seconds of real time, stepping the looper every 50 ms, gives any leftover timer the
        // chance to send another signal.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            step();
        }
        assertEquals(ended, sent(man));
    }

    /** A direct call that the system destroys, unfinished, leaves EventBus and its room. */
    @Test
    public void aDirectCallTheSystemDestroysIsTornDown() {
        woman(true);
        Store.User man = user("男", "阿强", 100);
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), man.str("userid"), "3", MiChatActivity.MAX_CALL_TIME);
        // The screen is built from the intent that setCall started, so the test holds its
        // ActivityController and can drive the lifecycle itself without calling finish.
        ActivityController<GirlNewSpeedVideoActivity> screen = Robolectric.buildActivity(GirlNewSpeedVideoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        GirlNewSpeedVideoActivity call = screen.get();
        await(() -> sent(man).equals(Arrays.asList("3:1")));
        signal(man, "3", statusOf(last(man), "2"));
        await(() -> call.findViewById(R.id.cl_speed).getVisibility() == View.GONE);
        // Pausing, stopping and destroying without finishing stands for the system removing the
        // screen; the check is that it left EventBus.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(call));
    }

    @Test
    public void fateCallDialogCallsItsMan() {
        woman(true);
        Store.User man = user("男", "缘分", 100);
        // The fate dialog calls a fixed user id, so the man's id is replaced with 11539119 and he
        // is registered again in store.users under that key.
        man.put("userid", "11539119");
        store.users.put("11539119", man);
        HomeActivity2 home = open(HomeActivity2.class, new Intent());
        new SystemFateCallDialog().showDialog(home.getSupportFragmentManager(), "fate");
        // The step lets the dialog fragment attach, so its view and send button exist before the
        // tap.
        step();
        tap(((SystemFateCallDialog) home.getSupportFragmentManager().findFragmentByTag("fate")).getView().findViewById(R.id.send_iv));
        opened(GirlNewSpeedVideoActivity.class);
        await(() -> sent(man).equals(Arrays.asList("3:1")));
    }

    @Test
    public void unverifiedWomanIsSentToVerification() {
        woman(false);
        Store.User man = user("男", "阿强", 100);
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), man.str("userid"), "3", MiChatActivity.MAX_CALL_TIME);
        GirlNewSpeedVideoActivity call = opened(GirlNewSpeedVideoActivity.class);
        // peekNextStartedActivity reads the next intent without taking it, so the assertion below
        // can still take it with getNextStartedActivity.
        await(() -> {
            Intent next = shadowOf(call).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(FastPayWebActivity2.class.getName());
        });
        // The verification page is a web screen whose URI extra ends with the real_auth.php path.
        assertTrue(shadowOf(call).getNextStartedActivity().getStringExtra("URI").endsWith("/michat/web/real_auth.php"));
        // Sending the unverified woman to verification happens before any invite, so the man
        // receives nothing.
        assertTrue(sent(man).isEmpty());
    }

    @Test
    public void matchingGoesOnToTheNextMan() {
        woman(true);
        Store.User first = user("男", "阿强", 100);
        Store.User second = user("男", "阿伟", 100);
        // An empty user id starts matching, with two men registered in the pool.
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), "", "3", MiChatActivity.MAX_CALL_TIME);
        GirlNewSpeedVideoActivity call = opened(GirlNewSpeedVideoActivity.class);
        await(() -> sent(first).equals(Arrays.asList("3:1")));
        // The first man created is the first one invited, and his name is shown.
        assertEquals("阿强", text(call, R.id.tv_name));

        // The first refuses: the next man of the pool is invited.
        signal(first, "3", statusOf(last(first), "5"));
        await(() -> sent(second).equals(Arrays.asList("3:1")));
        signal(second, "3", statusOf(last(second), "2"));
        await(() -> call.findViewById(R.id.cl_speed).getVisibility() == View.GONE);

        // He hangs up: back to matching, which comes round to the first man again.
        signal(second, "3", statusOf(last(second), "6"));
        await(() -> call.findViewById(R.id.cl_speed).getVisibility() == View.VISIBLE);
        await(() -> sent(first).equals(Arrays.asList("3:1", "3:1")));
        // The back button ends matching and closes the screen.
        tap(call.findViewById(R.id.iv_back));
        assertTrue(call.isFinishing());
    }
}
