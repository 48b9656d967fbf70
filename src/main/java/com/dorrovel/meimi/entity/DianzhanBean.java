package com.dorrovel.meimi.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity. A like given on a poster's moments (key: the poster's id), with the count shown.
 */
@Entity
public class DianzhanBean {
    @Id
    private String uid;
    private String num;
    private boolean iszan;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean getIszan() {
        return iszan;
    }

    public void setIszan(boolean iszan) {
        this.iszan = iszan;
    }
}
