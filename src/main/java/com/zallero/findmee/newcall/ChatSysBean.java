/*
 * Plain holder for a call-signalling payload carried in message data; every accessor passes its
 * field through unchanged except getStatus.
 */
package com.zallero.findmee.newcall;

/**
 * The JSON of a call-signalling IM message (custom element data): who calls whom, in which room,
 * the call type, and the step (status "1" incoming ... "8" busy; userAction codes such as 129
 * invite, 134 system end, 135 busy, 136 heartbeat).
 */
public class ChatSysBean {

    /**
     * Step code kept as text, e.g. "1" or "8", so it is compared as a string.
     */
    private String status;
    /**
     * Numeric action code, separate from status; an unset field reads 0.
     */
    private int userAction;
    /**
     * A new bean starts at 1 rather than Java's default 0.
     */
    private int newVersionLabel = 1;
    private String sender;
    private String sends_id;
    private String meet_id;
    /**
     * The room is carried twice, as the int room_id and the string AVRoomID, each with its own
     * accessor.
     */
    private int room_id;
    private String AVRoomID;
    private String callType;
    private String ext;
    /**
     * Stored as long rather than int, so values past 2147483647 are kept whole.
     */
    private long max_call_time;
    private long time;
    private boolean is_online;
    private boolean exption;

    /**
     * A missing status becomes "", so callers can call equals on the result without a null check.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUserAction() {
        return userAction;
    }

    public void setUserAction(int userAction) {
        this.userAction = userAction;
    }

    public int getNewVersionLabel() {
        return newVersionLabel;
    }

    public void setNewVersionLabel(int newVersionLabel) {
        this.newVersionLabel = newVersionLabel;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSends_id() {
        return sends_id;
    }

    public void setSends_id(String sends_id) {
        this.sends_id = sends_id;
    }

    public String getMeet_id() {
        return meet_id;
    }

    public void setMeet_id(String meet_id) {
        this.meet_id = meet_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getAVRoomID() {
        return AVRoomID;
    }

    public void setAVRoomID(String AVRoomID) {
        this.AVRoomID = AVRoomID;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getMax_call_time() {
        return max_call_time;
    }

    public void setMax_call_time(long max_call_time) {
        this.max_call_time = max_call_time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public boolean isExption() {
        return exption;
    }

    public void setExption(boolean exption) {
        this.exption = exption;
    }
}
