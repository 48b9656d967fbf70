package com.dorrovel.meimi.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.ViewGroup;

import com.dorrovel.meimi.AppTestBase;
import com.luck.picture.lib.PictureSelectorActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the sign-up and profile tests share: start a screen, tap, type, pick a date or a picture, follow the screen
 * a tap opened.
 */
public abstract class SignupSteps extends AppTestBase {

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
