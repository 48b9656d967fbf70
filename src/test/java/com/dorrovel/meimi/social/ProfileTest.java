/*
 * Robolectric tests for another user's profile screen and for the quick user card, run against the
 * test backend's Store. The first test seeds a woman with an area, a signature and twelve posts,
 * then signs in as a man. It opens her profile through the app's own navigation call and checks
 * the header, the paging of her posts, a follow and unfollow round trip, the report menu, and the
 * chat intent. The second test shows the card on a host activity and checks that its chat button
 * starts the chat and closes the card.
 */
package com.dorrovel.meimi.social;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.dorrovel.meimi.dialog.ReportDialog;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.quatetia.DebugUserInfoActivity;
import com.quatetia.DebugUserInfoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another user's profile (DebugUserInfoActivity) as every "open this user" opens it, and the quick user
 * card (DebugUserInfoDialog).
 */
public class ProfileTest extends SocialTestBase {

    @Test
    public void anotherUsersProfileShowsHerTrendsAndFollowsReportsAndChats() {
        Store.User me = person("男", "阿明");
        Store.User her = person("女", "小美");
        her.put("area", "广东 深圳");
        her.put("memotext", "喜欢旅行");
        // Twelve posts: the first page shows ten, and the next load brings the remaining two, as
        // checked by the waits for 10 and then 12.
        for (int i = 1; i <= 12; i++) {
            post(her, "动态" + i);
        }
        signIn(me);
        OtherUserInfoReqParam info = new OtherUserInfoReqParam();
        info.userid = her.str("userid");
        // This activity serves only as a launcher; the intent from navToOtherUserInfoActivity
        // lands in its started-activity queue. The wait below only peeks at that intent, so next()
        // can still take it.
        DebugUserInfoActivity from = Robolectric.buildActivity(DebugUserInfoActivity.class).setup().get();
        HomeIntentManager.navToOtherUserInfoActivity(from, her.str("userid"));
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        DebugUserInfoActivity profile = next(from, DebugUserInfoActivity.class);

        assertEquals("小美", text(profile, R.id.user_nick_tv));
        // The info line arrives after loading, so the test waits for it. The expected prefix uses
        // 深圳, the second word of the area set above.
        waitUntil(() -> text(profile, R.id.user_info_tv).startsWith("来自深圳的女生"));
        assertEquals("喜欢旅行", text(profile, R.id.user_sign_tv));
        RecyclerView trends = profile.findViewById(R.id.recycler_view);
        waitUntil(() -> trends.getAdapter().getItemCount() == 10);
        // Scrolling to index 9, the last of the first ten, triggers the load of the next page.
        trends.scrollToPosition(9);
        waitUntil(() -> trends.getAdapter().getItemCount() == 12);

        click(profile, R.id.follow_tv);
        // The follow is checked in the Store through follows() rather than on screen.
        waitUntil(() -> follows(me, her));
        assertEquals("已关注", text(profile, R.id.follow_tv));
        click(profile, R.id.only_follow_iv);
        waitUntil(() -> !follows(me, her));

        click(profile, R.id.debug_right_iv);
        // The menu opened by debug_right_iv is a dialog, and withText searches its decor view for
        // the 举报 entry. If no view shows that text, withText returns null and performClick throws.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报").performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);

        click(profile, R.id.to_chat_iv);
        // getNextStartedActivity takes the chat intent out of the queue.
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(MiChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(her.str("userid"), ((OtherUserInfoReqParam) chat.getSerializableExtra("personal_info")).userid);
    }

    @Test
    public void theUserCardOpensTheChat() {
        DebugUserInfoActivity host = Robolectric.buildActivity(DebugUserInfoActivity.class,
                new Intent().putExtra("userId", "10001")).setup().get();
        DebugUserInfoDialog card = DebugUserInfoDialog.getInstance("10001", "小美", "你好", "", "");
        card.show(host.getSupportFragmentManager(), "card");
        idle();
        assertEquals("你好", ((android.widget.TextView) card.getView().findViewById(R.id.user_text)).getText().toString());
        card.getView().findViewById(R.id.to_chat).performClick();
        idle();
        assertEquals(MiChatActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Dialog dialog = card.getDialog();
        // After dismissal the fragment may hold no dialog at all, so either null or not showing
        // passes.
        assertFalse(dialog != null && dialog.isShowing());
    }
}
