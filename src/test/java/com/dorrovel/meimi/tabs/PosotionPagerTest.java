/*
 * Checks the nearby tab. It lays out some of the registered users as name labels in RandomLayout,
 * newest first, and fills the card with the tapped user's sex, age, star sign and memo. The like
 * button hides itself and stores a followed FollowBean locally. The next button opens a chat with
 * the user on the card.
 */
package com.dorrovel.meimi.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.ui.activity.CharActivity;

import org.junit.Test;

import java.util.Calendar;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PosotionPagerTest extends TabsTestBase {

    @Test
    public void nearbyScattersUsersWithNamesAndShowsTheTappedCard() throws Exception {
        signIn("我");
        // 11 men plus 小红 make 12 users, of whom 9 are expected to be shown.
        for (int i = 0; i < 11; i++) {
            user("路人" + i, "男", "1999-01-01");
        }
        Store.User she = user("小红", "女", "1992-08-08");
        she.put("memotext", "喜欢看海");
        openTab(1);
        ViewGroup scattered = (ViewGroup) main.findViewById(R.id.RandomLayout);
        waitUntil(() -> scattered.getChildCount() > 0);
        assertEquals(9, scattered.getChildCount());
        View cardView = main.findViewById(R.id.cardview);
        // 小红, the last one registered, comes first and fills the card at the start.
        assertTrue(texts(scattered).startsWith("小红|路人10|"));
        assertTrue(texts(cardView).contains("小红|"));

        click(scattered.getChildAt(1));
        assertTrue(texts(cardView).contains("路人10|"));
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1999;
        // Born on 1 January 1999: Capricorn, aged the current year minus 1999.
        assertTrue(texts(cardView).contains("男," + age + "岁|摩羯座|"));
        click(scattered.getChildAt(0));
        String card = texts(cardView);
        // Her birthday, 8 August, gives Leo, followed by her memo.
        assertTrue(card, card.contains("小红|") && card.contains("女,") && card.contains("狮子座|喜欢看海|"));

        TextView like = (TextView) main.findViewById(R.id.tv_like);
        // The like hides the button and marks her FollowBean as followed.
        click(like);
        assertEquals(View.INVISIBLE, like.getVisibility());
        assertTrue(IndexConfig.getmDaoSession().getFollowBeanDao().load(she.str("userid")).getIsfolloew());
        // tv_next opens a chat with the user now on the card, 小红.
        click(main, R.id.tv_next);
        CharActivity chat = next(main, CharActivity.class);
        assertEquals("小红", text(chat, R.id.title));
    }
}
