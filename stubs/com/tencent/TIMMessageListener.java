package com.tencent;

import java.util.List;

/** Stand-in for the Tencent IM SDK's TIMMessageListener: true consumes the messages (later listeners skip them). */
public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
