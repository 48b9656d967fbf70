package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Tencent TRTC's TRTCCloud. No media flows: rooms are kept in this process, and entering and leaving
 * them is reported to the listeners on the main thread as the real SDK does (onEnterRoom / onExitRoom to the
 * instance itself; onRemoteUserEnterRoom, onUserEnter, onRemoteUserLeaveRoom, onUserExit and onUserVideoAvailable
 * to the other instances in the same room).
 * Audio, camera, rendering and encoder settings have nothing to act on and are accepted as they come.
 */
public class TRTCCloud {

    private static final Map<Integer, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud shared;

    private volatile TRTCCloudListener listener;
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private String userId;
    private int roomId;
    private boolean inRoom;
    private boolean videoOn;

    TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) {
            shared = new TRTCCloud();
        }
        return shared;
    }

    public static void destroySharedInstance() {
        TRTCCloud cloud;
        synchronized (TRTCCloud.class) {
            cloud = shared;
            shared = null;
        }
        if (cloud != null) {
            cloud.listener = null;
            cloud.exitRoom();
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || params.roomId == 0 || params.userId == null || params.userId.isEmpty()) {
            post(this, l -> l.onError(TRTCCloudDef.ERR_ENTER_ROOM_PARAM_NULL, "invalid room or user id", null));
            post(this, l -> l.onEnterRoom(TRTCCloudDef.ERR_ENTER_ROOM_PARAM_NULL));
            return;
        }
        exitRoom();
        long start = System.currentTimeMillis();
        synchronized (ROOMS) {
            userId = params.userId;
            roomId = params.roomId;
            inRoom = true;
            List<TRTCCloud> members = ROOMS.get(roomId);
            if (members == null) {
                ROOMS.put(roomId, members = new ArrayList<>());
            }
            post(this, l -> l.onEnterRoom(Math.max(1, System.currentTimeMillis() - start)));
            for (TRTCCloud other : members) {
                String me = userId;
                String them = other.userId;
                post(other, l -> { l.onRemoteUserEnterRoom(me); l.onUserEnter(me); });
                post(this, l -> { l.onRemoteUserEnterRoom(them); l.onUserEnter(them); });
                if (other.videoOn) {
                    post(this, l -> l.onUserVideoAvailable(them, true));
                }
                if (videoOn) {
                    post(other, l -> l.onUserVideoAvailable(me, true));
                }
            }
            members.add(this);
        }
    }

    public void exitRoom() {
        synchronized (ROOMS) {
            if (!inRoom) {
                return;
            }
            inRoom = false;
            List<TRTCCloud> members = ROOMS.get(roomId);
            members.remove(this);
            if (members.isEmpty()) {
                ROOMS.remove(roomId);
            }
            String me = userId;
            for (TRTCCloud other : members) {
                post(other, l -> { l.onRemoteUserLeaveRoom(me, 0); l.onUserExit(me, 0); });
            }
            post(this, l -> l.onExitRoom(0));
        }
    }

    /**
     * frontCamera and view are ignored here: only the video flag changes, so the device manager's
     * camera choice stays as it was and the view stays empty, unlike TRTC, which opens the named
     * camera and draws its preview into the view.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        setVideo(true);
    }

    public void stopLocalPreview() {
        setVideo(false);
    }

    private void setVideo(boolean on) {
        synchronized (ROOMS) {
            if (videoOn == on) {
                return;
            }
            videoOn = on;
            if (inRoom) {
                String me = userId;
                for (TRTCCloud other : ROOMS.get(roomId)) {
                    if (other != this) {
                        post(other, l -> l.onUserVideoAvailable(me, on));
                    }
                }
            }
        }
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void switchCamera() {
        deviceManager.switchCamera(!deviceManager.isFrontCamera());
    }

    // Settings without anything to act on in this stand-in.
    public void startLocalAudio() {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void setAudioRoute(int route) {
    }

    public void enableCustomVideoCapture(boolean enable) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setLocalViewRotation(int rotation) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam smallParam) {
        return 0;
    }

    public int setPriorRemoteVideoStreamType(int streamType) {
        return 0;
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
    }

    public void setDebugViewMargin(String userId, TRTCViewMargin margin) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setRemoteSubStreamViewFillMode(String userId, int mode) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void stopRemoteSubStreamView(String userId) {
    }

    /** Calls back the instance's listener of the moment on the main thread. */
    private static void post(TRTCCloud to, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TRTCCloudListener l = to.listener;
            if (l != null) {
                callback.call(l);
            }
        });
    }

    private interface Callback {
        void call(TRTCCloudListener listener);
    }

    public static class TRTCViewMargin {
        public float leftMargin, rightMargin, topMargin, bottomMargin;

        public TRTCViewMargin(float leftMargin, float rightMargin, float topMargin, float bottomMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
        }
    }
}
