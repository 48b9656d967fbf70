package com.zallero.findmee.newcall;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating timer on the main thread: the action gets the number of periods passed (1, 2, ...)
 * until cancel.
 */
public class RxTimer {

    public interface IRxNext {
        void doNext(long number);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void interval(final long periodMillis, final IRxNext next) {
        cancel();
        tick = new Runnable() {
            long number;

            @Override
            public void run() {
                number++;
                handler.postDelayed(this, periodMillis);
                next.doNext(number);
            }
        };
        handler.postDelayed(tick, periodMillis);
    }

    public void cancel() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
