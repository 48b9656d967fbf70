package com.tencent.callsdk;

/** Stand-in for iLive's ILVCallOption (only carried by the app's call view). */
public class ILVCallOption {
}
