package com.zallero.findmee.newcall;

/**
 * The JSON of a "CallNotification" IM message as the call side writes it (roomId where the call
 * messages say room_id).
 */
public class MessageIncome {

    private int userAction;
    private String sender;
    private String AVRoomID;
    private int roomId;
    private String callType;

    public int getUserAction() {
        return userAction;
    }

    public String getSender() {
        return sender;
    }

    public String getAVRoomID() {
        return AVRoomID;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getCallType() {
        return callType;
    }
}
