/*
 * Exercises HomeActivity2's shell and its main tab, MainFragment, against the backend Store. A
 * visitor with no sign-in gets the login bar. A signed-in woman switches pages with the bottom
 * tabs, turns off audio calls, and sees a gift notice posted on EventBus. The main-tab test seeds
 * users, an ad and a top-menu entry, then checks the grid, paging, row clicks, search and the
 * nearby tab. Robolectric shadows record started activities, and the location service is given a
 * last known fix.
 */
package com.dorrovel.meimi.home2;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.ui.fragment.MainFragment;
import com.dorrovel.meimi.home.ui.widget.ScaleTabLayout;
import com.dorrovel.meimi.login.ui.activity.LoginActivity2;
import com.quatetia.DebugUserInfoActivity;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.zallero.findmee.R;
import com.zallero.findmee.home.ui.activity.HomeActivity2;
import com.zallero.findmee.newcall.EventDto;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HomeActivity2 (tabs, availability switches, notices, the visitor's login bar) and its main tab
 * (MainFragment: tabs from the system parameters, the user grid with ads and paging, search, nearby).
 */
public class HomeActivity2Test extends Home2TestBase {

    @Test
    public void aVisitorGetsTheLoginBar() {
        // No signIn here, so the home screen opens as a visitor.
        HomeActivity2 home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.to_login_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_switch).getVisibility());
        click(home, R.id.to_login_bt);
        assertEquals(LoginActivity2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchPagesAndAWomanSetsHerCallsAndSeesNotices() {
        Store.User her = user("女", "小美");
        signIn(her);
        HomeActivity2 home = home();
        ViewPager pager = home.findViewById(R.id.viewPger);
        // Five pages: the person tab selects index 4 and the trends tab index 2.
        assertEquals(5, pager.getAdapter().getCount());
        click(home, R.id.btv_person);
        assertEquals(4, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.btv_person).isSelected());
        click(home, R.id.btv_trind);
        assertEquals(2, pager.getCurrentItem());

        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_switch).getVisibility());
        // Tapping the audio switch turns audio calls off, which the Store records as canaudio "0".
        click(home, R.id.sb_canaudio);
        waitUntil(() -> "0".equals(her.str("canaudio")));

        // A custom element with ext "gift" and a description, wrapped in a Chat_GIFT EventDto, is
        // what the home screen turns into the notice text.
        TIMMessage gift = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setExt("gift".getBytes());
        elem.setDesc("阿明送你一朵玫瑰");
        gift.addElement(elem);
        EventDto event = new EventDto();
        event.setCode(EventDto.Chat_GIFT);
        event.setMessage(gift);
        EventBus.getDefault().post(event);
        TextView notice = home.findViewById(R.id.notice_view);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("阿明送你一朵玫瑰", notice.getText().toString());

        click(home, R.id.speed_test);
        // The speed-test button shows a dialog fragment added under the tag "SpeedTestDialog".
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("SpeedTestDialog").isAdded());
    }

    @Test
    public void theMainTabListsUsersWithAdsPagesSearchesAndFindsNearby() {
        Store.User me = user("男", "阿明");
        signIn(me);
        Store.User first = null;
        for (int i = 0; i < 12; i++) {
            Store.User u = user("女", "女生" + i);
            // first keeps the first woman made, nicknamed "女生0", for the search below.
            first = first == null ? u : first;
        }
        Map<String, Object> ad = new java.util.HashMap<>();
        ad.put("ad_img_url", "https://api.app.example/files/ad.png");
        ad.put("jump_url", "in://charm_matching");
        ad.put("height", "120");
        store.homeAds.add(ad);
        store.homeTopMenu.add(Collections.singletonMap("name", "签到"));
        // The finally block removes the ad and the top-menu entry from the Store whatever the
        // outcome.
        try {
            HomeActivity2 home = home();
            MainFragment main = page(home, MainFragment.class);
            ScaleTabLayout tabs = main.getView().findViewById(R.id.otheruerifo_tab);
            assertEquals("附近", ((TextView) tabs.getChildAt(2)).getText().toString());
            List<UserlistInfo> grid = Home2TestBase.<UserlistInfo>items(main, R.id.main_recycler).getData();
            // The grid is expected to hold 11 entries with the ad banner at position 2.
            waitUntil(() -> grid.size() == 11);
            assertEquals(MainFragment.TYPE_BANNER, grid.get(2).getItemType());
            // The header list shows the single top-menu entry seeded above.
            assertEquals(1, items(main, R.id.head_main_recycler).getData().size());
            // The size is captured first so the wait can detect that onLoadMore appended a page.
            int before = grid.size();
            main.onLoadMore();
            waitUntil(() -> grid.size() > before);

            String firstId = grid.get(0).userid;
            RecyclerView list = main.getView().findViewById(R.id.main_recycler);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // peekNextStartedActivity leaves the intent queued, while getNextStartedActivity
            // consumes it, so each later wait only sees a newly started screen.
            waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(firstId, shadowOf(home).getNextStartedActivity().getStringExtra("userId"));

            click(home, R.id.main_search);
            TextView search = main.getView().findViewById(R.id.popup_main_edit);
            search.setText(first.str("userid"));
            // Searching for first's userid with the IME search action opens DebugUserInfoActivity
            // with her nickname as the extra "userNick".
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(DebugUserInfoActivity.class.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
            assertEquals("女生0", shadowOf(home).getNextStartedActivity().getStringExtra("userNick"));

            Store.User near = user("女", "附近的她");
            near.put("latitude", "31.23");
            near.put("longitude", "121.47");
            // With location permission granted and a last known GPS fix at 31.2, 121.4, the nearby
            // tab should put "附近的她" (at 31.23, 121.47) first.
            shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2);
            fix.setLongitude(121.4);
            shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            tabs.getChildAt(2).performClick();
            waitUntil(() -> !grid.isEmpty() && "附近的她".equals(grid.get(0).nickname));
            // My latitude in the Store becomes "31.2", so the fix was sent to the backend.
            assertEquals("31.2", me.str("latitude"));
        } finally {
            store.homeAds.clear();
            store.homeTopMenu.clear();
        }
    }
}
