/*
 * Drives the speed voice call screens through Robolectric against the backend store, using helpers
 * from SpeedTestBase. In one test a verified woman starts a call with an empty user id, and the
 * pool's only man is expected to receive the invite. The test then checks what her running call
 * shows, the speaker and mute buttons, a one-tap gift, a quick reply and the change button that
 * ends the match. In the other test a man is signed in, the woman's invite arrives, and the test
 * checks the free-time notice and the signals she receives when he answers and hangs up.
 */
package com.dorrovel.meimi.speed;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.PopupWindow;

import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.zallero.findmee.R;
import com.zallero.findmee.call.ui.widget.CallAudioBottomView;
import com.zallero.findmee.newcall.ChatUilt;
import com.zallero.findmee.newcall.NewSpeedVoiceActivity;
import com.zallero.findmee.speed_call.GirlSpeedAudioActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Speed voice calls: the woman's matching screen calls the pool's man and runs the call with its panels; the man's
 * screen answers on the speed terms.
 */
public class SpeedVoiceTest extends SpeedTestBase {

    @Test
    public void womanMatchesCallsAndUsesThePanels() {
        Store.User woman = user("女", "小美", 50);
        woman.put("verify", "1");
        signIn(woman);
        Store.User man = user("男", "阿强", 100);
        // An empty target id leaves the choice of man to matching; with one man registered, he is
        // the one expected to receive the invite.
        ChatUilt.setCall(RuntimeEnvironment.getApplication(), "", "4", MiChatActivity.MAX_CALL_TIME);
        GirlSpeedAudioActivity call = opened(GirlSpeedAudioActivity.class);
        // The list must equal exactly one entry, so an extra or repeated signal would also keep
        // the wait from passing.
        await(() -> sent(man).equals(Collections.singletonList("4:1")));
        assertEquals("阿强", text(call, R.id.tv_name));
        // The people line reads 1 here, with a single man in the pool.
        assertEquals("有1人正在这里进行缘分电话", text(call, R.id.tv_people));

        // His voice screen answers: the call runs, with its clock and the free seconds' price.
        signal(man, "1", statusOf(last(man), "2"));
        await(() -> text(call, R.id.tv_time).equals("通话中：00:01"));
        assertEquals(View.VISIBLE, call.findViewById(R.id.cl_bottom).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.callAudioBottomView).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.callAudioCenterView).getVisibility());
        // This test leaves store.speedFreeTime as it is; only the price text is checked.
        assertEquals("倒计时结束后开始收益10金币/分钟", text(call, R.id.tv_free_text));

        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The speaker state is read before the tap, so the check holds whichever way the
        // AudioManager starts: the tap only has to flip it.
        boolean speaker = audio.isSpeakerphoneOn();
        tap(call.findViewById(R.id.tv_out));
        assertNotEquals(speaker, audio.isSpeakerphoneOn());
        tap(call.findViewById(R.id.tv_mute));
        assertTrue(audio.isMicrophoneMute());

        // One tap sends the cheapest gift to him.
        tap(call.findViewById(R.id.iv_fol));
        // The gift is sent in the background, so the test polls the store's sent gifts before
        // reading the first one.
        await(() -> !store.giftsSent.isEmpty());
        assertEquals(man.str("userid"), store.giftsSent.get(0).get("to_userid"));
        // Worked number: she starts with 50 coins and is expected to have 49 left, so the cheapest
        // gift costs 1.
        assertEquals("49", woman.str("money"));

        // A quick reply goes to him, the man of this match.
        tap(((CallAudioBottomView) call.findViewById(R.id.callAudioBottomView)).callAcceptView.iv_quickreply);
        // The quick replies open in a PopupWindow, which is fetched from the application shadow as
        // the latest one shown.
        PopupWindow replies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(replies.getContentView().findViewById(R.id.rb_quick1));
        await(() -> texts(man).equals(Collections.singletonList("现在不方便接电话")));

        tap(call.findViewById(R.id.tv_change));
        // The order of the list shows that the invite came first and the change button's signal
        // second.
        assertEquals(Arrays.asList("4:1", "4:6"), sent(man));
        assertTrue(call.isFinishing());
    }

    @Test
    public void manAnswersOnTheSpeedTerms() {
        // A free time of 2 keeps the free period short, so the free label can be seen to disappear
        // within the test.
        store.speedFreeTime = 2;
        Store.User man = user("男", "阿强", 100);
        Store.User woman = user("女", "小美", 0);
        signIn(man);
        // The invite carries the call id 5151 and reaches the signed-in man through the signal
        // helper.
        signal(woman, "4", invite(woman, man, 5151));
        NewSpeedVoiceActivity call = opened(NewSpeedVoiceActivity.class);
        await(() -> text(call, R.id.tv_last_content).equals("倒计时结束后男生开始计费，10金币/分钟"));
        // The step lets pending main-looper work run before the answer button is tapped.
        step();
        tap(call.findViewById(R.id.voice_answer));
        await(() -> call.findViewById(R.id.tv_free).getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("1:2"), sent(woman));
        // The free label is shown after he answers and hidden once the short free time has run
        // out.
        await(() -> call.findViewById(R.id.tv_free).getVisibility() == View.GONE);
        tap(call.findViewById(R.id.voice_hangup_one));
        assertEquals(Arrays.asList("1:2", "1:6"), sent(woman));
    }
}
