package com.mm.qcloud.tlslib.service;

/**
 * Stand-in for the maker's TLS account module's constants: the screen a successful WeChat sign-in
 * hands on to, when one was set (none is here).
 */
public class Constants {
    public static String thirdappPackageNameSucc;
    public static String thirdappClassNameSucc;
}
