package com.zallero.findmee.chat.bean;

/**
 * A user whose conversation is put at the top of the session list.
 */
public class UnReadUserTopListBean {

    public final String userid;

    public UnReadUserTopListBean(String userid) {
        this.userid = userid;
    }
}
