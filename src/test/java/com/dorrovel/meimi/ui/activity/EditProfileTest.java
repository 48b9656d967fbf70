/*
 * Drives the profile editor and the name, other-field and question screens it opens as a signed-in
 * user. It then checks the effects in the backend store's user record, in SharedPreferences and in
 * the local question table. The @Before method creates the user and writes the credentials and
 * profile values the screens read, so each test starts with nickname 阿木 and birthday 1995-3-4.
 * Taps, typing and picking go through the SignupSteps helpers. waitUntil is used wherever a result
 * depends on an asynchronous server call rather than on the tap itself.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import backend.Backend;
import backend.Store;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Editing my profile: EditDataActivity and the editors it opens, against the backend replacement.
 */
public class EditProfileTest extends SignupSteps {

    /**
     * The backend record made for each test; assertions read it with str to see what the screens
     * sent to the server.
     */
    private Store.User user;

    @Before
    public void signedIn() {
        // The phone grows with the store's size so each test gets a fresh one: 137 plus eight
        // zero-padded digits, e.g. 13700000000 with no users and 13700000003 with three.
        user = store.addUser(String.format("137%08d", store.users.size()), "secret");
        user.put("nickname", "阿木");
        // These stored credentials are what the screens present to the server; a wrong password
        // makes updates fail, as the refused-update test shows.
        SharedPreferencesUtil.putData("user_uuid", user.str("userid"));
        SharedPreferencesUtil.putData("user_password", "secret");
        SharedPreferencesUtil.putData("Name", "阿木");
        SharedPreferencesUtil.putData("birthday", "1995-3-4");
    }

    @Test
    public void albumPhotoIsUploadedAndServedAndTheHeadReachesTheProfile() throws Exception {
        EditDataActivity edit = start(EditDataActivity.class);
        // A distinct colour per picture makes the files' bytes differ, so the byte comparison
        // below tells which picture reached the server.
        File photo = addPicture("album.png", 0x2255ee);
        pickPicture(edit, R.id.iv_photo_one, false);
        // The upload is asynchronous; pic_one stays empty until the screen stores the served URL.
        waitUntil(() -> !pref("pic_one").isEmpty());
        // Fetches that URL over real HTTP, proving the backend serves exactly the bytes that were
        // picked.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(pref("pic_one")).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), r.body().bytes());
        }

        // addPicture dates each new file later than the earlier ones, so the picker's first entry
        // is now head.png, not album.png.
        addPicture("head.png", 0xee5522);
        pickPicture(edit, R.id.ll_pic, false);
        // Waits until the head field holds a URL under the backend's /files/ path, i.e. until the
        // upload and the profile update both finished.
        waitUntil(() -> user.str("headpho").startsWith(Backend.HOST + "/files/"));
        assertEquals(pref("headimg"), user.str("headpho"));
        // The server record had no birthday before this; the head update carried the local
        // 1995-3-4 along with it.
        assertEquals("1995-3-4", user.str("birthday"));
    }

    @Test
    public void birthdayUnder18IsRefusedAnAdultOneIsSavedAndPostClosesTheScreen() {
        EditDataActivity edit = start(EditDataActivity.class);
        click(edit, R.id.tv_birthady);
        // Current year minus 17 is under 18 whichever side of 1 June today falls, so the date must
        // be refused and the old one kept.
        pickDate(Calendar.getInstance().get(Calendar.YEAR) - 17, 6, 1);
        assertEquals("年龄不能低于18岁噢~", toast());
        assertEquals("1995-3-4", text(edit, R.id.tv_birthady));

        click(edit, R.id.tv_birthady);
        // An adult date is saved locally at once but reaches the server asynchronously, hence the
        // plain pref check and then the wait.
        pickDate(2004, 6, 1);
        assertEquals("2004-6-1", pref("birthday"));
        waitUntil(() -> "2004-6-1".equals(user.str("birthday")));

        click(edit, R.id.tv_post);
        waitUntil(edit::isFinishing);
        assertEquals("保存成功~", toast());
    }

    @Test
    public void renamingKeepsTheSignatureAndCity() {
        // Signature and city exist only locally here; finding them on the server after the rename
        // shows the name update sends them along.
        SharedPreferencesUtil.putData("memotext", "爱旅行");
        SharedPreferencesUtil.putData("City", "杭州");
        EditDataActivity edit = start(EditDataActivity.class);
        click(edit, R.id.tv_name);
        NameActivity name = next(edit, NameActivity.class);
        type(name, R.id.et_edit, "木木");
        click(name, R.id.tv_publish);
        waitUntil(name::isFinishing);
        assertEquals("木木", user.str("nickname"));
        assertEquals("爱旅行", user.str("memotext"));
        assertEquals("杭州", user.str("area"));
        // A newly started editor shows the new name, so the rename outlives the screen that made
        // it.
        assertEquals("木木", text(start(EditDataActivity.class), R.id.tv_name));
    }

    @Test
    public void otherFieldsAreKeptLocallyCityAndSignatureAlsoOnTheServer() {
        EditDataActivity edit = start(EditDataActivity.class);
        click(edit, R.id.tv_tall);
        OtherActivity tall = next(edit, OtherActivity.class);
        // OtherActivity serves several fields; its title tells which one the editor asked for.
        assertEquals("我的身高", text(tall, R.id.tv_nicheng));
        click(tall, R.id.tv_publish);
        assertEquals("填写信息不能为空~", toast());
        type(tall, R.id.et_edit, "172");
        click(tall, R.id.tv_publish);
        // Height closes the screen at once, with no server round-trip to wait for, and is checked
        // only in local preferences.
        assertTrue(tall.isFinishing());
        assertEquals("172", pref("Tall"));

        click(edit, R.id.tv_city);
        OtherActivity city = next(edit, OtherActivity.class);
        type(city, R.id.et_edit, "杭州");
        click(city, R.id.tv_publish);
        waitUntil(city::isFinishing);
        assertEquals("杭州", user.str("area"));

        // The signature editor is opened directly with the extra other=label rather than from the
        // editor.
        Intent signature = new Intent().putExtra("other", "label");
        OtherActivity label = start(OtherActivity.class, signature);
        type(label, R.id.et_edit, "喜欢猫");
        click(label, R.id.tv_publish);
        waitUntil(label::isFinishing);
        assertEquals("喜欢猫", user.str("memotext"));
        // The city is still 杭州 after the signature update, so that update does not blank it.
        assertEquals("杭州", user.str("area"));
    }

    @Test
    public void aProfileUpdateTheServerRefusesShowsWhyAndStays() {
        // A wrong stored password makes the server refuse the update.
        SharedPreferencesUtil.putData("user_password", "stale");
        OtherActivity city = start(OtherActivity.class, new Intent().putExtra("other", "city"));
        type(city, R.id.et_edit, "苏州");
        click(city, R.id.tv_publish);
        // The refusal arrives asynchronously and its message is shown as a toast.
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(city.isFinishing());
        // The screen stays open and the server area is still empty, so nothing was saved.
        assertEquals("", user.str("area"));
    }

    @Test
    public void questionCardsAreKeptOnePerSlotAndShownInTheirOwnSlots() {
        EditDataActivity edit = start(EditDataActivity.class);
        click(edit, R.id.iv_question_two);
        QuestionActivity two = next(edit, QuestionActivity.class);
        click(two, R.id.tv_publish);
        assertEquals("请输入问题并回答哦~", toast());
        // iv_bianji makes the theme field editable, which the isEnabled check confirms.
        click(two, R.id.iv_bianji);
        assertTrue(two.findViewById(R.id.tv_theme).isEnabled());
        type(two, R.id.tv_theme, "周末做什么？");
        type(two, R.id.et_say_something, "爬山");
        click(two, R.id.tv_publish);
        assertTrue(two.isFinishing());
        assertEquals("发布成功~", toast());

        // Reopening slot two with type=2 and publishing again replaces its card, since the count
        // below stays 2.
        QuestionActivity again = start(QuestionActivity.class, new Intent().putExtra("type", "2"));
        click(again, R.id.iv_bianji);
        type(again, R.id.tv_theme, "周末做什么？");
        type(again, R.id.et_say_something, "看书");
        click(again, R.id.tv_publish);
        // Slot one keeps its preset question; only the answer is typed.
        QuestionActivity one = start(QuestionActivity.class, new Intent().putExtra("type", "1"));
        type(one, R.id.et_say_something, "旅行");
        click(one, R.id.tv_publish);
        // Two rows for three publishes: one per slot.
        assertEquals(2, IndexConfig.getmDaoSession().getQuestionBeanDao().loadAll().size());

        EditDataActivity shown = start(EditDataActivity.class);
        assertEquals("你理想中的另一半是什么样的？", text(shown, R.id.tv_que_one));
        assertEquals("旅行", text(shown, R.id.tv_answet_one));
        assertEquals("周末做什么？", text(shown, R.id.tv_que_two));
        assertEquals("看书", text(shown, R.id.tv_answet_two));
    }
}
