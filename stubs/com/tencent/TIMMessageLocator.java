package com.tencent;

/** Stand-in for the Tencent IM SDK's TIMMessageLocator (only carried in the app's events). */
public class TIMMessageLocator {
}
