package com.zallero.findmee.utils;

import com.dorrovel.meimi.common.api.HttpApi;
import com.zallero.findmee.common.http.MichatOkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the record of an ended call to the backend: the peer, the room, why it ended (1 cancelled,
 * 2 not answered, 3 refused, 4 ended, 5 busy, 1024 connection lost), voice (1001) or video (1000),
 * and the talk time the call screen kept in timeStr (emptied once it is written, so a call that
 * never connected carries none).
 */
public class sendCustomCallRecordUtils {

    /** The talk time of the running call, "mm:ss" or "h:mm:ss"; the call screens write it each second. */
    public static String timeStr = "";

    /** The call's billing mode, sent along with each record. */
    public static int mode = 0;

    public static void onRemoteCallEnd(String peerId, int status, int roomId, int reason, int callType, int mode, String endInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("to_userid", peerId);
        params.put("status", String.valueOf(status));
        params.put("roomid", String.valueOf(roomId));
        params.put("reason", String.valueOf(reason));
        params.put("call_type", String.valueOf(callType));
        params.put("mode", String.valueOf(mode));
        params.put("duration", timeStr == null ? "" : timeStr);
        params.put("info", endInfo);
        timeStr = "";
        MichatOkHttpUtils.post(HttpApi.Call.CALL_RECORD, params, new MichatOkHttpUtils.StringCallback() {
            @Override
            public void onResponse(String body) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
