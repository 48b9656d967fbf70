package com.zallero.findmee.home.entity;

import java.io.Serializable;

/**
 * A gift a user received, with how many (num) and its badge mark.
 */
public class OtherUserInfoGifts implements Serializable {
    public String url;
    public String mark;
    public String name;
    public String num;
}
