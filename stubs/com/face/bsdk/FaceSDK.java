package com.face.bsdk;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the face SDK's liveness check and face compare. The SDK captures the user's face with the camera
 * and has its face cloud judge it; here the camera is the device's (the newest picture in its camera folder,
 * DCIM/Camera) and the face cloud is the backend replacement's face service. Answers come on the main thread:
 * code 0 with the service's JSON, else an error code (900001 the user left, 900002 no capture, 900003 the service
 * failed) and a message.
 */
public class FaceSDK {

    public interface Callback {
        void onResult(int code, String result);
    }

    static final String FACE_HOST = "https://api.app.example/face/";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(25, TimeUnit.SECONDS).build();

    /** Captures the face and asks the face service whether it is a live person: session_id, living_photo, risk_tag. */
    public static void liveness(Context context, Callback callback) {
        File capture = newestCapture();
        if (capture == null) {
            answer(callback, 900002, "未检测到人脸");
            return;
        }
        post("liveness.php", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", capture.getName(), RequestBody.create(MediaType.parse("image/*"), capture))
                .build(), callback);
    }

    /** Compares the live face of sessionId with the picture in image: similarity and thresholds. */
    public static void compare(String sessionId, File image, Callback callback) {
        if (image == null || !image.isFile()) {
            answer(callback, 900002, "没有可比对的照片");
            return;
        }
        post("compare.php", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("session_id", sessionId)
                .addFormDataPart("image", image.getName(), RequestBody.create(MediaType.parse("image/*"), image))
                .build(), callback);
    }

    private static File newestCapture() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        File newest = null;
        for (File f : files == null ? new File[0] : files) {
            if (f.isFile() && (newest == null || f.lastModified() > newest.lastModified())) {
                newest = f;
            }
        }
        return newest;
    }

    private static void post(final String path, final RequestBody body, final Callback callback) {
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(FACE_HOST + path).post(body).build()).execute()) {
                String text = response.body().string();
                answer(callback, response.isSuccessful() ? 0 : 900003, text);
            } catch (Exception e) {
                answer(callback, 900003, String.valueOf(e.getMessage()));
            }
        }).start();
    }

    private static void answer(Callback callback, int code, String result) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, result));
    }
}
