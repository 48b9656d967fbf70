package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;

/** Stand-in for iLive's room manager: no iLive room is ever entered here, so quitting one succeeds at once. */
public class ILiveRoomManager {

    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    public int quitRoom(ILiveCallBack<Object> callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(null));
        return 0;
    }
}
