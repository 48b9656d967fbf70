package com.tencent.ilivesdk;

/** Stand-in for iLive's ILiveCallBack. */
public interface ILiveCallBack<T> {

    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
