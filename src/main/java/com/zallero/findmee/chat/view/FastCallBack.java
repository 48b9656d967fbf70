package com.zallero.findmee.chat.view;

/**
 * A view's callback: a type code and its object.
 */
public interface FastCallBack {

    void callback(int type, Object object);
}
