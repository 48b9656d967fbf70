package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the ShanYan one-key login SDK's InitListener. */
public interface InitListener {

    void getInitStatus(int code, String result);
}
