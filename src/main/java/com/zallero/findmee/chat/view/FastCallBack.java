package com.zallero.findmee.chat.view;

/**
 * A view's report back to its host: a type and optional data (ChatGiftAnimation reports 1 when its
 * animation has finished).
 */
public interface FastCallBack {

    void callback(int nType, Object data);
}
