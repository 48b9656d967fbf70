package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Mob SMSSDK. getVerificationCode checks the number's form as the SDK does and answers through the
 * registered EventHandlers on a worker thread (RESULT_COMPLETE with Boolean.FALSE, "not a smart verification", or
 * RESULT_ERROR with a Throwable). No SMS leaves this machine and no code is made up or checked here: checking the
 * code the user types is the backend's job.
 */
public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterAllEventHandler() {
        HANDLERS.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        boolean valid = phone != null && phone.matches("86".equals(country) ? "1\\d{10}" : "\\d{5,20}");
        // The request completes after the caller's current main-thread work, like a network round trip.
        new Handler(Looper.getMainLooper()).post(() -> new Thread(() -> {
            for (EventHandler h : HANDLERS) {
                if (valid) {
                    h.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
                } else {
                    h.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                            new Throwable("{\"status\":603,\"detail\":\"请填写正确的手机号码\"}"));
                }
            }
        }, "SMSSDK").start());
    }
}
