package com.zallero.findmee.base;

/**
 * An answer with nothing but its message.
 */
public class BaseResultBean {
    public String content;
}
