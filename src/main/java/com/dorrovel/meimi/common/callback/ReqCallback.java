package com.dorrovel.meimi.common.callback;

/**
 * Result of a service call: the parsed data, or the backend's error number and message
 * (-1 when the request itself failed).
 */
public interface ReqCallback<T> {

    void onSuccess(T data);

    void onFail(int code, String message);
}
