package com.dorrovel.meimi.speed;

import android.content.Intent;
import android.view.View;

import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.R;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.newcall.NewSpeedVideoActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import backend.Backend;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The man's incoming speed video call: it rings with the caller and the price, is answered once the speed service
 * grants paid time, counts the free seconds the sign-in fetched, is billed by its talk time when it ends, is refused
 * or hung up; without a balance it ends at once.
 */
public class ManSpeedVideoTest extends SpeedTestBase {

    private Store.User man;
    private Store.User woman;

    /** The man signed in on a new install; a woman's speed video call reaches him through the IM routing. */
    private NewSpeedVideoActivity ring(int money) {
        man = user("男", "阿强", money);
        woman = user("女", "小美", 0);
        signIn(man);
        // The sign-in has fetched the speed terms by the time a call comes, seconds later.
        await(() -> UserLoginHelper.getSpeedFreeTime().equals(String.valueOf(store.speedFreeTime)));
        return call(4242);
    }

    private NewSpeedVideoActivity call(int room) {
        signal(woman, "3", invite(woman, man, room));
        return opened(NewSpeedVideoActivity.class);
    }

    /** He answers, the call runs (its last button hangs up), and he hangs up. */
    private void talk(NewSpeedVideoActivity call) {
        tap(call.findViewById(R.id.iv_answer));
        await(() -> text(call, R.id.video_btn6).equals("挂断"));
        assertTrue(store.speedCalls.containsKey(man.str("userid")));
        tap(call.findViewById(R.id.video_btn6));
        assertEquals("3:6", sent(woman).get(sent(woman).size() - 1));
    }

    /** Her call screen's record of the call's end, with the talk time it kept. */
    private void ended(String duration) throws IOException {
        Request request = new Request.Builder().url(Backend.HOST + HttpApi.Call.CALL_RECORD)
                .header("X-API-USERID", woman.str("userid")).header("X-API-PASSWORD", woman.str("password"))
                .post(new FormBody.Builder().add("to_userid", man.str("userid")).add("reason", "4")
                        .add("call_type", "1000").add("duration", duration).build())
                .build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            r.body().string();
        }
    }

    /** The answered call's buttons, hang-up among them, show once it enters the room, before any touch. */
    @Test
    public void theAnsweredCallShowsItsButtons() {
        NewSpeedVideoActivity call = ring(100);
        tap(call.findViewById(R.id.iv_answer));
        await(() -> text(call, R.id.video_btn6).equals("挂断"));
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_btn6).getVisibility());
    }

    @Test
    public void firstCallIsAnsweredOnceWithTheFreeSeconds() {
        NewSpeedVideoActivity call = ring(100);
        await(() -> text(call, R.id.video_name).equals("小美"));
        await(() -> text(call, R.id.tv_last_content).equals("倒计时结束后男生开始计费20金币/分钟"));
        // Ringing: one refusal, and the running call's buttons not yet shown.
        assertEquals(View.GONE, call.findViewById(R.id.iv_reject2).getVisibility());
        assertEquals(View.INVISIBLE, call.findViewById(R.id.video_btn6).getVisibility());

        tap(call.findViewById(R.id.iv_answer));
        await(() -> text(call, R.id.tv_last).equals("2"));
        assertEquals(Arrays.asList("3:2"), sent(woman));
        assertEquals(View.GONE, call.findViewById(R.id.iv_answer).getVisibility());

        // The free seconds over, the call goes on until he hangs up.
        await(() -> call.findViewById(R.id.tv_last).getVisibility() == View.GONE);
        tap(call.findViewById(R.id.video_btn6));
        assertEquals(Arrays.asList("3:2", "3:6"), sent(woman));
        assertTrue(call.isFinishing());
    }

    @Test
    public void callIsBilledByItsTalkTimeWithinHisBalance() throws IOException {
        NewSpeedVideoActivity call = ring(100);
        talk(call);

        // Her screen ends the call with its talk time: 2:02, 3 s of it free, is two started minutes at 20 coins.
        ended("02:02");
        assertEquals("60", man.str("money"));
        assertEquals("40", woman.str("income"));
        assertFalse(store.speedCalls.containsKey(man.str("userid")));

        // Five minutes more cost what is left of his balance.
        NewSpeedVideoActivity next = call(4243);
        talk(next);
        ended("05:00");
        assertEquals("0", man.str("money"));
        assertEquals("100", woman.str("income"));
    }

    @Test
    public void refusalIsSentAndReported() {
        NewSpeedVideoActivity call = ring(100);
        tap(call.findViewById(R.id.iv_reject));
        await(() -> !store.speedRejects.isEmpty());
        Map<String, Object> reject = store.speedRejects.get(0);
        assertEquals("2", reject.get("reason"));
        assertEquals("in_home", reject.get("scene"));
        assertEquals(woman.str("userid"), reject.get("woman"));
        assertEquals(Collections.singletonList("3:5"), sent(woman));
        assertTrue(call.isFinishing());
    }

    @Test
    public void withoutBalanceTheCallEndsAndTopUpOpens() {
        NewSpeedVideoActivity call = ring(0);
        await(call::isFinishing);
        assertEquals(Collections.singletonList("3:6"), sent(woman));
        Intent pay = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertTrue(pay.getDataString().endsWith("/michat/web/quick_pay.php"));
    }
}
