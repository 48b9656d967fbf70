/*
 * Drives the home screen's trends, chat and hall tabs against the backend's in-memory Store. Each
 * test seeds follows, posts, visits, IM messages or match flags into the Store, signs in, opens
 * HomeActivity2 with home() and finds the tab's fragment with page(). It then reads that
 * fragment's adapter data or views. Loads finish asynchronously, so every check on fetched data
 * polls with waitUntil rather than asserting right away.
 */
package com.dorrovel.meimi.home2;

import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.personal.model.TrendsModel;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.zallero.findmee.R;
import com.zallero.findmee.home.ui.activity.HomeActivity2;
import com.zallero.findmee.home.ui.fragment.HallMatchFragment;
import com.zallero.findmee.home.ui.fragment.TrendsListFollowFragment;
import com.zallero.findmee.message_center.v1.SessionListFragment;
import com.zallero.findmee.message_center.v1.left.ConversationFragment;
import com.zallero.findmee.message_center.v1.right.ZifuFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;

/**
 * The trends, chat and hall tabs of HomeActivity2, against the backend's Store and the IM stand-in.
 */
public class Home2TabsTest extends Home2TestBase {

    /**
     * Adds b's id to a's follow set, creating a synchronized, insertion-ordered set on a's first
     * follow; following the same user twice leaves one entry.
     */
    private void follow(Store.User a, Store.User b) {
        store.follows.computeIfAbsent(a.str("userid"), k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(b.str("userid"));
    }

    private void post(Store.User u, String content) {
        Map<String, Object> post = new LinkedHashMap<>();
        // The id is the list size plus one, so on an empty list the eleven posts below get ids "1"
        // to "11".
        post.put("id", String.valueOf(store.posts.size() + 1));
        post.put("userid", u.str("userid"));
        post.put("content", content);
        post.put("source_list", Arrays.asList("https://api.app.example/files/p.png"));
        store.posts.add(post);
    }

    /**
     * Re-reads the live adapter list on each call, so it can sit inside waitUntil and see items as
     * they arrive.
     */
    private static int count(List<TrendsModel> feed, int type) {
        int n = 0;
        for (TrendsModel m : feed) {
            n += m.getItemType() == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theFollowFeedPagesThenEndsWithVisitorsAndUsersToFollow() {
        Store.User me = user("男", "阿明");
        Store.User star = user("女", "博主");
        Store.User visitor = user("女", "访客");
        follow(me, star);
        // Eleven posts are one more than the first page: the waits below expect 10 content items,
        // then 11 after onLoadMore.
        for (int i = 0; i < 11; i++) {
            post(star, "动态" + i);
        }
        Map<String, Object> visit = new LinkedHashMap<>();
        visit.put("userid", visitor.str("userid"));
        // The visit list is keyed by my userid and holds one visit by visitor; the ArrayList
        // wrapper makes it mutable.
        store.visits.put(me.str("userid"), new java.util.ArrayList<>(Collections.singletonList(visit)));
        signIn(me);
        TrendsListFollowFragment trends = page(home(), TrendsListFollowFragment.class);
        // This is the adapter's own data list, not a copy taken now, so later counts see refreshes
        // and appended pages.
        List<TrendsModel> feed = Home2TestBase.<TrendsModel>items(trends, R.id.fragment_trends_recycler).getData();
        waitUntil(() -> count(feed, TrendsListFollowFragment.TYPE_CONTENT) == 10);
        // Newest first: "动态10" is the last post made (i = 10), yet it sits at index 0.
        assertEquals("动态10", feed.get(0).content);
        assertEquals(1, count(feed, TrendsListFollowFragment.TYPE_PERSON));
        trends.onLoadMore();
        waitUntil(() -> count(feed, TrendsListFollowFragment.TYPE_CONTENT) == 11);

        // Leaves the star with just the "动态10" post, so the refreshed feed has a single content
        // item.
        store.posts.removeIf(p -> star.str("userid").equals(p.get("userid")) && !"动态10".equals(p.get("content")));
        trends.onRefresh();
        // An item of type 19 appearing is the signal that the refreshed feed has been rebuilt.
        waitUntil(() -> count(feed, 19) > 0);
        assertEquals(1, count(feed, TrendsListFollowFragment.TYPE_CONTENT));
        assertEquals(1, count(feed, 18));
        for (TrendsModel m : feed) {
            if (m.getItemType() == 18) {
                // The type-18 item carries userVisitBean, whose first entry is the visitor seeded
                // above.
                assertEquals("访客", m.userVisitBean.getData().get(0).nickname);
            }
        }
    }

    @Test
    public void theChatTabListsConversationsAndFriends() {
        Store.User me = user("女", "小美");
        Store.User peer = user("男", "来信人");
        Store.User friend = user("男", "老朋友");
        follow(me, friend);
        follow(friend, me);
        signIn(me);
        // Logs the IM manager in as me with empty callbacks, so the peer's message below has a
        // signed-in receiver.
        TIMManager.getInstance().login(me.str("userid"), "", new com.tencent.TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("你好呀");
        hello.addElement(text);
        TIMManager.deliver(peer.str("userid"), hello);
        // Runs the pending main-looper work so the delivered message is handled before the home
        // screen opens.
        idle();

        HomeActivity2 home = home();
        click(home, R.id.btv_chat);
        ConversationFragment sessions = page(home, ConversationFragment.class);
        // The view is looked up once, so the wait polls its text; the null check covers a list row
        // that has not been laid out yet.
        TextView name = sessions.getView().findViewById(R.id.conversation_name);
        waitUntil(() -> name != null && "来信人".equals(name.getText().toString()));
        assertEquals("你好呀", ((TextView) sessions.getView().findViewById(R.id.conversation_text)).getText().toString());

        SessionListFragment tabs = page(home, SessionListFragment.class);
        // The second radio button switches the session tabs to the friends page, ZifuFragment.
        tabs.getView().findViewById(R.id.tab_radio_button2).performClick();
        idle();
        ZifuFragment friends = page(home, ZifuFragment.class);
        List<UserlistInfo> list = Home2TestBase.<UserlistInfo>items(friends, R.id.conversation_list).getData();
        waitUntil(() -> list.size() == 1);
        assertEquals("老朋友", list.get(0).nickname);
    }

    @Test
    public void aManBrowsesMatchCardsAndAWomanGoesOnAndOffTheQueue() {
        Store.User her = user("女", "速配女生");
        signIn(her);
        HomeActivity2 home = home();
        HallMatchFragment hall = page(home, HallMatchFragment.class);
        // The first tap puts her on the match queue, which the Store shows as matching and
        // match_video both "1"; the second tap sets matching back to "0".
        hall.getView().findViewById(R.id.rb_match).performClick();
        waitUntil(() -> "1".equals(her.str("matching")));
        assertEquals("1", her.str("match_video"));
        hall.getView().findViewById(R.id.rb_match).performClick();
        waitUntil(() -> "0".equals(her.str("matching")));

        // Clears every user's matching flag so the man's first card load finds nobody and shows
        // the empty view.
        for (Store.User u : store.users.values()) {
            u.put("matching", "0");
        }
        signIn(user("男", "速配男生"));
        HallMatchFragment cards = page(home(), HallMatchFragment.class);
        View empty = cards.getView().findViewById(R.id.ll_empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // She rejoins the queue before the empty icon is tapped, so the reload returns one card
        // and the empty view is hidden again.
        her.put("matching", "1");
        cards.getView().findViewById(R.id.iv_empty).performClick();
        android.support.v7.widget.RecyclerView panel = cards.getView().findViewById(R.id.rv_cardpanel);
        waitUntil(() -> panel.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
