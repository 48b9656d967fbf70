/*
 * Walks the app from the splash to the home screen: the consent dialog and its stored answer, the
 * intro, the login screen's own input checks, then the server's answer for a new phone, a
 * registered phone and a wrong code. Tests needing a code call loginWithCode, which requests one
 * and types what the backend store recorded as sent. The last two tests check what follows a
 * sign-in: the IM login with a message delivered onto EventBus, and a stored login taking the app
 * straight past the login screen.
 */
package com.dorrovel.meimi.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.dorrovel.meimi.AppTestBase;
import com.dorrovel.meimi.MainActivity;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.newcall.EventDto;
import com.zallero.findmee.personal.ui.activity.SystemSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start and the sign-in path: splash and privacy consent, intro, SMS-code login against the backend, and what
 * the home then has: the user signed into the IM, the session's mirrors of a stored login.
 */
public class SignInTest extends AppTestBase {

    /**
     * A valid number for the device-side checks; the refusal test never gets a code sent to it.
     */
    private static final String PHONE = "13812345678";

    /**
     * Advances the main looper 2.1 seconds so the splash's delayed step has run, then returns the
     * newest dialog, or null if none was shown.
     */
    private static Dialog splashDialog(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingStoresTheConsentAndOpensTheIntro() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = splashDialog(splash);
        assertTrue(dialog.isShowing());
        // Agreeing stores xieyi=true and moves on to the intro.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("true", pref("xieyi"));
        StartActivity intro = next(splash, StartActivity.class);
        // The default 0 would show the intro never wrote GRADE; starting it leaves 60.
        assertEquals(60, SharedPreferencesUtil.getData("GRADE", 0));
        click(intro, R.id.tv_next);
        next(intro, LoginActivity.class);
        // The intro finishes once the login screen is opened.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        splashDialog(splash).findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing closes the splash and writes no consent.
        assertEquals("", pref("xieyi"));
    }

    @Test
    public void aGivenConsentGoesStraightToLogin() {
        SharedPreferencesUtil.putData("xieyi", "true");
        SplashActivity splash = start(SplashActivity.class);
        // With consent already stored no dialog is shown at all.
        assertNull(splashDialog(splash));
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginRefusesAnUntickedBoxABadPhoneAndAShortCode() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_code, "1234");
        // The agreement box is checked first, before the phone and the code.
        click(login, R.id.tv_login);
        assertEquals("请勾选协议", toast());
        click(login, R.id.cb_agree);
        // Ticking the box is persisted at once as cb_check; loginWithCode presets this value
        // instead of tapping.
        assertEquals(true, SharedPreferencesUtil.getData("cb_check", false));
        // An eleven-digit number starting 128 is refused by get_code before any request is made.
        type(login, R.id.et_phone, "12812345678");
        click(login, R.id.get_code);
        assertEquals("请输入正确的手机号码！", toast());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_code, "123");
        click(login, R.id.tv_login);
        assertEquals("请输入正确的验证码", toast());
        // No code was ever requested for PHONE: every refusal here happened on the device.
        assertNull(store.smsCodes.get(PHONE));
    }

    /** Ticks the box, asks for a code through the SMS service and types it. */
    private LoginActivity loginWithCode(String phone) {
        SharedPreferencesUtil.putData("cb_check", true);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        click(login, R.id.get_code);
        // The code request is asynchronous; the store records the code it sent under the phone.
        waitUntil(() -> store.smsCodes.containsKey(phone));
        // get_code is disabled once a code has been sent.
        assertFalse(login.findViewById(R.id.get_code).isEnabled());
        type(login, R.id.et_code, store.smsCodes.get(phone));
        return login;
    }

    @Test
    public void aNewPhoneGoesOnToSignUp() {
        LoginActivity login = loginWithCode("13900000001");
        click(login, R.id.tv_login);
        // The server's answer is asynchronous; wait for the screen it starts.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, EditNameActivity.class);
        // For a new phone, phone and code are handed to the sign-up steps through preferences.
        assertEquals("13900000001", pref("phone"));
        assertEquals(store.smsCodes.get("13900000001"), pref("code"));
    }

    @Test
    public void aRegisteredPhoneSignsInAndTheLoginIsKept() {
        String id = store.addUser("13900000002", "pw").str("userid");
        LoginActivity login = loginWithCode("13900000002");
        click(login, R.id.tv_login);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The home gets the user id as an extra and the credentials are saved, so a fresh login
        // screen forwards straight to the home.
        assertEquals(id, next(login, MainActivity.class).getIntent().getStringExtra("user_uuid"));
        assertEquals(id, pref("user_uuid"));
        assertEquals("pw", pref("user_password"));
        LoginActivity again = start(LoginActivity.class);
        next(again, MainActivity.class);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        LoginActivity login = loginWithCode("13900000003");
        // Types whichever of 0000 and 1111 differs from the sent code, so the code is certainly
        // wrong.
        type(login, R.id.et_code, "0000".equals(store.smsCodes.get("13900000003")) ? "1111" : "0000");
        click(login, R.id.tv_login);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /**
     * Chat events received while this test is registered on EventBus.
     */
    private final List<EventDto> chats = new ArrayList<>();

    @Subscribe
    public void on(EventDto e) {
        chats.add(e);
    }

    /** Consent comes before any user exists, so the IM sign-in waits for the first sign-in. */
    @Test
    public void theFirstSignInSignsIntoTheImAndAPeersMessageArrives() {
        // IM state and the application's static login flags are reset so the IM sign-in is watched
        // from its start.
        TIMManager.reset();
        MiChatApplication.isLoginOk = false;
        MiChatApplication.isLoginngIM = false;
        SplashActivity splash = start(SplashActivity.class);
        splashDialog(splash).findViewById(R.id.tv_ok).performClick();
        // The user is created only after consent, the order the test's own comment describes.
        store.addUser("13900000004", "pw");
        LoginActivity login = loginWithCode("13900000004");
        click(login, R.id.tv_login);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        // The IM sign-in runs after the home opens and completes asynchronously.
        waitUntil(() -> MiChatApplication.isLoginOk);

        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("在吗");
        hello.addElement(text);
        // Registered only around the delivery and unregistered in finally, so a failure cannot
        // leave this instance subscribed.
        EventBus.getDefault().register(this);
        try {
            TIMManager.deliver("30001", hello);
            idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The first event is a chat message carrying the very text element delivered.
        assertEquals(EventDto.Chat_Messge, chats.get(0).getCode());
        assertEquals("在吗", ((TIMTextElem) chats.get(0).getMsgs().get(0).getElement(0)).getText());
    }

    @Test
    public void aStoredLoginRestoresTheSessionAtStart() {
        // SELF_SEX starts empty so only the restored session can fill it.
        AppConstants.SELF_SEX = "";
        Store.User man = store.addUser("13900000005", "pw");
        man.put("sex", "男");
        signIn(man);
        // With a stored login the login screen forwards to the home at once.
        next(start(LoginActivity.class), MainActivity.class);
        SystemSettingActivity settings = start(SystemSettingActivity.class);
        // The llt_disturbenable row is visible for this user, whose server record has sex 男,
        // though SELF_SEX started empty.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.llt_disturbenable).getVisibility());
    }
}
