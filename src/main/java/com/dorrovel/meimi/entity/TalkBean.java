package com.dorrovel.meimi.entity;

/**
 * One line typed to the platform assistant, kept in memory by ServiceActivity.
 */
public class TalkBean {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
