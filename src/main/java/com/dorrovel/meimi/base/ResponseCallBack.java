/*
 * Receives each OkHttpUtils outcome: success flag, response text, and errno (-1 on failure).
 */
package com.dorrovel.meimi.base;

public interface ResponseCallBack {
    void setResponseListener(boolean isSuccess, String response, int errno);

}
