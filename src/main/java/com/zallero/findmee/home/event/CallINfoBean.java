package com.zallero.findmee.home.event;

/**
 * Posted when a call screen opens, for whoever shows call state elsewhere.
 */
public class CallINfoBean {
}
