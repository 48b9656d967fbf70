/*
 * Checks the message tab, whose ViewPager has two pages: dialogues and moments. The dialogues page
 * lists the assistant notice above the local chat rows; tapping a row opens ServiceActivity or
 * CharActivity, and sending there re-dates the row. The moments page lists posts newest first,
 * with likes and picture previews. The friends screen shows the empty notice until the signed-in
 * user follows someone, then lists that user and opens a chat from their avatar.
 */
package com.dorrovel.meimi.tabs;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.ui.activity.CharActivity;
import com.dorrovel.meimi.ui.activity.HaoyouActivity;
import com.dorrovel.meimi.ui.activity.ServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagePagerTest extends TabsTestBase {

    /**
     * Selects the page and runs the looper so its fragment has a view; the fragment's root view
     * must be a RecyclerView for the cast to hold.
     */
    private RecyclerView page(int index) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        idle();
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void dialoguesListTheAssistantAndTheLocalChats() {
        signIn("我");
        CharListBean chat = new CharListBean();
        chat.setUserid("42");
        chat.setNickname("小红");
        chat.setContent("晚上好");
        // The row starts with the old time 1000, so the check at the end shows that the send
        // replaced it.
        chat.setTime(1000);
        IndexConfig.getmDaoSession().getCharListBeanDao().insert(chat);
        openTab(3);
        RecyclerView dialogues = page(0);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tablayout);
        assertEquals("对话", tabs.getTabAt(0).getText().toString());
        assertEquals("朋友圈", tabs.getTabAt(1).getText().toString());
        List<View> rows = rows(dialogues);
        // Row 0 is the assistant's notice and row 1 the local chat, with nickname and last
        // content.
        assertTrue(texts(rows.get(0)).contains("头像已经通过审核，快来认识朋友吧。|"));
        assertTrue(texts(rows.get(1)).contains("小红|晚上好|"));
        click(rows.get(0).findViewById(R.id.ll_item));
        next(main, ServiceActivity.class);
        click(rows.get(1).findViewById(R.id.ll_item));
        CharActivity opened = next(main, CharActivity.class);
        assertEquals("小红", text(opened, R.id.title));
        type(opened, R.id.et_message, "在吗");
        click(opened, R.id.tv_send);
        // the row is dated with the day, so today's chat sorts above yesterday's
        long sent = IndexConfig.getmDaoSession().getCharListBeanDao().load("42").getTime();
        assertTrue(System.currentTimeMillis() - sent < 60000);
    }

    @Test
    public void momentsShowThePostsAndCountALike() throws Exception {
        signIn("我");
        Store.User she = user("小红", "女", "1992-08-08");
        // Two posts are added; the later one, 两张图, is expected first.
        post(she, "一张图", "[\"https://api.app.example/files/one.png\"]");
        post(she, "两张图", "[\"https://api.app.example/files/1.png\",\"https://api.app.example/files/2.png\"]");
        openTab(3);
        RecyclerView moments = page(1);
        waitUntil(() -> texts(moments).contains("两张图|"));
        View newest = rows(moments).get(0);
        assertTrue(texts(newest).contains("小红|"));
        click(newest.findViewById(R.id.iv_xinaixin));
        // Liking the newest post raises its count to 1.
        assertEquals("1", ((TextView) newest.findViewById(R.id.tv_dianzan)).getText().toString());
        View older = rows(moments).get(1);
        assertEquals(View.VISIBLE, older.findViewById(R.id.iv_xinaixin).getVisibility());
        RecyclerView pics = (RecyclerView) older.findViewById(R.id.rv_pyq_pic);
        // Tapping a picture of the older post opens a preview dialog.
        click(rows(pics).get(0));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
    }

    @Test
    public void friendsListTheFollowedUsersOrTheEmptyNotice() throws Exception {
        Store.User me = signIn("我");
        openTab(3);
        click(main, R.id.iv_haoyou);
        HaoyouActivity friends = next(main, HaoyouActivity.class);
        // With no follows, the friends screen shows its empty notice cv_nothing.
        waitUntil(() -> friends.findViewById(R.id.cv_nothing).getVisibility() == View.VISIBLE);

        Store.User she = user("小红", "女", "1992-08-08");
        // The follow is put straight into the store, without the UI, and the screen is opened
        // again to read it.
        store.follows.put(me.str("userid"), new HashSet<>(Collections.singleton(she.str("userid"))));
        click(main, R.id.iv_haoyou);
        HaoyouActivity again = next(main, HaoyouActivity.class);
        RecyclerView list = (RecyclerView) again.findViewById(R.id.rv_haoyou_list);
        waitUntil(() -> texts(list).contains("小红|"));
        // The avatar of a friend row opens CharActivity.
        click(rows(list).get(0).findViewById(R.id.riv_img));
        next(again, CharActivity.class);
    }
}
