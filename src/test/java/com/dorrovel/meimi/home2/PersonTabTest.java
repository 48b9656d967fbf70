/*
 * Tests the person tab, DebugPersonalFragment: profile fields, the shortcuts to other screens, and
 * picture uploads. openMyProfile must run first: it signs in, opens the tab and sets the home and
 * person fields that the tests and pick() use. pick() answers the picker started for a result with
 * one local file. The upload test then checks the Store's files, headpho and photos entries.
 */
package com.dorrovel.meimi.home2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.home.ui.activity.MyselfUserInfoActivity;
import com.dorrovel.meimi.personal.ui.activity.AddTrendsActivity;
import com.dorrovel.meimi.ui.activity.EditDataActivity;
import com.dorrovel.meimi.ui.activity.MyDynActivity;
import com.dorrovel.meimi.ui.activity.OpinionActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatetia.DebugEditInfoDialog;
import com.quatetia.DebugPersonalFragment;
import com.zallero.findmee.R;
import com.zallero.findmee.home.ui.activity.FriendListActivity;
import com.zallero.findmee.home.ui.activity.HomeActivity2;
import com.zallero.findmee.personal.ui.activity.SystemSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The person tab (DebugPersonalFragment): my profile, a new head picture through the picture store,
 * album photos, and the shortcuts to the screens that do them.
 */
public class PersonTabTest extends Home2TestBase {

    /**
     * Both fields are null until openMyProfile sets them.
     */
    private HomeActivity2 home;
    private DebugPersonalFragment person;

    /** Signs in a new user (followed by fan, when given) and opens the person tab. */
    private Store.User openMyProfile(Store.User fan) {
        Store.User me = user("男", "阿明");
        if (fan != null) {
            // fan follows me, so the fans count on the profile reads "1".
            store.follows.computeIfAbsent(fan.str("userid"), k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(me.str("userid"));
        }
        signIn(me);
        home = home();
        click(home, R.id.btv_person);
        person = page(home, DebugPersonalFragment.class);
        TextView name = person.getView().findViewById(R.id.self_name);
        // Waits until the profile load has filled in my name.
        waitUntil(() -> "阿明".equals(name.getText().toString()));
        return me;
    }

    private void pick(File picture) {
        // Takes the pending for-result picker intent and answers it with RESULT_OK and a one-item
        // selection, so it must follow a tap that opened the picker.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>(Collections.singletonList(new LocalMedia(picture.getPath(), false, true)));
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    private static File picture() throws Exception {
        // Writes an 8x8 PNG to the cache dir; each call overwrites the same file name.
        File file = new File(RuntimeEnvironment.application.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void myProfileShowsAndItsShortcutsOpenTheirScreens() {
        Store.User fan = user("女", "粉丝");
        Store.User me = openMyProfile(fan);
        assertEquals("1", ((TextView) person.getView().findViewById(R.id.personal_fans_number)).getText().toString());
        assertEquals("ID：" + me.str("userid"), ((TextView) person.getView().findViewById(R.id.debug_personal_id)).getText().toString());
        // ids and screens pair up by index, so each shortcut at ids[i] must open screens[i].
        int[] ids = {R.id.personal_fans_text, R.id.debug_personal_edit_image, R.id.iv_set, R.id.tv_feedback,
                R.id.stv_morethends, R.id.iv_addtrends, R.id.stv_morepho};
        Class<?>[] screens = {FriendListActivity.class, EditDataActivity.class, SystemSettingActivity.class,
                OpinionActivity.class, MyDynActivity.class, AddTrendsActivity.class, MyselfUserInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            person.getView().findViewById(ids[i]).performClick();
            idle();
            // Some shortcuts start their screen for a result, so when no plain start is recorded,
            // the for-result queue is read instead.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(home).getNextStartedActivityForResult().intent;
            }
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aNewHeadPictureAndAlbumPhotosGoToTheBackend() throws Exception {
        Store.User me = openMyProfile(null);
        File picture = picture();
        person.getView().findViewById(R.id.self_head_image).performClick();
        idle();
        // The head picture opens DebugEditInfoDialog in the tab's child fragment manager, and its
        // first item opens the picker.
        DebugEditInfoDialog dialog = (DebugEditInfoDialog) person.getChildFragmentManager().findFragmentByTag("DebugEditInfoDialog");
        dialog.getView().findViewById(R.id.item1).performClick();
        idle();
        pick(picture);
        waitUntil(() -> me.str("headpho").startsWith("https://api.app.example/files/image/head/"));
        // The Store key is the part of headpho after the files prefix; the stored bytes must match
        // the picked file's length.
        String key = me.str("headpho").substring("https://api.app.example/files/".length());
        assertEquals(picture.length(), store.files.get(key).length);

        person.getView().findViewById(R.id.iv_addphoto).performClick();
        idle();
        pick(picture);
        // The album upload is done once the Store has a photo list under my userid, whose first
        // url lies under the files prefix.
        waitUntil(() -> store.photos.containsKey(me.str("userid")));
        View photos = person.getView().findViewById(R.id.easyrectclerview_photo);
        // The photo list only becomes visible after the photo has been added.
        waitUntil(() -> photos.getVisibility() == View.VISIBLE);
        assertTrue(((String) store.photos.get(me.str("userid")).get(0).get("url")).startsWith("https://api.app.example/files/"));
    }
}
