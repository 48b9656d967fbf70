/*
 * A row that greenDAO stores on the device, with one row for each followed user because the String
 * uid is the key.
 */
package com.dorrovel.meimi.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity. A user the signed-in user follows (key: that user's id).
 */
@Entity
public class FollowBean {
    @Id
    private String uid;
    private String heading;
    private String name;
    /**
     * greenDAO makes each column from its property's name, so renaming a field or accessor changes
     * the stored schema.
     */
    private boolean isfolloew;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsfolloew() {
        return isfolloew;
    }

    public void setIsfolloew(boolean isfolloew) {
        this.isfolloew = isfolloew;
    }
}
