/*
 * Stores one chat message row: the peer's userid, name and avatar URL, a day string and the
 * message content. Unlike CharListBean, userid is not the key here, so one peer can have many
 * rows, each told apart by the generated id.
 */
package com.dorrovel.meimi.sql;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity. One chat message sent to a peer (auto id; looked up by userid).
 */
@Entity
public class CharRecordBean {
    /**
     * Stays null until the row is inserted; CharRecordBeanDao then writes the SQLite row id back
     * into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userid;
    private String nickname;
    private String headurl;
    private String day;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
