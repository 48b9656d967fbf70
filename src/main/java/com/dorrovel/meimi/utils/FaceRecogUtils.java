package com.dorrovel.meimi.utils;

import android.app.Activity;

import com.dorrovel.meimi.app.event.HeadCompareCallback;
import com.dorrovel.meimi.common.callback.FaceAuthCallback;
import com.face.bsdk.FaceSDK;

import java.io.File;

/**
 * The face check over the face SDK: the liveness check (answered to the FaceAuthCallback given in
 * init, authType 2) and the compare of the live face with the head picture kept at
 * FileUtil.PRIVATE_HEAD_PATH once its download has been copied there (answered as type 3).
 */
public class FaceRecogUtils {

    public static final int AUTH_LIVENESS = 2;
    public static final int COMPARE = 3;

    private static final FaceRecogUtils INSTANCE = new FaceRecogUtils();

    private Activity activity;
    private FaceAuthCallback callback;

    public static FaceRecogUtils getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, FaceAuthCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void option_face_liveness() {
        final FaceAuthCallback cb = callback;
        FaceSDK.liveness(activity, (code, result) -> {
            if (code == 0) {
                cb.success(AUTH_LIVENESS, result);
            } else {
                cb.failed(AUTH_LIVENESS, String.valueOf(code), result);
            }
        });
    }

    public void option_face_compare(String sessionId, final HeadCompareCallback compareCallback) {
        compareCallback.setProgress("正在比对...");
        // The head picture is copied to PRIVATE_HEAD_PATH when its download ends; the compare waits
        // for the screen's downloads still running so that it reads the finished copy.
        DownLoadImageServiceUtils.whenDone(activity, () ->
                FaceSDK.compare(sessionId, new File(FileUtil.PRIVATE_HEAD_PATH), (code, result) -> {
                    compareCallback.hideProgress();
                    compareCallback.optionBack(code == 0 ? COMPARE : -1, result);
                }));
    }
}
