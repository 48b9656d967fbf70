/*
 * Send callback for texts picked in the quick-reply dialog; only a successful send does anything.
 * It marks the activity's bean as refused, maps that status to a userAction through setStatus,
 * sends the refusal notification to userid and ends the match through exitRoom. The error and
 * sending callbacks do nothing.
 */
package com.zallero.findmee.newcall;

import com.google.gson.Gson;
import com.zallero.findmee.app.MiChatApplication;
import com.tencent.TIMMessage;

/**
 * 快速回复发送成功后，拒绝本次通话并退出房间
 */
class QuickReplyMsgClick implements ChatUilt.OnImMsgClick {
   final GirlNewSpeedVideoActivity activity;
   
   QuickReplyMsgClick(final GirlNewSpeedVideoActivity activity) {
      super();
      this.activity = activity;
   }
   
   @Override
   public void onError(TIMMessage timMessage, int errCode, String errMsg) {
   }
   
   @Override
   public void onSender(TIMMessage timMessage) {
   }
   
   @Override
   public void onSuccess(TIMMessage timMessage) {
         activity.bean.setStatus(MiChatApplication.Call_Refuse);
         activity.bean.setExt("CallNotification");
         activity.setStatus();
         ChatUilt.setMsgCustom(ChatUilt.setTIM(activity.userid), activity, MiChatApplication.SPEEDVIDEO, new Gson().toJson(activity.bean), MiChatApplication.SPEEDVIDEO, null);
         activity.exitRoom();
      }
}
