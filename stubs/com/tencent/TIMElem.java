package com.tencent;

/** Stand-in for the Tencent IM SDK's TIMElem: one part of a message. */
public abstract class TIMElem {

    public abstract TIMElemType getType();
}
