package com.zallero.findmee.utils;

import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.common.base.BaseHttpService;

import java.util.HashMap;
import java.util.Map;

/**
 * The record of an ended call, kept by the backend: the peer, the room, why it ended (reason:
 * 1 refused, 2 unanswered, 3 cancelled, 4 hung up, 5 busy, 1024 peer left) and who ended it
 * (code 1000 this side, 1001 the peer), with the duration text the call screens keep in timeStr.
 */
public class sendCustomCallRecordUtils extends BaseHttpService {

    public static String timeStr = "00:00";
    public static int mode = 1;

    public static void onRemoteCallEnd(String peer, int callType, int roomId, int reason, int code, int mode, String info) {
        Map<String, String> params = new HashMap<>();
        params.put("touserid", peer);
        params.put("calltype", String.valueOf(callType));
        params.put("room_id", String.valueOf(roomId));
        params.put("reason", String.valueOf(reason));
        params.put("code", String.valueOf(code));
        params.put("mode", String.valueOf(mode));
        params.put("duration", timeStr);
        params.put("info", info);
        post(HttpApi.Call.CALL_RECORD, params, null, DATA_STRING, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(int failCode, String message) {
                WriteLogFileUtil.writeFileToSD("CallRecord", "not kept: " + message);
            }
        });
    }
}
