/*
 * Acts as the single event object posted on EventBus for chat, call and video updates. The int
 * code says what happened, and only the fields that the sender sets carry meaning. For example,
 * Msglogic sets the code, the sent message and, for calls, the parsed ChatSysBean. Receivers check
 * the code against the static constants before reading the payload.
 */
package com.zallero.findmee.newcall;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageLocator;
import com.tencent.TIMMessageReceipt;

import java.util.List;

public class EventDto {


    /**
     * Chat event codes range from 100 to 115. These constants are static but not final, so they
     * cannot be used as switch case labels; compare them with == instead.
     */
    public static int Chat_Refresh = 100;
    public static int Chat_Messge = 101;
    public static int Chat_Read = 102;
    public static int Chat_Remove = 103;
    public static int Chat_End = 104;
    public static int Chat_GIFT = 110;
    public static int Chat_SAYHI = 111;
    public static int Chat_HEART = 112;
    public static int Chat_SYSTEM = 113;
    public static int Chat_BALANCE = 114;
    public static int Chat_DYNAMIC = 115;


    /**
     * Call event codes range from 150 to 157. Msglogic posts Call_Cancel, Call_Out, Call_Refuse
     * and Call_End with the parsed bean attached.
     */
    public static int Call_Come = 150;
    public static int Call_Answer = 151;
    public static int Call_Cancel = 152;
    public static int Call_Out = 153;
    public static int Call_Refuse = 154;
    public static int Call_End = 155;
    public static int Call_SysEnd = 156;

    public static int Call_Busy = 157;

    /**
     * Video, home and adjust codes start at 201 and 300, which keeps them apart from the chat and
     * call ranges.
     */
    public static int Video_Details = 201;
    public static int Video_Refresh = 202;
    public static int Video_Viewpage = 203;

    public static int Video_statue = 204;

    public static int Home_top = 205;


    public static int Adjust_Details = 300;


    /**
     * Defaults to 0, which none of the constants use, so an event posted without setCode matches
     * no handler check.
     */
    private int code ;
    private List<TIMConversation> conversations;
    private List<TIMMessage> msgs;

    private ChatSysBean chatSysBean;
    private TIMMessage message;
    /**
     * Starts at 1 unless a sender overrides it.
     */
    private int newVersionLabel = 1;
    private int userid;
    private List<TIMMessageReceipt> receiptList;

    public void setNewVersionLabel(int newVersionLabel) {
        this.newVersionLabel = newVersionLabel;
    }

    public int getNewVersionLabel() {
        return newVersionLabel;
    }

    public EventDto() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ChatSysBean getChatSysBean() {
        return chatSysBean;
    }

    public void setChatSysBean(ChatSysBean chatSysBean) {
        this.chatSysBean = chatSysBean;
    }
    /**
     * Defaults to false when the sender does not set it.
     */
    private boolean isVideo;

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    private TIMMessageLocator msglocator;

    public TIMMessageLocator getMsglocator() {
        return msglocator;
    }

    public void setMsglocator(TIMMessageLocator msglocator) {
        this.msglocator = msglocator;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public List<TIMMessageReceipt> getReceiptList() {
        return receiptList;
    }

    public void setReceiptList(List<TIMMessageReceipt> receiptList) {
        this.receiptList = receiptList;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }

    public List<TIMConversation> getConversations() {
        return conversations;
    }

    public void setConversations(List<TIMConversation> conversations) {
        this.conversations = conversations;
    }

    public List<TIMMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<TIMMessage> msgs) {
        this.msgs = msgs;
    }
}
