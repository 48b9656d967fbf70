package com.dorrovel.meimi.speed;

import android.content.Intent;
import android.view.View;

import com.dorrovel.meimi.utils.SPUtil;
import com.zallero.findmee.R;
import com.zallero.findmee.newcall.NewSpeedVideoActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The man's incoming speed video call: it rings with the caller and the price, is answered once the speed service
 * grants paid time, bills after the free seconds, is refused or hung up; without a balance it ends at once.
 */
public class ManSpeedVideoTest extends SpeedTestBase {

    private Store.User man;
    private Store.User woman;

    /** The man signed in; a woman's speed video call reaches him through the IM routing. */
    private NewSpeedVideoActivity ring(int money) {
        man = user("男", "阿强", money);
        woman = user("女", "小美", 0);
        signIn(man);
        signal(woman, "3", invite(woman, man, 4242));
        return opened(NewSpeedVideoActivity.class);
    }

    @Test
    public void answersOnceAndPaysAfterTheFreeSeconds() {
        new SPUtil("sys_setting").put("speed_free_time", "3");
        NewSpeedVideoActivity call = ring(100);
        await(() -> text(call, R.id.video_name).equals("小美"));
        assertEquals("倒计时结束后男生开始计费20金币/分钟", text(call, R.id.tv_last_content));

        tap(call.findViewById(R.id.iv_answer));
        await(() -> text(call, R.id.tv_last).equals("2"));
        assertEquals(Arrays.asList("3:2"), sent(woman));
        assertEquals(View.GONE, call.findViewById(R.id.iv_answer).getVisibility());

        // The free seconds over, the first paid minute is charged and earned by her.
        await(() -> man.str("money").equals("80"));
        assertEquals("20", woman.str("income"));
        tap(call.findViewById(R.id.video_btn6));
        assertEquals(Arrays.asList("3:2", "3:6"), sent(woman));
        assertTrue(call.isFinishing());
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
