/*
 * Stand-in for MobTech's SMS-code SDK (cn.smssdk, not served): asks the SMS service on the backend replacement
 * (https://api.service.example/sms/send.php) to text a code to the phone, on a worker thread, and reports the
 * outcome to the registered EventHandlers as the real SDK does (RESULT_COMPLETE or RESULT_ERROR with a Throwable).
 */
package cn.smssdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    static String server = "https://api.service.example/sms/send.php";

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(final String country, final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(server)
                        .post(new FormBody.Builder().add("zone", country).add("phone", phone).build()).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    notifyHandlers(RESULT_COMPLETE, true);
                } catch (IOException e) {
                    notifyHandlers(RESULT_ERROR, e);
                }
            }
        }).start();
    }

    private static void notifyHandlers(int result, Object data) {
        List<EventHandler> copy;
        synchronized (SMSSDK.class) {
            copy = new ArrayList<>(handlers);
        }
        for (EventHandler h : copy) {
            h.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
        }
    }
}
