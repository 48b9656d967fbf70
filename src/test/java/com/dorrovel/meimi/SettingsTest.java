/*
 * Drives the settings screen and the screens it opens with the AppTestBase helpers and reads the
 * results from SharedPreferences, the greenDAO session, the intents the screens started and the
 * backend replacement's Store. The switch test depends on each switch writing its preference when
 * tapped and a new screen reading it back. The account-closing tests walk AccountActivity,
 * CancelOneActivity and CancelTwoActivity, each built from the intent the previous screen started,
 * and then check the Store, the device's preferences and database, the finished screens and the
 * IM's conversations.
 */
package com.dorrovel.meimi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;

import com.dorrovel.meimi.sql.CharListBean;
import com.dorrovel.meimi.ui.activity.AccountActivity;
import com.dorrovel.meimi.ui.activity.CancelOneActivity;
import com.dorrovel.meimi.ui.activity.CancelTwoActivity;
import com.dorrovel.meimi.ui.activity.DebugWebActivity;
import com.dorrovel.meimi.ui.activity.LoginActivity;
import com.dorrovel.meimi.ui.activity.OpinionActivity;
import com.dorrovel.meimi.ui.activity.SettingActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.zallero.findmee.app.MiChatApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen, feedback, and closing the account (checked on the backend replacement's Store).
 */
public class SettingsTest extends AppTestBase {

    private static boolean checked(Activity a, int id) {
        return ((Switch) a.findViewById(id)).isChecked();
    }

    @Test
    public void switchesKeepTheirState() {
        SettingActivity setting = start(SettingActivity.class);
        // Fresh defaults: the yinshen switch off, item2 on; the two taps below flip both.
        assertFalse(checked(setting, R.id.switch_yinshen));
        assertTrue(checked(setting, R.id.item2));
        click(setting, R.id.switch_yinshen);
        click(setting, R.id.item2);
        // The taps land in the preferences yinshen and ON_OFF2, which a new screen must read back.
        assertEquals(true, SharedPreferencesUtil.getData("yinshen", false));
        assertEquals(false, SharedPreferencesUtil.getData("ON_OFF2", true));

        // A second instance knows only the preferences, so its switches prove the state was kept;
        // item1 stays on because it was never tapped.
        SettingActivity again = start(SettingActivity.class);
        assertTrue(checked(again, R.id.switch_yinshen));
        assertFalse(checked(again, R.id.item2));
        assertTrue(checked(again, R.id.item1));
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_agreement);
        // next() consumes the latest started intent, checks its class and starts it, so each row's
        // intent is taken before the next click; the title extra is what picks the page.
        assertEquals("服务协议", next(setting, DebugWebActivity.class).getIntent().getStringExtra("title"));
        click(setting, R.id.rl_opinion);
        next(setting, OpinionActivity.class);
        click(setting, R.id.rl_account);
        next(setting, AccountActivity.class);
    }

    @Test
    public void exitAsksThenClosesEveryScreen() {
        // A screen underneath shows that exit finishes screens other than the one tapped.
        OpinionActivity below = start(OpinionActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog only asks, nothing finishes; the positive button does the closing.
        assertFalse(below.isFinishing() || setting.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button's click left on the main looper before the checks.
        idle();
        assertTrue(below.isFinishing() && setting.isFinishing());
    }

    @Test
    public void feedbackNeedsBothFieldsAndIsKept() {
        OpinionActivity opinion = start(OpinionActivity.class);
        // An empty form gets the first toast; once the feedback text is typed the second toast
        // appears, so the text field is checked before the phone field.
        click(opinion, R.id.tv_next);
        assertEquals("请输入您的宝贵意见哦~", toast());
        type(opinion, R.id.et_recommend, "希望多些活动");
        click(opinion, R.id.tv_next);
        assertEquals("请输入您的手机号哦~", toast());
        // The spaces around the number are trimmed before it is kept, as the telephone preference
        // below shows.
        type(opinion, R.id.et_lianxi, " 13800000001 ");
        click(opinion, R.id.tv_next);
        // The screen does not finish within the click's own idle, so waitUntil keeps driving the
        // looper until it does.
        waitUntil(opinion::isFinishing);
        assertTrue(toast().startsWith("您提交的意见"));
        assertEquals("希望多些活动", pref("recommend"));
        assertEquals("13800000001", pref("telephone"));
    }

    @Test
    public void closingTheAccountRemovesTheUserAndWipesTheDevice() throws Exception {
        // A Store user signed in with its real password, plus one local chat row, so the wipe
        // shows as the DAO count going from 1 to 0.
        Store.User user = store.addUser("13900000005", "pw5");
        SharedPreferencesUtil.putData("user_uuid", user.str("userid"));
        SharedPreferencesUtil.putData("user_password", "pw5");
        CharListBean row = new CharListBean();
        row.setUserid("42");
        IndexConfig.getmDaoSession().getCharListBeanDao().insert(row);

        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rl_account);
        AccountActivity account = next(setting, AccountActivity.class);
        click(account, R.id.rl_cancel);
        CancelOneActivity one = next(account, CancelOneActivity.class);
        click(one, R.id.tv_item1);
        CancelTwoActivity two = next(one, CancelTwoActivity.class);
        click(two, R.id.tv_yes);
        // The close request answers later; the test waits for the last screen of the chain to
        // finish.
        waitUntil(two::isFinishing);

        // The user is gone from the Store, and a sign-up with the same mobile and a fresh SMS code
        // answers errno 0, so the number can register again.
        assertNull(store.users.get(user.str("userid")));
        store.smsCodes.put("13900000005", "2468");
        FormBody signUp = new FormBody.Builder().add("mobile", "13900000005").add("code", "2468").add("pwd", "new")
                .build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url("https://api.app.example/user/user_register.php").post(signUp).build()).execute()) {
            assertTrue(r.body().string().startsWith("{\"errno\":0"));
        }
        // On the device: user_uuid emptied, chat rows deleted, every earlier screen finishing, and
        // LoginActivity started with FLAG_ACTIVITY_CLEAR_TASK.
        assertEquals("", pref("user_uuid"));
        assertEquals(0, IndexConfig.getmDaoSession().getCharListBeanDao().count());
        assertTrue(setting.isFinishing() && account.isFinishing() && one.isFinishing());
        Intent login = shadowOf(two).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The IM follows the sign-in after a closing: the closed account's conversations don't reach the next user. */
    @Test
    public void theNextSignInAfterClosingSignsTheNewUserIntoTheIm() {
        TIMManager.reset();
        MiChatApplication.isLoginOk = false;
        MiChatApplication.isLoginngIM = false;
        signIn(store.addUser("13900000006", "pw6"));
        start(MainActivity.class);
        waitUntil(() -> MiChatApplication.isLoginOk);
        TIMMessage hello = new TIMMessage();
        hello.addElement(new TIMTextElem());
        // A message from another id gives the first user a conversation that the closing must not
        // hand on.
        TIMManager.deliver("30001", hello);
        CancelTwoActivity two = start(CancelTwoActivity.class);
        click(two, R.id.tv_yes);
        waitUntil(two::isFinishing);

        // The second user signs in the same way; an empty conversation list shows the first user's
        // conversation did not carry over.
        signIn(store.addUser("13900000007", "pw7"));
        start(MainActivity.class);
        waitUntil(() -> MiChatApplication.isLoginOk);
        assertTrue(TIMManager.getInstance().getConversionList().isEmpty());
    }

    @Test
    public void closingFailsWithTheServersMessageWhenNotSignedIn() {
        // An id and password the backend refuses: the server's message is toasted, the screen
        // stays, no Store user is removed and the preference is kept.
        SharedPreferencesUtil.putData("user_uuid", "999");
        SharedPreferencesUtil.putData("user_password", "wrong");
        int users = store.users.size();
        CancelTwoActivity two = start(CancelTwoActivity.class);
        click(two, R.id.tv_yes);
        // toast() idles before reading, so each check of the condition also drives the looper
        // until the server's text arrives.
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        assertFalse(two.isFinishing());
        assertEquals(users, store.users.size());
        assertEquals("999", pref("user_uuid"));
    }
}
