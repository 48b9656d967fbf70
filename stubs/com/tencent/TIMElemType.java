package com.tencent;

/** Stand-in for the Tencent IM SDK's TIMElemType (the element kinds this app sends). */
public enum TIMElemType {
    Text, Custom
}
