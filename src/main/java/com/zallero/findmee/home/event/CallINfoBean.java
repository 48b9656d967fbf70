package com.zallero.findmee.home.event;

/**
 * Posted when a call screen opens, so the home screens refresh their call state.
 */
public class CallINfoBean {
}
