package com.tencent;

/** Stand-in for the Tencent IM SDK's TIMValueCallBack. */
public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
