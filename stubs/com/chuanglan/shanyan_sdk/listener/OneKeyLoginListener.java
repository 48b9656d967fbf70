package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the ShanYan one-key login SDK's OneKeyLoginListener. */
public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
