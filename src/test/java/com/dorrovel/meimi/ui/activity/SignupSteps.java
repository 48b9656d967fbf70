package com.dorrovel.meimi.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovel.meimi.AppTestBase;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.luck.picture.lib.PictureSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the sign-up and profile tests share: start a screen, tap, type, pick a date or a picture, follow the screen
 * a tap opened.
 */
public abstract class SignupSteps extends AppTestBase {

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** The screen the activity started last, running. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String pref(String key) {
        return (String) SharedPreferencesUtil.getData(key, "");
    }

    protected static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sets the date in the picker the last tap opened and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Puts an image of the given colour into the device's pictures folder, newest first. */
    protected static File addPicture(String name, int rgb) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        file.setLastModified(System.currentTimeMillis() + dir.list().length * 1000L);
        return file;
    }

    /** Taps the view that opens the picture picker, picks the newest picture (or cancels) and hands the result back. */
    protected static void pickPicture(Activity a, int id, boolean cancel) {
        click(a, id);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        PictureSelectorActivity picker = start(PictureSelectorActivity.class, request.intent);
        if (!cancel) {
            ((ViewGroup) picker.findViewById(android.R.id.list)).getChildAt(0).performClick();
        }
        shadowOf(a).receiveResult(request.intent, cancel ? Activity.RESULT_CANCELED : shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }
}
