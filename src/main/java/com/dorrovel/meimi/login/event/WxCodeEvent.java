package com.dorrovel.meimi.login.event;

/**
 * WeChat's answer to a sign-in: the code to trade for a token, or (WxCancleEvent) no sign-in.
 */
public class WxCodeEvent {
    private final String code;

    public WxCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static class WxCancleEvent {
    }
}
