package com.zallero.findmee.home.entity;

/**
 * A man's match card in the hall: a woman who takes audio and/or video calls.
 */
public class MatchUserInfo {
    public String userid;
    public String nickname;
    public String headpho;
    public String age;
    public String memotext;
    public String canaudio;
    public String canvideo;
}
