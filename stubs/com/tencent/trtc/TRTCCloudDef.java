package com.tencent.trtc;

import java.util.ArrayList;

/** Stand-in for Tencent TRTC's TRTCCloudDef: the constants and parameter classes the app uses (SDK values). */
public class TRTCCloudDef {

    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;
    public static final int TRTC_GSENSOR_MODE_DISABLE = 0;
    public static final int VIDEO_QOS_CONTROL_SERVER = 1;
    public static final int TRTC_VIDEO_QOS_CONTROL_SERVER = 1;
    public static final int TRTC_VIDEO_QOS_PREFERENCE_SMOOTH = 1;
    public static final int TRTC_VIDEO_RENDER_MODE_FILL = 0;
    public static final int TRTC_VIDEO_RESOLUTION_160_90 = 100;
    public static final int TRTC_VIDEO_RESOLUTION_960_540 = 112;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;
    public static final int TRTC_VIDEO_ROTATION_0 = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }

    /**
     * Every field starts at Java's zero default here, unlike the SDK class, whose constructor
     * fills in its own default resolution, frame rate and bitrate.
     */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
    }

    /**
     * Both fields start at zero here, whereas the SDK's constructor sets a default preference and
     * control mode.
     */
    public static class TRTCNetworkQosParam {
        public int preference;
        public int controlMode;
    }

    public static class TRTCMixUser {
        public String userId;
        public int x, y, width, height, zOrder, streamType;
    }

    public static class TRTCTranscodingConfig {
        public int appId, bizId;
        public int videoWidth, videoHeight, videoBitrate, videoFramerate, videoGOP;
        public int audioSampleRate, audioBitrate, audioChannels;
        public ArrayList<TRTCMixUser> mixUsers;
    }
}
