/*
 * Stores one conversation-list row per chat peer, keyed by userid, with the peer's name, avatar
 * URL, latest content and a time. CharListBeanDao maps these fields to columns in the order they
 * are declared.
 */
package com.dorrovel.meimi.sql;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity. One row per chat peer: the conversation list entry (key: the peer's userid).
 */
@Entity
public class CharListBean {
    /**
     * As the primary key, userid allows at most one row per peer, so writing a row for an existing
     * userid must replace that row rather than add another.
     */
    @Id
    private String userid;
    private String nickname;
    private String headurl;
    private String content;
    private long time;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
