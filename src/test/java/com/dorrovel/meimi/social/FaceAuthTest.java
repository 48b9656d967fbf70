/*
 * Runs the face check through FaceAuthActivity against the backend and the face compare library,
 * using small pictures written to disk. face writes a 16 by 16 gray gradient, pick answers the
 * screen's picture picker with a file, systemParameters loads settings the way the home screen
 * does, and verifiedResult waits for the backend to mark the user verified and for the result
 * page. The waits call idle inside the condition, because the screen posts delayed work on the
 * main looper. One test holds the head picture's download on a latch to show that the compare
 * waits for it.
 */
package com.dorrovel.meimi.social;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.activity.FaceAuthActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.personal.service.SettingService;
import com.dorrovel.meimi.utils.FileUtil;
import com.dorrovel.meimi.utils.SPUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zallero.findmee.common.activity.FaceAuthResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face check (FaceAuthActivity): a head picture through the picture store, the liveness capture and
 * the compare through the face SDK stand-in, the verdict on the backend; and its result page (FaceAuthResultActivity).
 */
public class FaceAuthTest extends SocialTestBase {

    /** A picture of a "face": a gradient, or its reverse for someone else. */
    private static File face(String name, boolean reverse) throws Exception {
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                // Column x gets gray level x*16, from 0 at x=0 up to 240 at x=15. Reversed,
                // 255−x*16 runs from 255 down to 15, so the two pictures differ in every column.
                int v = reverse ? 255 - x * 16 : x * 16;
                b.setPixel(x, y, Color.rgb(v, v, v));
            }
        }
        // A file named "camera" is written to DCIM/Camera; any other name goes to the app's cache
        // folder.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(name.equals("camera") ? dir : RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void pick(Activity screen, File picture) {
        // Takes the intent the screen started for a result and answers it with RESULT_OK and a
        // one-item selection list holding the file, in the form the picture library returns.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(new LocalMedia(picture.getPath(), false, true)))));
    }

    /** The system parameters as the home screen fetches and keeps them. */
    private static void systemParameters() {
        // Set by the callback; the wait polls it until the settings have loaded.
        boolean[] done = new boolean[1];
        new SettingService().getSysParam(new ReqCallback<SysParamBean>() {
            @Override
            public void onSuccess(SysParamBean data) {
                done[0] = true;
            }

            @Override
            public void onFail(int error, String message) {
            }
        });
        waitUntil(() -> done[0]);
    }

    /** The compare verifies me, and the face check opens its result page, which says so. */
    private void verifiedResult(Store.User me, FaceAuthActivity auth) {
        // the screen waits a moment before it compares: the clock runs on (idle)
        waitUntil(() -> {
            idle();
            return "1".equals(me.str("verify"));
        });
        // the picker stays among the started screens: wait for the result screen itself
        waitUntil(() -> FaceAuthResultActivity.class.getName().equals(shadowOf(auth).peekNextStartedActivity().getComponent().getClassName()));
        FaceAuthResultActivity result = next(auth, FaceAuthResultActivity.class);
        // The result page must show the verified text.
        assertEquals(result.getString(R.string.social_verify_ok), text(result, R.id.txt_result1));
    }

    @Test
    public void aNewHeadPictureIsCheckedAgainstTheLiveFace() throws Exception {
        Store.User me = person("女", "小美");
        signIn(me);
        systemParameters();
        face("camera", false);
        FaceAuthActivity auth = start(FaceAuthActivity.class);
        // Starting the check before any head picture is picked only shows the portrait-needed
        // toast.
        click(auth, R.id.btn_start_face_auth);
        assertEquals(auth.getString(R.string.please_portrait), ShadowToast.getTextOfLatestToast());

        click(auth, R.id.img_add_head);
        // The picked head picture has the same gradient as the camera file, so the compare must
        // verify.
        pick(auth, face("head", false));
        verifiedResult(me, auth);
        // A verified run records the face in the store and replaces headpho with the address of
        // the uploaded picture.
        assertTrue(store.faces.containsKey(me.str("userid")));
        assertTrue(me.str("headpho").startsWith("https://api.app.example/files/image/head/"));

        // someone else's picture: the backend says it is not the verified face, and the screen offers a new one
        FaceAuthActivity again = start(FaceAuthActivity.class);
        click(again, R.id.img_modify_head);
        // The reversed gradient must not match the verified face. The wait ends when a showing
        // dialog carries the take-a-new-portrait text.
        pick(again, face("other", true));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.again_portrait)) != null);
    }

    /** A plain stored-login start has no system parameters cached: the compare takes its own level. */
    @Test
    public void withoutCachedSettingsTheCompareStillReachesItsResult() throws Exception {
        Store.User me = person("女", "小美");
        signIn(me);
        // No systemParameters call here, unlike the tests on either side.
        face("camera", false);
        FaceAuthActivity auth = start(FaceAuthActivity.class);
        click(auth, R.id.img_add_head);
        pick(auth, face("head", false));
        verifiedResult(me, auth);
    }

    @Test
    public void theCompareWaitsForTheHeadPictureToBeDownloaded() throws Exception {
        Store.User me = person("女", "小美");
        signIn(me);
        systemParameters();
        face("camera", false);
        // The head picture is saved to the store and set both on the backend record and in the
        // local session, as for a user who already has one.
        String url = store.saveFile("head.png", Files.readAllBytes(face("head", false).toPath()));
        me.put("headpho", url);
        UserSession.saveSelfHeadpho(url);
        // no copy of it on the device yet
        new File(FileUtil.PRIVATE_HEAD_PATH).delete();
        // the head picture's download is held back until the compare has begun
        CountDownLatch held = new CountDownLatch(1);
        // The route path is the url without the backend host. The handler blocks for up to ten
        // seconds on the latch, then serves the stored file by its name after the files prefix, or
        // null if the wait timed out.
        String path = url.substring(Backend.HOST.length());
        Backend.get().route(path, r -> held.await(10, TimeUnit.SECONDS) ? store.files.get(path.substring(Store.FILES.length())) : null);
        try {
            FaceAuthActivity auth = start(FaceAuthActivity.class, new Intent().putExtra("upload_headpho_url", url));
            click(auth, R.id.btn_start_face_auth);
            // The comparing dialog must appear while the download is still held back.
            waitUntil(() -> {
                idle();
                return ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "正在比对...") != null;
            });
            held.countDown();
            waitUntil(() -> {
                idle();
                return "1".equals(me.str("verify"));
            });
        } finally {
            // The finally block releases the latch and resets the route with null, so that a
            // failure leaves no blocked handler for later tests.
            held.countDown();
            Backend.get().route(path, null);
        }
    }

    @Test
    public void theFailedResultRetriesCancelsAndReachesTheService() {
        // Stores a systemuser id before the settings are loaded.
        new SPUtil("sys_setting").put("systemuser", "10000");
        systemParameters();
        FaceAuthActivity auth = start(FaceAuthActivity.class);
        // isAuthOK false selects the failure page, with its contact-service button and a list of
        // one item.
        FaceAuthResultActivity result = start(FaceAuthResultActivity.class, new Intent().putExtra("isAuthOK", false));
        assertEquals(result.getString(R.string.verify_failed), text(result, R.id.txt_result1));
        assertEquals(android.view.View.VISIBLE, result.findViewById(R.id.rb_lianxikefu).getVisibility());
        assertEquals(1, ((android.support.v7.widget.RecyclerView) result.findViewById(R.id.face_auth_recycler)).getAdapter().getItemCount());

        // btn_1 retries and must start the face check again.
        click(result, R.id.btn_1);
        assertEquals(FaceAuthActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        FaceAuthResultActivity cancel = start(FaceAuthResultActivity.class, new Intent().putExtra("isAuthOK", false));
        // On a second failure page, btn_2 cancels and must finish both that page and the earlier
        // face check screen.
        click(cancel, R.id.btn_2);
        assertTrue(auth.isFinishing());
        assertTrue(cancel.isFinishing());
    }
}
