/*
 * Runs the five sign-up screens, name, sex, birthday, hobbies and picture, as a new phone reaches
 * them after a checked code, and checks what the backend store and preferences hold afterwards.
 * The @Before method writes the phone and code the screens read and puts the same code in the
 * store so the server accepts it. One test walks all five steps to the home, one shows each step
 * refusing missing input, and one shows a refused registration leaving no credentials.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;

import com.dorrovel.meimi.MainActivity;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The five sign-up steps LoginActivity hands a new phone number to, against the backend replacement.
 */
public class SignUpTest extends SignupSteps {

    /**
     * The phone for this test; assertions look the user up by it in the store.
     */
    private String phone;

    /** What LoginActivity leaves on errno 1: the phone and the code the SMS service sent to it. */
    @Before
    public void codeChecked() {
        // 139 plus eight zero-padded digits of the user count, e.g. 13900000000 for an empty
        // store.
        phone = String.format("139%08d", store.users.size());
        // The same code in store and preferences, so the registration's code check passes.
        store.smsCodes.put(phone, "4321");
        SharedPreferencesUtil.putData("phone", phone);
        SharedPreferencesUtil.putData("code", "4321");
    }

    @Test
    public void fiveStepsRegisterTheUserWithItsProfileAndOpenMain() throws Exception {
        EditNameActivity name = start(EditNameActivity.class);
        assertEquals("信息填写 (1/5)", text(name, R.id.title));
        type(name, R.id.et_name, "小雨");
        // tv_val_size reads 2 for the two characters of 小雨; it updates after the text change,
        // hence the wait.
        waitUntil(() -> "2".equals(text(name, R.id.tv_val_size)));
        click(name, R.id.btn_next);

        EditSexActivity sex = next(name, EditSexActivity.class);
        click(sex, R.id.iv_woman);
        assertEquals("女", pref("Sex"));
        click(sex, R.id.tv_next);

        EditBirthadyActivity birthday = next(sex, EditBirthadyActivity.class);
        click(birthday, R.id.tv_birthady);
        // pickDate takes a 1-based month, so 5 shows as 1996-5-20.
        pickDate(1996, 5, 20);
        assertEquals("1996-5-20", text(birthday, R.id.tv_birthady));
        click(birthday, R.id.tv_next);
        // After next the date is in preferences, where the final registration reads it.
        assertEquals("1996-5-20", pref("birthday"));

        EditHobbyActivity hobby = next(birthday, EditHobbyActivity.class);
        click(hobby, R.id.ll_music);
        click(hobby, R.id.ll_food);
        assertTrue(hobby.findViewById(R.id.iv_food).isShown());
        click(hobby, R.id.tv_next);

        EditPictureActivity picture = next(hobby, EditPictureActivity.class);
        File avatar = addPicture("avatar.png", 0xff3366);
        // Picking at the last step uploads the picture and registers; both finish asynchronously.
        pickPicture(picture, R.id.tv_next, false);
        waitUntil(() -> shadowOf(picture).peekNextStartedActivity() != null);

        Intent main = shadowOf(picture).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Store.User user = store.byMobile(phone);
        assertEquals("小雨", user.str("nickname"));
        assertEquals("女", user.str("sex"));
        assertEquals("1996-5-20", user.str("birthday"));
        assertEquals(pref("headimg"), user.str("headpho"));
        // The file name is the part of the head URL after the last slash; the store keeps uploads
        // under it.
        String file = user.str("headpho").substring(user.str("headpho").lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), store.files.get(file));
        assertEquals(user.str("userid"), pref("user_uuid"));
        // The saved credentials are the ones the server record holds.
        assertEquals(user.str("password"), pref("user_password"));
    }

    @Test
    public void eachStepRefusesWhatIsMissingAndStays() throws Exception {
        EditNameActivity name = start(EditNameActivity.class);
        // Spaces alone count as no name.
        type(name, R.id.et_name, "   ");
        click(name, R.id.btn_next);
        assertEquals("请填写姓名~", toast());
        assertNull(shadowOf(name).getNextStartedActivity());

        EditBirthadyActivity birthday = start(EditBirthadyActivity.class);
        click(birthday, R.id.tv_birthady);
        // An under-18 date is refused and not kept, so next still finds no birthday.
        pickDate(Calendar.getInstance().get(Calendar.YEAR) - 17, 1, 1);
        assertEquals("年龄不能低于18岁噢~", toast());
        click(birthday, R.id.tv_next);
        assertEquals("请选择生日~", toast());
        assertNull(shadowOf(birthday).getNextStartedActivity());

        EditHobbyActivity hobby = start(EditHobbyActivity.class);
        click(hobby, R.id.ll_art);
        click(hobby, R.id.ll_dog);
        // A second tap on dog deselects it, leaving only art, one hobby short of the two required.
        click(hobby, R.id.ll_dog);
        click(hobby, R.id.tv_next);
        assertEquals("至少选两个兴趣~", toast());
        assertNull(shadowOf(hobby).getNextStartedActivity());

        EditPictureActivity picture = start(EditPictureActivity.class);
        // Cancelling the picker leaves no picture to register with.
        pickPicture(picture, R.id.tv_next, true);
        assertEquals("请选择一张图片资源", toast());
        assertNull(shadowOf(picture).getNextStartedActivity());
        // No step registered the phone.
        assertNull(store.byMobile(phone));
    }

    @Test
    public void refusedRegistrationLeavesNoCredentialsSoLoginIsAskedAgain() throws Exception {
        // The phone is already taken, so the server refuses the registration.
        store.addUser(phone, "taken");
        EditPictureActivity picture = start(EditPictureActivity.class);
        addPicture("refused.png", 0x33aa66);
        pickPicture(picture, R.id.tv_next, false);
        waitUntil(() -> "注册失败，请重试".equals(toast()));
        assertNull(shadowOf(picture).getNextStartedActivity());
        assertEquals("", pref("user_password"));
        assertEquals("", pref("user_uuid"));

        LoginActivity login = start(LoginActivity.class);
        // With no credentials written, the login screen stays instead of forwarding to the home.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
