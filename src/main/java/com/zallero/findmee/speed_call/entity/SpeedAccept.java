package com.zallero.findmee.speed_call.entity;

/**
 * Answer of the speed-call accept service: errno 0 with the paid call time left (seconds, as text),
 * or -5 when the man has no balance; quick_pay is the top-up link either way.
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
