package com.zallero.findmee.call.event;

/**
 * State change of a call on the older call stack: 3 answered, 4 refused, 6 ended.
 */
public class TIMCallStateEvent {

    public int status;

    public TIMCallStateEvent(int status) {
        this.status = status;
    }
}
