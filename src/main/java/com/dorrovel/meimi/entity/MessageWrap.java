/*
 * Pairs a fixed message with a changeable int value, which stays 0 when built through getInstance
 * or the one-argument constructor.
 */
package com.dorrovel.meimi.entity;

public class MessageWrap {
    public final String message;
    public int value;
    public static MessageWrap getInstance(String message){
        return new MessageWrap(message);
    }
    public MessageWrap(String message) {
        this.message = message;
    }
    public MessageWrap(String message,int value){
        this.message = message;
        this.value=value;
    }
}
