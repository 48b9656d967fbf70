/*
 * Covers the sign-in screens: SMS-code sign-in for a phone the Store knows, sign-up for an unknown
 * phone through ChooseSexActivity, and the one-key and QQ buttons. smsSignIn drives the SMS screen
 * and returns the intent it starts, and the tests assert on that screen, the saved preferences and
 * the Store's user.
 */
package com.dorrovel.meimi.home2;

import android.Manifest;
import android.content.Intent;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.login.ui.activity.ChooseSexActivity;
import com.dorrovel.meimi.login.ui.activity.LoginActivity2;
import com.dorrovel.meimi.login.ui.activity.SMSLoginActivity;
import com.dorrovel.meimi.login.ui.activity.SMSLoginActivity2;
import com.dorrovel.meimi.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's sign-in screens: SMS code sign-in of a known phone, sign-up of a new one
 * (sex, name, commit), and the one-key and QQ buttons reaching their stand-ins.
 */
public class Login2Test extends Home2TestBase {

    /** Asks for a code for phone and signs in with it; the screen the answer opens. */
    private Intent smsSignIn(String phone) {
        // Requests a code for the typed phone, waits until the Store holds that phone's code, then
        // types it and commits; it returns the first screen started afterwards.
        SMSLoginActivity2 sms = start(SMSLoginActivity2.class);
        type(sms, R.id.login_input_phone_et, phone);
        click(sms, R.id.login_request_code_btn);
        waitUntil(() -> store.smsCodes.containsKey(phone));
        type(sms, R.id.login_input_code_et, store.smsCodes.get(phone));
        click(sms, R.id.login_commit_btn);
        waitUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        return shadowOf(sms).getNextStartedActivity();
    }

    @Test
    public void aKnownPhoneSignsInAndReturnsToTheLauncher() {
        Store.User u = user("女", "老用户");
        Intent next = smsSignIn(u.str("mobile"));
        // A known phone goes straight to SplashActivity, and the user's id, password and sex are
        // saved in preferences.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(u.str("userid"), pref("user_uuid"));
        assertEquals(u.str("password"), pref("user_password"));
        assertEquals("女", pref("Sex"));
    }

    @Test
    public void aNewPhoneSignsUpWithSexAndName() {
        String phone = "13788889999";
        Intent next = smsSignIn(phone);
        // For an unknown phone, the started intent is replayed into ChooseSexActivity.
        ChooseSexActivity choose = start(ChooseSexActivity.class, next);
        // Completing before a sex is chosen shows the "请选择性别" toast and starts nothing.
        click(choose, R.id.quick_login_complete);
        assertEquals("请选择性别", toast());
        click(choose, R.id.quick_login_girl);
        type(choose, R.id.quick_login_name_edit, "新来的");
        click(choose, R.id.quick_login_complete);
        waitUntil(() -> shadowOf(choose).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        // The commit creates the Store user under the phone, with the chosen sex and typed name,
        // and saves its id in preferences.
        Store.User made = store.byMobile(phone);
        assertEquals("女", made.str("sex"));
        assertEquals("新来的", made.str("nickname"));
        assertEquals(made.str("userid"), pref("user_uuid"));
    }

    @Test
    public void oneKeyFallsBackToSmsAndQqCannotBeReached() {
        // READ_PHONE_STATE is granted before the one-key button is tapped; the test then expects
        // SMSLoginActivity to start.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity2 login = start(LoginActivity2.class);
        click(login, R.id.quick_login_by_one_key);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SMSLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The QQ button is expected to show the "登录失败" toast.
        click(login, R.id.login_qq);
        assertEquals("登录失败", toast());
    }
}
