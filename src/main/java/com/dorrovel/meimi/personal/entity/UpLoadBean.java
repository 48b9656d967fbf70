package com.dorrovel.meimi.personal.entity;

/**
 * An uploaded head picture as registered: its sizes' URLs and the face check's verdict
 * (update_status "" not checked yet, "1" the same person as the verified face, "0" another one).
 */
public class UpLoadBean {
    public String update_status = "";
    public String url;
    public String smallurl;
    public String midleurl;
}
