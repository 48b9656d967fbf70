package com.zallero.findmee.call.entity;

/**
 * The peer shown on the call panels: head, nickname, signature, sex and charm / wealth value.
 */
public class SendCallCustomParam {

    public String headpho;
    public String nickname;
    public String signature;
    public String sex;
    public String charmvalue;
    public String plutevalue;
}
