/*
 * Holds one record of message metadata as plain public fields with matching getters and setters
 * and no other logic. Each getter returns its field unchanged, and each setter overwrites it
 * without checks. Nulls, negative counts and any timestamp are therefore stored exactly as given.
 * Fields that are never set keep Java defaults of 0 and null.
 */
package com.zallero.findmee.new_message_db;

public class ConversionBean {
    /**
     * Reached through get_id and set_id, which keep the field's underscore name.
     */
    public long _id;
    public String msg_type;      //消息类型
    public String msg_id;        //消息ID
    public long rand;
    public String user_id;       //用户ID
    public String user_nickname; //聊天对象nickname
    public long msg_seq;     //消息序列号
    public long msg_timestamp;   //消息时间戳
    public String msg_summary;   //消息内容摘要
    public String msg_desrc;     //消息描述
    /**
     * Stored as a long, unlike the int msg_ext1, and setUn_read_num accepts any value, including
     * negatives.
     */
    public long un_read_num; //未阅读消息数量
    /**
     * The only int among the three extension fields; msg_ext2 and msg_ext3 are Strings.
     */
    public int msg_ext1;         //扩展字段1
    public String msg_ext2;      //扩展字段2
    public String msg_ext3;      //扩展字段3

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public long getRand() {
        return rand;
    }

    public void setRand(long rand) {
        this.rand = rand;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public long getMsg_seq() {
        return msg_seq;
    }

    public void setMsg_seq(long msg_seq) {
        this.msg_seq = msg_seq;
    }

    public long getMsg_timestamp() {
        return msg_timestamp;
    }

    public void setMsg_timestamp(long msg_timestamp) {
        this.msg_timestamp = msg_timestamp;
    }

    public String getMsg_summary() {
        return msg_summary;
    }

    public void setMsg_summary(String msg_summary) {
        this.msg_summary = msg_summary;
    }

    public String getMsg_desrc() {
        return msg_desrc;
    }

    public void setMsg_desrc(String msg_desrc) {
        this.msg_desrc = msg_desrc;
    }

    /**
     * Returns the stored count directly; nothing in this class increments or resets it.
     */
    public long getUn_read_num() {
        return un_read_num;
    }

    public void setUn_read_num(long un_read_num) {
        this.un_read_num = un_read_num;
    }

    public int getMsg_ext1() {
        return msg_ext1;
    }

    public void setMsg_ext1(int msg_ext1) {
        this.msg_ext1 = msg_ext1;
    }

    public String getMsg_ext2() {
        return msg_ext2;
    }

    public void setMsg_ext2(String msg_ext2) {
        this.msg_ext2 = msg_ext2;
    }

    public String getMsg_ext3() {
        return msg_ext3;
    }

    public void setMsg_ext3(String msg_ext3) {
        this.msg_ext3 = msg_ext3;
    }
}
