package com.zallero.findmee.speed_call.entity;

/**
 * The answer to accepting a speed call: the paid seconds left (call_time) and the quick-pay link
 * (errno -5: nothing left to pay with).
 */
public class SpeedAccept {

    private int errno;
    private String content;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public String getContent() {
        return content;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String call_time;
        private String quick_pay;

        public String getCall_time() {
            return call_time;
        }

        public String getQuick_pay() {
            return quick_pay;
        }
    }
}
