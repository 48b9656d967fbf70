package com.zallero.findmee.douyin.entity;

/**
 * A plain answer: errno and content.
 */
public class SResult {

    private int errno;
    private String content;

    public int getErrno() {
        return errno;
    }

    public String getContent() {
        return content;
    }
}
