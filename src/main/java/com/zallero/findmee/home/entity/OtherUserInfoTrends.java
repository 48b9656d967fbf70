package com.zallero.findmee.home.entity;

import java.io.Serializable;

/**
 * A trend's picture in a profile's trend preview; the same rules as an album photo.
 */
public class OtherUserInfoTrends implements Serializable {
    public String islock = "N";
    public String converurl;
    public String url;
}
