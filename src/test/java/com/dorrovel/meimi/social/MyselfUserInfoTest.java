/*
 * Checks my own profile page with a signed-in user whose backend record is set up first. The first
 * test walks the page's tabs and shortcuts. On the album tab the floating button picks a picture,
 * which must reach the store and then the album list. On the trends tab the same button starts the
 * post screen, and its result must bring back a new trends fragment. The second test registers a
 * 60 second clip for the voice signature with ShadowMediaPlayer, then checks that the wave
 * animation runs on a tap and stops when the screen stops.
 */
package com.dorrovel.meimi.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.ui.activity.MyselfUserInfoActivity;
import com.dorrovel.meimi.home.ui.fragment.OtherPhotoFragment;
import com.dorrovel.meimi.home.ui.fragment.OtherTrendsFragment;
import com.dorrovel.meimi.personal.ui.activity.AddTrendsActivity;
import com.dorrovel.meimi.ui.activity.EditDataActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My own profile page (MyselfUserInfoActivity) with its data, trends and album tabs, the voice
 * signature, the rating explanation, editing, posting and adding album photos.
 */
public class MyselfUserInfoTest extends SocialTestBase {

    @Test
    public void myProfileTabsVoiceAndShortcuts() throws Exception {
        Store.User me = person("女", "小美");
        // An empty memoSound gives a profile with no voice clip.
        me.put("memoSound", "");
        me.put("memotext", "你好呀");
        signIn(me);
        // ACTION_PHOTO opens the page on its album tab.
        MyselfUserInfoActivity page = start(MyselfUserInfoActivity.class,
                new Intent().putExtra("action", MyselfUserInfoActivity.ACTION_PHOTO));
        waitUntil(() -> "小美".equals(text(page, R.id.myself_name)));
        assertEquals("你好呀", text(page, R.id.myself_signature));
        LinearLayout tabs = page.findViewById(R.id.otheruerifo_tab);
        // The third tab is the album, and it counts zero photos before the upload.
        assertEquals("相册(0)", ((android.widget.TextView) tabs.getChildAt(2)).getText().toString());

        // The doubt button must show the rating explanation dialog.
        click(page, R.id.doubt);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(page, R.id.myself_edit_data);
        assertEquals(EditDataActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // the album tab: pick a picture, it goes to the picture store and into the album
        click(page, R.id.other_float_bg);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.application.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(new LocalMedia(picture.getPath(), false, true)))));
        // The upload is done once the store holds photos for me; the album fragment in the page's
        // container must then list one item.
        waitUntil(() -> store.photos.containsKey(me.str("userid")));
        OtherPhotoFragment album = (OtherPhotoFragment) page.getSupportFragmentManager().findFragmentById(R.id.myself_fragment);
        android.support.v7.widget.RecyclerView photos = album.getView().findViewById(R.id.other_recycler);
        waitUntil(() -> photos.getAdapter().getItemCount() == 1);

        // the trends tab's button posts a trend
        tabs.getChildAt(1).performClick();
        idle();
        click(page, R.id.other_float_bg);
        // On the trends tab the floating button starts AddTrendsActivity for a result instead of
        // the picker.
        Intent add = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(AddTrendsActivity.class.getName(), add.getComponent().getClassName());
        // after the post the page opens on the trends tab again
        android.support.v4.app.FragmentManager fragments = page.getSupportFragmentManager();
        // Kept so that the wait can tell when the fragment has been replaced rather than left in
        // place.
        android.support.v4.app.Fragment trends = fragments.findFragmentById(R.id.myself_fragment);
        shadowOf(page).receiveResult(add, Activity.RESULT_OK, new Intent());
        waitUntil(() -> fragments.findFragmentById(R.id.myself_fragment) != trends
                && fragments.findFragmentById(R.id.myself_fragment) != null);
        assertTrue(fragments.findFragmentById(R.id.myself_fragment) instanceof OtherTrendsFragment);
    }

    @Test
    public void theVoiceSignaturePlaysAndStopsWithTheScreen() {
        Store.User me = person("女", "小美");
        String voice = "https://api.app.example/files/voice.mp3";
        me.put("memoSound", voice);
        // ShadowMediaPlayer only plays sources it has been told about. This registers the url with
        // a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
        signIn(me);
        // Built through a controller so that the screen can be paused and stopped below.
        org.robolectric.android.controller.ActivityController<MyselfUserInfoActivity> controller =
                org.robolectric.Robolectric.buildActivity(MyselfUserInfoActivity.class).setup();
        MyselfUserInfoActivity page = controller.get();
        waitUntil(() -> page.findViewById(R.id.self_voice_layout).getVisibility() == android.view.View.VISIBLE);
        AnimationDrawable wave = (AnimationDrawable) page.findViewById(R.id.myself_voice_btn).getBackground();
        // no idle here: the clock would run the whole clip to its end
        page.findViewById(R.id.self_voice_layout).performClick();
        assertTrue(wave.isRunning());
        // Pausing and stopping the screen must stop the animation.
        controller.pause().stop();
        assertFalse(wave.isRunning());
    }
}
