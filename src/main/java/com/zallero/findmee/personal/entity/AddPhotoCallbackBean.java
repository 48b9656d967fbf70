package com.zallero.findmee.personal.entity;

/**
 * An album photo the backend took: its URL and whether it is locked.
 */
public class AddPhotoCallbackBean {
    public String url;
    public String islock;
}
