package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the ShanYan one-key login SDK's GetPhoneInfoListener. */
public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
