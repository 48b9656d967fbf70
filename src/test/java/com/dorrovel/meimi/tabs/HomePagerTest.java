/*
 * Checks the home feed tab. Users registered in the store are listed newest first, 20 to a page,
 * with the next page loaded when the end of the list is shown, and an end notice once a page comes
 * back empty. A filter screen narrows the list to one sex. Each card can follow its user, with a
 * local FollowBean written, open the post details and the chat, or be hidden.
 */
package com.dorrovel.meimi.tabs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.entity.FollowBean;
import com.dorrovel.meimi.ui.activity.CharActivity;
import com.dorrovel.meimi.ui.activity.DialogTransparentActivity;
import com.dorrovel.meimi.ui.activity.DynamicDetailsActivity;

import org.junit.Test;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomePagerTest extends TabsTestBase {

    /**
     * The feed is the RecyclerView of MainActivity's home tab.
     */
    private RecyclerView feed() {
        return (RecyclerView) main.findViewById(R.id.recyclerView);
    }

    /**
     * The count comes from the adapter's data, not from the laid-out rows, and is 0 until an
     * adapter is set.
     */
    private int cards() {
        return feed().getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) feed()
                .getAdapter()).getData().size();
    }

    @Test
    public void feedListsTheRegisteredUsersAndPagesAtTheEndOnce() throws Exception {
        signIn("我");
        // This registers 25 users with alternating sexes and the birthday 25 March, which falls
        // under Aries (白羊座).
        for (int i = 0; i < 25; i++) {
            user("用户" + i, i % 2 == 0 ? "男" : "女", "1998-03-25");
        }
        openTab(0);
        // The first page holds 20 cards.
        waitUntil(() -> cards() == 20);
        String first = texts(rows(feed()).get(0));
        // The last user registered, 用户24, is the first card, so the list runs newest first.
        assertTrue(first, first.contains("用户24|") && first.contains("白羊座"));
        // Showing the list end asks for the next page, which is fetched 2 s later.
        idle();
        idle();
        waitUntil(() -> cards() > 20);
        // Worked number: 20 on the first page plus the remaining 5 gives 25, ending with 用户0.
        assertEquals(25, cards());
        assertTrue(texts(feed()).contains("用户0|"));
        // The page after the last one is empty: the list shows its end and asks no more.
        feed().scrollToPosition(cards());
        idle();
        idle();
        waitUntil(() -> texts(feed()).contains("没有更多数据"));
    }

    @Test
    public void filterShowsOnlyTheChosenSex() throws Exception {
        signIn("我");
        user("小明", "男", "1990-01-01");
        user("小红", "女", "1992-08-08");
        openTab(0);
        waitUntil(() -> cards() == 2);
        click(main, R.id.tv_select);
        DialogTransparentActivity filter = next(main, DialogTransparentActivity.class);
        click(filter, R.id.ll_woman);
        click(filter, R.id.tv_yes);
        assertTrue(filter.isFinishing());
        // Choosing the woman option leaves only 小红's card.
        waitUntil(() -> cards() == 1 && texts(feed()).contains("小红|"));
        click(main, R.id.tv_select);
        filter = next(main, DialogTransparentActivity.class);
        click(filter, R.id.ll_all);
        click(filter, R.id.tv_yes);
        // The "all" option brings both cards back.
        waitUntil(() -> cards() == 2);
    }

    @Test
    public void cardFollowsHidesOpensThePostAndTheChat() throws Exception {
        Store.User me = signIn("我");
        Store.User she = user("小红", "女", "1992-08-08");
        user("小明", "男", "1990-01-01");
        // The post's pictures are given as a JSON array string of two URLs.
        post(she, "今天去爬山", "[\"https://api.app.example/files/a.png\",\"https://api.app.example/files/b.png\"]");
        openTab(0);
        waitUntil(() -> cards() == 2);
        // 小明 was registered after 小红, so his card is row 0 and hers is row 1.
        View card = rows(feed()).get(1);
        assertTrue(texts(card).contains("今天去爬山|"));

        click(card.findViewById(R.id.iv_follow));
        // The follow is kept both in the backend store and in the local FollowBean table.
        waitUntil(() -> store.follows.containsKey(me.str("userid")));
        assertTrue(store.follows.get(me.str("userid")).contains(she.str("userid")));
        List<FollowBean> follows = IndexConfig.getmDaoSession().getFollowBeanDao().loadAll();
        assertEquals(she.str("userid"), follows.get(0).getUid());
        click(card.findViewById(R.id.iv_follow));
        // A second follow of the same user only shows a toast.
        assertEquals("你已经添加喜欢，无须重复添加哦～", toast());

        click(card.findViewById(R.id.tv_see_all));
        DynamicDetailsActivity details = next(main, DynamicDetailsActivity.class);
        assertEquals("今天去爬山", text(details, R.id.tv_content));
        assertEquals(2, rows((RecyclerView) details.findViewById(R.id.rv_pics)).size());

        click(card.findViewById(R.id.iv_heading));
        CharActivity chat = next(main, CharActivity.class);
        assertEquals("小红", text(chat, R.id.title));

        // Hiding 小明's row 0 leaves one card, hers.
        click(rows(feed()).get(0).findViewById(R.id.iv_cancel));
        assertEquals(1, cards());
        assertTrue(texts(feed()).contains("小红|"));
    }
}
