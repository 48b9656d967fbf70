package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the ShanYan one-key login SDK's OpenLoginAuthListener. */
public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
