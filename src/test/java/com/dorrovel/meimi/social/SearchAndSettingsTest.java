/*
 * Robolectric tests for the filtered user search and for the notification settings screen. The
 * search test seeds 22 women in a city unique to this run and pages through them, ten per load. It
 * forces one failed load of the third page and checks that the retry asks for the third page
 * again, then follows the first result. The settings test toggles switches and checks where each
 * value lands: system preferences, the Store user, or a toast. It then opens the denial list and
 * empties it.
 */
package com.dorrovel.meimi.social;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.personal.ui.activity.DenialListActivity;
import com.dorrovel.meimi.utils.SPUtil;
import com.mm.framework.widget.SwitchButton;
import com.zallero.findmee.home.ui.activity.SearchResultActivity;
import com.zallero.findmee.personal.ui.activity.SystemSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The filtered user search (SearchResultActivity) and the notification settings (SystemSettingActivity)
 * with the denial list.
 */
public class SearchAndSettingsTest extends SocialTestBase {

    @Test
    public void theSearchPagesThroughTheMatchesAndRefreshesFollows() {
        Store.User me = person("男", "阿明");
        // Suffixing the signed-in user's id makes the city unique, so only the users created below
        // match the search.
        String city = "城" + me.str("userid");
        // Twenty-two matches give loads of 10, 20 and then 22. The Beijing user added after the
        // loop does not match.
        for (int i = 0; i < 22; i++) {
            person("女", "女" + i).put("area", "广东 " + city);
        }
        person("女", "北京").put("area", "北京");
        signIn(me);
        SearchResultActivity search = start(SearchResultActivity.class, new Intent().putExtra("address", city));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Without an item animator, rows bind at once, so findViewByPosition sees settled views.
        list.setItemAnimator(null);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);

        // page 3 fails once: its error shows and the next load asks for page 3 again, not a page already shown
        String path = "/michat/user/search_user.php";
        AtomicBoolean failing = new AtomicBoolean(true);
        // The handler returned by route is kept so the test can delegate to it and reinstall it in
        // the finally block.
        Backend.Handler matches = Backend.get().route(path, null);
        // The && short-circuits, so only a request for page 3 flips the flag, and getAndSet makes
        // only the first such request fail.
        Backend.get().route(path, r -> "3".equals(r.get("page")) && failing.getAndSet(false) ? Backend.fail(500, "服务器繁忙") : matches.handle(r));
        try {
            list.scrollToPosition(19);
            waitUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 20);
            // Scrolling away and back to index 19 triggers the load again.
            list.scrollToPosition(0);
            idle();
            list.scrollToPosition(19);
            // 22 means page 3 was fetched. A repeat of page 2 would give 30, and a skipped page
            // would leave 20. The idle and exact assertion that follow catch any late extra load.
            waitUntil(() -> list.getAdapter().getItemCount() >= 22);
            idle();
            assertEquals(22, list.getAdapter().getItemCount());
        } finally {
            // Restoring the handler keeps later requests on this path from failing.
            Backend.get().route(path, matches);
        }

        list.scrollToPosition(0);
        idle();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.search_follow_tv).performClick();
        waitUntil(() -> "已关注".equals(((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.search_follow_tv)).getText().toString()));
        assertEquals(1, store.follows.get(me.str("userid")).size());
    }

    @Test
    public void theSettingsKeepTheirSwitchesAndOpenTheDenialList() {
        Store.User me = person("男", "阿明");
        Store.User blocked = person("女", "小美");
        // The denial entry is seeded directly in the Store, using the same synchronized ordered
        // set as follow().
        store.denials.computeIfAbsent(me.str("userid"), k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(blocked.str("userid"));
        signIn(me);
        AppConstants.SELF_SEX = "1";
        SystemSettingActivity settings = start(SystemSettingActivity.class);
        click(settings, R.id.sb_newmsgvoice);
        // The voice switch is read back from system preferences right after the click, with no
        // wait.
        assertEquals(0, SPUtil.readSystemSettingSP(SPUtil.NEW_MESSAGE_VOICE));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llt_disturbenable).getVisibility());
        click(settings, R.id.disturbenable);
        // The do-not-disturb flag reaches the Store user through the backend, so the test waits
        // for it.
        waitUntil(() -> "1".equals(me.str("not_disturb_enable")));

        // The denial list widget wraps its RecyclerView, so rowsOf searches for it.
        RecyclerView rows = rowsOf(settings.findViewById(R.id.easyrectclerview));
        rows.setItemAnimator(null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        idle();
        // Row 0's switch is the one that sets canaudio, as the wait below shows.
        SwitchButton audio = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.sb_switchbutton);
        audio.performClick();
        waitUntil(() -> "0".equals(me.str("canaudio")) && settings.getString(R.string.disable).equals(ShadowToast.getTextOfLatestToast()));
        // the row keeps the new value when it is bound again
        rows.getAdapter().notifyItemChanged(0);
        idle();
        assertFalse(((SwitchButton) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.sb_switchbutton)).isChecked());

        click(settings, R.id.stv_denial);
        DenialListActivity denials = next(settings, DenialListActivity.class);
        RecyclerView list = denials.findViewById(R.id.denial_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.denial_remove_tv).performClick();
        // Removing the only entry leaves zero rows, which must reveal the empty view.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, denials.findViewById(R.id.denial_empty_tv).getVisibility());
    }

    /** The list the widget library's list view shows its rows in. */
    private static RecyclerView rowsOf(View view) {
        // The search is depth-first and returns the first RecyclerView found, or null if there is
        // none. A view that is not a ViewGroup skips the loop, and the loop stops as soon as a
        // match is found.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        RecyclerView found = null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = rowsOf(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
