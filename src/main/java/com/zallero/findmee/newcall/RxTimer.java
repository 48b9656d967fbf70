package com.zallero.findmee.newcall;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating tick on the main thread, in the shape of an Rx interval: after each period the
 * action gets the tick number, counting from 0 (so tick n comes (n + 1) periods after the start),
 * until cancel.
 */
public class RxTimer {

    public interface RxAction {
        void action(long number);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void interval(long milliseconds, RxAction action) {
        cancel();
        tick = new Runnable() {
            private long number = 0;

            @Override
            public void run() {
                handler.postDelayed(this, milliseconds);
                action.action(number++);
            }
        };
        handler.postDelayed(tick, milliseconds);
    }

    public void cancel() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
