package com.dorrovel.meimi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovel.meimi.utils.DimenUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as a launcher would: the application, then the launcher activity against the backend
 * replacement. The main looper runs through the splash; the screen's texts are printed and drawn to
 * target/screen.png. On a first start the privacy dialog stands on the splash.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProgramStart extends AppTestBase {

    @Test
    public void launcherShowsTheSplashThenThePrivacyDialog() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        List<String> texts = new ArrayList<>();
        for (View root : roots) {
            collectTexts(root, texts);
        }
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        for (String t : texts) {
            System.out.println("  " + t);
        }
        writePng(roots, new File("target/screen.png"));
        assertTrue(texts.contains("同意"));
    }

    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Draws each window's root on one picture of the device's screen size (1080x1920 here), later windows centred over
     * earlier ones, dimmed: screens that size a view by the screen's width are drawn as the device shows them.
     */
    static void writePng(List<View> roots, File file) throws Exception {
        int w = DimenUtil.getScreenWidth(RuntimeEnvironment.getApplication());
        int h = DimenUtil.getScreenHeight(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            boolean top = i == 0;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, top ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            if (!top) {
                canvas.drawColor(0x99000000);
            }
            canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, top ? 0 : (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
