package com.dorrovel.meimi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.kongzue.baseokhttp.HttpRequest;
import com.zallero.findmee.common.http.MichatOkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.Backend;
import backend.Store;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the backend replacement runs in the test JVM, the main looper is driven until what a
 * test waits for has happened, and the steps every screen test takes: start a screen, tap, type, read, follow the
 * screen a tap opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Store store;

    @Before
    public void startBackend() {
        store = Backend.get().store;
    }

    /**
     * What a test's screens still have on their way must not run in the next test's start: the requests hand their
     * answers to the main looper before the test ends (for at most five seconds), where the looper's reset drops
     * them, and the test's windows are closed, so a view changed later asks for no layout.
     */
    @After
    public void settleRequestsAndCloseWindows() throws Exception {
        Field field = HttpRequest.class.getDeclaredField("CLIENT");
        field.setAccessible(true);
        OkHttpClient[] clients = {MichatOkHttpUtils.getClient(), (OkHttpClient) field.get(null)};
        long end = System.currentTimeMillis() + 5000;
        while (clients[0].dispatcher().runningCallsCount() + clients[1].dispatcher().runningCallsCount() > 0
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) {
                windows.removeView(root, true);
            }
        }
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            // Idled once even when the condition already holds, so a tap's debounce is released before the next tap.
            ShadowLooper.idleMainLooper();
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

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

    /** Signs the app in as u: the preferences the login writes. */
    protected static void signIn(Store.User u) {
        SharedPreferencesUtil.putData("user_uuid", u.str("userid"));
        SharedPreferencesUtil.putData("user_password", u.str("password"));
        SharedPreferencesUtil.putData("Sex", u.str("sex"));
    }

    protected static String pref(String key) {
        return (String) SharedPreferencesUtil.getData(key, "");
    }

    protected static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the main looper run all it has now, the delayed tasks included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }
}
