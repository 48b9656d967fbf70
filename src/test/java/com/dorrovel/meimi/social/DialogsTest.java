/*
 * Checks dialogs and the soul screens, each test building its own users and screens. The system
 * message dialog gets a JSON payload, and its button must open the payment link from it. The
 * permission hint is reached through HomeIntentManager and must lead to the overlay permission
 * settings. The harem sheet goes through a recreation, a refused payment and then a paid one, with
 * the coin balance checked at the end. The soul screens are reached through SoulIntentManager and
 * end on a medal card built from JSON.
 */
package com.dorrovel.meimi.social;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.zallero.findmee.common.activity.CommonPermissionDialog;
import com.zallero.findmee.common.activity.CommonSystemDialog;
import com.zallero.findmee.harem.HaremConferringDialog;
import com.zallero.findmee.home.ui.fragment.MedalInfoBoySeeGirlDialog;
import com.zallero.findmee.soul.SoulIntentManager;
import com.zallero.findmee.soul.girl.SoulGirlActivity;
import com.zallero.findmee.soul.girl.SoulGirlLabelResultFragment;
import com.zallero.findmee.soul.man.SoulManActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system message's dialog, the permission hint, the harem sheet, the medal card and the soul screens.
 */
public class DialogsTest extends SocialTestBase {

    @Test
    public void theSystemMessageAndThePermissionHintOpenWhatTheyName() {
        // The button entry carries a quick_pay link and a pay_list. Showing the dialog copies
        // pay_list into the static AppConstants.pay_list, which the assertion reads back.
        String json = "{\"nickname\":\"系统\",\"text\":\"充值有礼\",\"botton\":[{\"name\":\"去看看\","
                + "\"quick_pay\":\"https://api.app.example/pay.php\",\"pay_list\":[\"6\",\"30\"]}]}";
        CommonSystemDialog message = start(CommonSystemDialog.class, new Intent().putExtra(CommonSystemDialog.intentKey, json));
        assertEquals("充值有礼", text(message, R.id.txt_content));
        assertEquals("[6, 30]", AppConstants.pay_list.toString());
        // The first button must open the quick_pay link as the started activity's data, then close
        // the dialog.
        click(message, R.id.btn_1);
        assertEquals("https://api.app.example/pay.php", shadowOf(message).getNextStartedActivity().getDataString());
        assertTrue(message.isFinishing());

        HomeIntentManager.navToCommonPermissionActivity("悬浮窗权限没有开启", "in://power?type=window", "悬浮窗权限未开启");
        // The helper starts the hint from the application context, so its intent is taken from the
        // application's shadow and then used to start the hint screen directly.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonPermissionDialog hint = start(CommonPermissionDialog.class, started);
        assertEquals("悬浮窗权限未开启", text(hint, R.id.tv_hinttilte));
        // Confirming a hint for the window type must open the overlay permission settings.
        click(hint, R.id.rb_commit);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(hint).getNextStartedActivity().getAction());
    }

    @Test
    public void theHaremSheetConfersAMedalPaidFromCoins() {
        Store.User me = person("男", "阿明");
        Store.User her = person("女", "小美");
        signIn(me);
        // Built through a controller rather than start, so that the same screen can be recreated
        // later.
        ActivityController<SoulGirlActivity> screen = Robolectric.buildActivity(SoulGirlActivity.class).setup();
        HaremConferringDialog.getInstance(her.str("userid")).show(screen.get().getSupportFragmentManager(), "harem");
        idle();
        HaremConferringDialog first = (HaremConferringDialog) screen.get().getSupportFragmentManager().findFragmentByTag("harem");
        RecyclerView medals = first.getView().findViewById(R.id.recycler_view);
        // Waits for the three medals. The extra idle lets the rows be laid out, so that
        // findViewByPosition(0) returns a view.
        waitUntil(() -> medals.getAdapter().getItemCount() == 3);
        idle();
        // Tapping the first medal's confer button opens a ConfirmDialog as a child fragment of the
        // sheet.
        medals.getLayoutManager().findViewByPosition(0).findViewById(R.id.conferring_tv).performClick();
        idle();
        // recreated, as on a rotation, the confirm dialog still confers
        screen.recreate();
        idle();
        SoulGirlActivity host = screen.get();
        // After the recreation, the sheet and its child dialog are looked up again by tag.
        // References taken before it would point at the destroyed instances.
        HaremConferringDialog sheet = (HaremConferringDialog) host.getSupportFragmentManager().findFragmentByTag("harem");
        Fragment confirm = sheet.getChildFragmentManager().findFragmentByTag("ConfirmDialog");
        confirm.getView().findViewById(R.id.submit_tv).performClick();
        // No balance was set, so confirming must end in the balance-too-low toast.
        waitUntil(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));

        // not enough coins: the sheet closes (the recharge offer); with coins the medal is conferred
        waitUntil(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing());
        // Starting from 1400 coins, the balance must end at 86, so the first medal costs 1400 − 86
        // = 1314 here.
        me.put("money", "1400");
        HaremConferringDialog again = HaremConferringDialog.getInstance(her.str("userid"));
        // A new sheet is shown under a separate tag. The first sheet has already closed.
        again.show(host.getSupportFragmentManager(), "harem2");
        idle();
        RecyclerView list = again.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        idle();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.conferring_tv).performClick();
        idle();
        again.getChildFragmentManager().findFragmentByTag("ConfirmDialog").getView().findViewById(R.id.submit_tv).performClick();
        waitUntil(() -> "册封成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("86", me.str("money"));
        // the medal's gift was sent; the shared store drops it again for the other areas' tests
        assertTrue(store.giftsSent.removeIf(sent -> "harem".equals(sent.get("mode")) && me.str("userid").equals(sent.get("userid"))));
    }

    /** A man's soul screen that is recreated, as on a rotation, keeps one page. */
    @Test
    public void theMansSoulScreenKeepsOnePageWhenRecreated() {
        // After the recreation the fragment manager must hold exactly one fragment. A restored
        // page plus a freshly added one would make it 2.
        ActivityController<SoulManActivity> soul = Robolectric.buildActivity(SoulManActivity.class, new Intent()).setup();
        soul.recreate();
        assertEquals(1, soul.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theMedalCardAndTheSoulScreens() {
        Store.User me = person("男", "阿明");
        signIn(me);
        SoulGirlActivity host = start(SoulGirlActivity.class);
        // toSoul with 0 starts a new soul screen, which next picks up; it must show the no-result
        // fragment.
        SoulIntentManager.toSoul(host, 0);
        SoulGirlActivity soul = next(host, SoulGirlActivity.class);
        assertNotNull(soul.getSupportFragmentManager().findFragmentByTag("SoulGirlLabelNoResultFragment"));

        // With 2, toSoul shows a HomeSoulDialog on the current screen, and its submit starts
        // another soul screen.
        SoulIntentManager.toSoul(soul, 2);
        idle();
        soul.getSupportFragmentManager().findFragmentByTag("HomeSoulDialog").getView().findViewById(R.id.submit_tv).performClick();
        idle();
        SoulGirlActivity select = next(soul, SoulGirlActivity.class);
        click(select, R.id.select_tv);
        Fragment result = select.getSupportFragmentManager().findFragmentByTag(SoulGirlLabelResultFragment.TAG);
        // The result fragment's root view is itself a RecyclerView, and the wait ends once its
        // adapter is set.
        waitUntil(() -> result.getView() != null && ((RecyclerView) result.getView()).getAdapter() != null);

        // The card is built from JSON with status 1 and one gift entry. The button must then show
        // its relight label, and the list must show that single gift.
        MedalInfoBoySeeGirlDialog medal = MedalInfoBoySeeGirlDialog.getInstance("10",
                "{\"img\":\"\",\"status\":1,\"medal_tips\":\"送出火箭点亮\",\"gift\":[{\"name\":\"火箭\",\"giftNum\":2}]}");
        medal.show(select.getSupportFragmentManager(), "medal");
        idle();
        assertEquals("再次点亮", ((android.widget.TextView) medal.getView().findViewById(R.id.honors_detail_btn)).getText().toString());
        assertEquals(1, ((RecyclerView) medal.getView().findViewById(R.id.honors_detail_recycler)).getAdapter().getItemCount());
    }
}
