package com.tencent.connect.auth;

/** Stand-in for the QQ connect SDK's QQToken (no access token: nobody is signed in to QQ here). */
public class QQToken {
}
