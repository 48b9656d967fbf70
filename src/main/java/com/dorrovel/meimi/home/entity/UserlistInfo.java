package com.dorrovel.meimi.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A user in the home lists. Users from the backend are content rows (type 1); the lists also
 * insert ad rows (0 banner, 2 small banner) whose smallheadpho is the image and choiceness the link.
 */
public class UserlistInfo implements MultiItemEntity {
    public String userid;
    public String nickname;
    public String headpho;
    public String smallheadpho;
    public String choiceness;
    public String verify;
    public String is_online;
    public String gender;
    public String age;
    public String memosound;
    public String memotext;
    public String assess;
    public String plutevalue;
    public String mark;
    public String top;
    /** "Y" when the signed-in user follows this user. */
    public String isFollow;
    private int itemType = 1;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
