package com.zallero.findmee.chat.entity;

import java.util.List;

/**
 * The answer of the check before a call: the longest call the caller can pay for, or why not
 * (content, and a button leading to quick pay).
 */
public class CallCheck {

    private String content;
    private String buttonname;
    private String quick_pay;
    private long max_call_time;
    private List<String> pay_list;

    public String getContent() {
        return content;
    }

    public String getbuttonname() {
        return buttonname;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public long getMaxCallTime() {
        return max_call_time;
    }

    public List<String> getPay_list() {
        return pay_list;
    }
}
