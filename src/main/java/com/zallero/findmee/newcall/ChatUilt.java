/*
 * Starts one-to-one voice or video calls and sends custom and text messages through the Tencent IM
 * SDK. setCall fills a ChatSysBean with the caller, the peer, the call type and a room id, then
 * either sends it as a custom message or opens a speed-match call screen directly. Sends go
 * through setMsgCustom or setMsgTxt, which report progress to an OnImMsgClick listener. When a
 * custom send succeeds, Msglogic turns the message type and the call status into local message
 * removal or EventBus events. The room id reads and may reuse the shared
 * MiChatApplication.CallRoomId.
 */
package com.zallero.findmee.newcall;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.chat.entity.ChatMessage;
import com.zallero.findmee.speed_call.GirlSpeedAudioActivity;
import com.dorrovel.meimi.login.entity.UserSession;
import com.zallero.findmee.utils.TimeUtil;
import com.dorrovel.meimi.utils.ToastUtil;
import com.zallero.findmee.utils.VersionUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import org.greenrobot.eventbus.EventBus;

public class ChatUilt {

    /**
     * Sends a call invitation to peerId, or opens a speed-match screen, depending on call_type.
     * max_call_time is copied into the bean as given. The same serialized bean is what gets sent
     * and what the call screen receives.
     */
    public static void setCall(Context context, String peerId, String call_type, long max_call_time){
        final Context c = context;
        ChatSysBean chatSysBean = new ChatSysBean();
        chatSysBean.setStatus(MiChatApplication.Call_Come);
        chatSysBean.setSends_id(UserSession.getUserid());
        chatSysBean.setMeet_id(peerId);
        chatSysBean.setMax_call_time(max_call_time);
        chatSysBean.setCallType(call_type);
        chatSysBean.setUserAction(129);
        chatSysBean.setSender(chatSysBean.getSends_id());
        chatSysBean.setExt("CallNotification");
        // 获取当前时间毫秒
        String nowTimemills = String.valueOf(TimeUtil.getNowTimeMills());
        // Drops the first six characters and the last one. For example, a 13-digit value
        // "1234567890123" gives "789012", a six-digit number.
        String nowTimemillss = nowTimemills.substring(6,nowTimemills.length() - 1);// 时间戳片段
        int RoomId = 0;// 房间号
        // A non-zero CallRoomId is shared with the rest of the app and is reused as is, so a call
        // started while it is set joins that room and no new id is derived.
        if(MiChatApplication.CallRoomId != 0){// 不等于0 就是有了当前房间号
            RoomId = MiChatApplication.CallRoomId;// 获取当前房间号.
        }else {
            int userId = Integer.parseInt(UserSession.getUserid());// 获取自己的userId
            // Integer.parseInt throws NumberFormatException if the session user id is not a
            // decimal integer. Example: user id 1000 plus fragment 789012 gives room 790012.
            RoomId = userId + Integer.parseInt(nowTimemillss);// userId 加上时间戳片段作为房间号
        }
        chatSysBean.setRoom_id(RoomId);
        // The same room number is also stored in string form for the AV room field.
        chatSysBean.setAVRoomID(chatSysBean.getRoom_id() + "");
        // The default label sits with "1" and "2" but only catches values that match no other
        // case, so "3" and "4" still reach their own branch below.
        switch (call_type){
            case "1"://语音
            case "2"://视频
            default:
                // call_type is passed both as the description and as the ext type that Msglogic
                // later dispatches on. This callback runs only after the send succeeds and
                // Msglogic has run.
                ChatUilt.setMsgCustom(setTIM(peerId), context, call_type, new Gson().toJson(chatSysBean), call_type, new ChatUilt.OnImMsgClick() {
                    @Override
                    public void onSuccess(TIMMessage message) {
                        Intent intent = null;
                        switch (call_type){
                            case "1"://语音
                                intent = new Intent(c, VoiceActivity.class);
                                break;
                            case "2"://视频
                                intent = new Intent(c, VideoActivity.class);
                                break;
                        }
                        // A type other than "1" or "2" reaches this point with no activity to
                        // open, so the message is sent but no screen is shown.
                        if (intent == null) {
                            return;
                        }
                        // The activity receives the same bean JSON that went to the peer, so both
                        // sides see the same room id.
                        intent.putExtra("number",0);
                        intent.putExtra("value",new Gson().toJson(chatSysBean));
                        intent.putExtra("app_version",VersionUtil.newSDKVersion);
                        // FLAG_ACTIVITY_NEW_TASK is required when c is not an Activity context,
                        // such as an application context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        c.startActivity(intent);
                    }

                    @Override
                    public void onError(TIMMessage message, int code, String desc) {
                        ToastUtil.showShortToastCenter(code + desc);
                    }

                    @Override
                    public void onSender(TIMMessage message) {
                    }
                });
                break;
            // Speed-match calls send no IM message here; the matching screen opens at once with
            // the bean.
            case "3":// 女神 速配 视频,
            case "4":// 女神 速配 语音,
                Intent intent = null;
                switch (call_type){
                    case "3"://视频
                        intent = new Intent(c, GirlNewSpeedVideoActivity.class);
                        break;
                    case "4"://语音
                        intent = new Intent(c, GirlSpeedAudioActivity.class);
                        break;
                }
                // Both inner cases assign intent, so it is non-null on this path.
                intent.putExtra("number",0);
                intent.putExtra("value",new Gson().toJson(chatSysBean));
                intent.putExtra("app_version",VersionUtil.newSDKVersion);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
                break;
        }
    }

    //发送自定义消息
    public static void setMsgCustom(TIMConversation con, final Context context, final String descr, final String data, final String type, final OnImMsgClick onImMsgClick) {
        // The custom element's ext carries type, its data carries the payload, and its desc
        // carries descr. getBytes uses the platform default charset.
        final TIMMessage msg = new TIMMessage();
        //创建自定消息
        TIMCustomElem elem = new TIMCustomElem();
        elem.setExt(type.getBytes());  //用来表示自定义消息的扩展数据，可用来标识app自定义消息类型
        elem.setData(data.getBytes());//表示自定义消息的数据，可以在这里面定义自己的消息格式等等
        elem.setDesc(descr); //用来表示自定义消息的描述，可通过getDesc方法在会话界面展示

        // A non-zero result means the element was not added. The method then returns without
        // calling any listener method, so the caller gets no success or error.
        if (msg.addElement(elem) != 0) {
            return;
        }
        // onSender runs before the network send, so a caller can show the pending message right
        // away.
        if (onImMsgClick != null) {
            onImMsgClick.onSender(msg);
        }
        con.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                //错误码 code 含义请参见错误码表
                isCode(context,msg, code, desc, onImMsgClick);
            }

            @Override
            public void onSuccess(TIMMessage message) {//发送消息成功
                // Msglogic runs before the listener's onSuccess, so any EventBus event for this
                // type is posted before the caller reacts.
                Msglogic(message, data, type);
                if (onImMsgClick != null) {
                    onImMsgClick.onSuccess(message);
                }
            }
        });
    }

    // 发送通话命令
    public static void sendCallCmdCustom(TIMConversation con, final String descr, final String data, final String type) {
        // Builds the same kind of custom message as setMsgCustom, but reports nothing back and
        // skips Msglogic. Neither success nor failure is visible to the caller.
        final TIMMessage msg = new TIMMessage();
        //创建自定消息
        TIMCustomElem elem = new TIMCustomElem();
        elem.setExt(type.getBytes());  //用来表示自定义消息的扩展数据，可用来标识app自定义消息类型
        elem.setData(data.getBytes());//表示自定义消息的数据，可以在这里面定义自己的消息格式等等
        elem.setDesc(descr); //用来表示自定义消息的描述，可通过getDesc方法在会话界面展示

        if (msg.addElement(elem) != 0) {
            return;
        }
        con.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
            }

            @Override
            public void onSuccess(TIMMessage message) {//发送消息成功
            }
        });
    }

    /**
     * Applies local effects after a custom message is sent, keyed by the ext type and, for voice
     * and video, by the status inside the JSON data. Types that match no branch do nothing.
     */
    private static void Msglogic(TIMMessage message, String data, String type) {
        if (message == null) {
            return;
        }
        // Heartbeat messages are removed from local chat storage once sent.
        if (MiChatApplication.HEART.equals(type)) {//心跳
            ChatMessage.remove(message);
        } else if (MiChatApplication.GIFT.equals(type)) {//礼物
            // Gift and say-hi sends are announced on the default EventBus with the sent message
            // attached.
            EventDto eventDto = new EventDto();
            eventDto.setCode(EventDto.Chat_GIFT);
            eventDto.setMessage(message);
            EventBus.getDefault().post(eventDto);
        } else if (MiChatApplication.SAYHI.equals(type)) {//打招呼
            EventDto eventDto = new EventDto();
            eventDto.setCode(EventDto.Chat_SAYHI);
            eventDto.setMessage(message);
            EventBus.getDefault().post(eventDto);

        } else if (MiChatApplication.SYSTEM.equals(type)) {//系统通知
        } else if (MiChatApplication.DYNAMIC.equals(type)) {//动态通知

        } else if (MiChatApplication.BALANCE.equals(type)) {//余额不足通知

        } else if (MiChatApplication.VOICE.equals(type)) {//语音
            // data must be JSON with a status set, because getStatus() is dereferenced directly.
            ChatSysBean chatSysBean = new Gson().fromJson(data, ChatSysBean.class);
            // Incoming-call and answer signals are removed from local chat storage. Cancel,
            // calling, refuse and end are posted as events using EventDto's own code constants.
            if (chatSysBean.getStatus().equals(MiChatApplication.Call_Come)){// 来电
                ChatMessage.remove(message);
            }else if (chatSysBean.getStatus().equals(MiChatApplication.Call_Answer)) {//接听
                ChatMessage.remove(message);
            } else if (chatSysBean.getStatus().equals(MiChatApplication.Call_Cancel)) {//取消
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Call_Cancel);
                eventDto.setMessage(message);
                eventDto.setChatSysBean(chatSysBean);
                EventBus.getDefault().post(eventDto);
            } else if (chatSysBean.getStatus().equals(MiChatApplication.Call_Out)) {//呼叫中
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Call_Out);
                eventDto.setMessage(message);
                eventDto.setChatSysBean(chatSysBean);
                EventBus.getDefault().post(eventDto);
            } else if (chatSysBean.getStatus().equals(MiChatApplication.Call_Refuse)) {//拒绝
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Call_Refuse);
                eventDto.setMessage(message);
                eventDto.setChatSysBean(chatSysBean);
                EventBus.getDefault().post(eventDto);
            } else if (chatSysBean.getStatus().equals(MiChatApplication.Call_End)) {//挂断
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Call_End);
                eventDto.setMessage(message);
                eventDto.setChatSysBean(chatSysBean);
                EventBus.getDefault().post(eventDto);

            }else if (chatSysBean.getStatus().equals(MiChatApplication.Call_SysEnd)) {//系统通知挂断

            }
        }else if (MiChatApplication.VIDEO.equals(type)) {//视频
            // Follows the same status-to-action mapping as the voice branch. A system-end status
            // does nothing.
            ChatSysBean chatSysBean = new Gson().fromJson(data, ChatSysBean.class);
            if (chatSysBean.getStatus().equals(MiChatApplication.Call_Come)){// 来电
                ChatMessage.remove(message);
            }else            if (chatSysBean.getStatus().equals(MiChatApplication.Call_Answer)) {//接听
                ChatMessage.remove(message);
            } else if (chatSysBean.getStatus().equals(MiChatApplication.Call_Cancel)) {//取消
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Call_Cancel);
                eventDto.setChatSysBean(chatSysBean);
                eventDto.setMessage(message);
                EventBus.getDefault().post(eventDto);
            } else if (chatSysBean.getStatus().equals(MiChatApplication.Call_Out)) {//呼叫中
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Call_Out);
                eventDto.setChatSysBean(chatSysBean);
                eventDto.setMessage(message);
                EventBus.getDefault().post(eventDto);
            } else if (chatSysBean.getStatus().equals(MiChatApplication.Call_Refuse)) {//拒绝
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Call_Refuse);
                eventDto.setChatSysBean(chatSysBean);
                eventDto.setMessage(message);
                EventBus.getDefault().post(eventDto);
            } else if (chatSysBean.getStatus().equals(MiChatApplication.Call_End)) {//挂断
                EventDto eventDto = new EventDto();
                eventDto.setCode(EventDto.Call_End);
                eventDto.setChatSysBean(chatSysBean);
                eventDto.setMessage(message);
                EventBus.getDefault().post(eventDto);

            }else if (chatSysBean.getStatus().equals(MiChatApplication.Call_SysEnd)) {//系统通知挂断

            }
        }

    }
    //文本消息
    public static void setMsgTxt(TIMConversation con, final Context context, final String content, final OnImMsgClick onImMsgClick) {
        // Sends plain text and follows the same listener order as setMsgCustom, but a success does
        // not run Msglogic.
        final TIMMessage msgs = new TIMMessage();
        //创建文本消息元素
        TIMTextElem elems = new TIMTextElem();
        elems.setText(content);
        //将消息元素添加到消息中，注意一个消息中可以有多个消息元素
        if (msgs.addElement(elems) != 0) {
            return;
        }
        if (onImMsgClick != null) {
            onImMsgClick.onSender(msgs);
        }
        con.sendMessage(msgs, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                //错误码 code 含义请参见错误码表
                isCode(context,msgs, code, desc, onImMsgClick);
            }

            @Override
            public void onSuccess(TIMMessage message) {//发送消息成功
                if (onImMsgClick != null) {
                    onImMsgClick.onSuccess(message);
                }
            }
        });
    }
    //判断错误消息
    public static void isCode(Context context,TIMMessage msg, int code, String desc, OnImMsgClick onImMsgClick) {
        // Forwards a send failure to the listener's onError with the original message. A null
        // listener makes the failure silent.
        if (onImMsgClick != null) {
            onImMsgClick.onError(msg, code, desc);
        }

    }
    // 获取会话
    public static TIMConversation setTIM(String id) {
        // Returns the one-to-one conversation with the given peer id, as used by setCall.
        return TIMManager.getInstance().getConversation(
                TIMConversationType.C2C,    //会话类型：单聊
                id);
    }

    /**
     * On a send that goes ahead, onSender is called first, then onSuccess or onError from the SDK
     * callback.
     */
    public interface OnImMsgClick {
        void onSuccess(TIMMessage message);

        void onError(final TIMMessage message, int code, final String desc);
        void onSender(TIMMessage message);
    }
}
