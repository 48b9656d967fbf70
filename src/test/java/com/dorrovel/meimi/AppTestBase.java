package com.dorrovel.meimi;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the backend replacement runs in the test JVM, and the main looper is driven until what
 * a test waits for has happened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Store store;

    @Before
    public void startBackend() {
        store = Backend.get().store;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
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

    /** Lets the main looper run all it has now, the delayed tasks included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }
}
