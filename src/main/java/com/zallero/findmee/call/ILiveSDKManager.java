package com.zallero.findmee.call;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.dorrovel.meimi.login.entity.UserSession;
import com.google.gson.Gson;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.call.event.CallHeartEvent;
import com.zallero.findmee.call.event.TIMCallStateEvent;
import com.zallero.findmee.newcall.ChatSysBean;
import com.zallero.findmee.newcall.ChatUilt;
import com.zallero.findmee.newcall.EventDto;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holder of the older call stack (iLive) that the voice matching screen drives; MiChatApplication
 * makes it once at the deferred set-up.
 * <p>
 * The calls it places speak the app's call signalling (ChatSysBean over IM, ext "4" for a speed
 * voice call, so the callee's NewSpeedVoiceActivity rings) and run their audio in a TRTC room. One
 * call at a time: its id is the room id. The peer's answers come back as EventDto and are passed on
 * as TIMCallStateEvent (3 answered, 4 ended by the peer) and CallHeartEvent; while the call runs a
 * heartbeat goes to the peer every 10 s.
 */
public class ILiveSDKManager {

    private static final long HEART_PERIOD = 10000;

    private static ILiveSDKManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ChatSysBean call;
    private String ext;
    private boolean established;
    private long startTime;
    private TRTCCloud cloud;

    public static synchronized ILiveSDKManager getInstance() {
        if (instance == null) {
            instance = new ILiveSDKManager();
        }
        return instance;
    }

    /**
     * Rings peer (callType 4: speed voice, else plain voice); a call still ringing is cancelled
     * first. Returns the call id.
     */
    public int makeCall(AudioManager am, String peer, int callType, int option, int extra) {
        if (call != null) {
            endCall(call.getRoom_id());
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String self = UserSession.getUserid();
        String now = String.valueOf(System.currentTimeMillis());
        ChatSysBean bean = new ChatSysBean();
        bean.setSends_id(self);
        bean.setMeet_id(peer);
        bean.setSender(self);
        bean.setCallType(String.valueOf(callType));
        bean.setRoom_id(Integer.parseInt(self) + Integer.parseInt(now.substring(6, now.length() - 1)));
        bean.setAVRoomID(String.valueOf(bean.getRoom_id()));
        call = bean;
        ext = callType == 4 ? MiChatApplication.SPEEDVOICE : MiChatApplication.VOICE;
        established = false;
        send(MiChatApplication.Call_Come, 129);
        return bean.getRoom_id();
    }

    /** Ends call callId from this side: a cancel while it rings, an end with its length once it runs. */
    public void endCall(int callId) {
        if (call == null || call.getRoom_id() != callId) {
            return;
        }
        if (established) {
            call.setTime(System.currentTimeMillis() - startTime);
            send(MiChatApplication.Call_End, 134);
        } else {
            send(MiChatApplication.Call_Cancel, 131);
        }
        leave();
    }

    public void endCall(int callId, boolean timeout) {
        endCall(callId);
    }

    public void rejectCall(int callId) {
        if (call != null && call.getRoom_id() == callId) {
            send(MiChatApplication.Call_Refuse, 133);
            leave();
        }
    }

    public void setSpeakerMode(AudioManager am, boolean speaker, boolean inCall) {
        am.setSpeakerphoneOn(speaker);
        if (cloud != null) {
            cloud.setAudioRoute(speaker ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    public void stopMic() {
        if (cloud != null) {
            cloud.stopLocalAudio();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDto event) {
        ChatSysBean bean = event.getChatSysBean();
        if (bean == null && event.getMessage() != null) {
            TIMElem elem = event.getMessage().getElement(0);
            if (elem instanceof TIMCustomElem) {
                bean = new Gson().fromJson(new String(((TIMCustomElem) elem).getData()), ChatSysBean.class);
            }
        }
        if (call == null || bean == null || bean.getRoom_id() != call.getRoom_id()) {
            return;
        }
        int code = event.getCode();
        if (code == EventDto.Call_Answer) {
            established = true;
            startTime = System.currentTimeMillis();
            TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
            params.sdkAppId = 1400087584;
            params.userId = UserSession.getUserid();
            params.userSig = UserSession.getUsersig();
            params.roomId = call.getRoom_id();
            cloud = TRTCCloud.sharedInstance(MiChatApplication.getContext());
            cloud.startLocalAudio();
            cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
            handler.postDelayed(heartbeat, HEART_PERIOD);
            EventBus.getDefault().post(new TIMCallStateEvent(3));
        } else if (code == EventDto.Chat_HEART) {
            EventBus.getDefault().post(new CallHeartEvent(true));
        } else if (code == EventDto.Call_Refuse || code == EventDto.Call_Cancel || code == EventDto.Call_Out
                || code == EventDto.Call_End || code == EventDto.Call_SysEnd || code == EventDto.Call_Busy) {
            leave();
            EventBus.getDefault().post(new TIMCallStateEvent(4));
        }
    }

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            if (call != null && established) {
                call.setUserAction(136);
                call.setExt("CallNotification");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(call.getMeet_id()), MiChatApplication.getContext(), MiChatApplication.HEART,
                        new Gson().toJson(call), "CallNotification", null);
                handler.postDelayed(this, HEART_PERIOD);
            }
        }
    };

    private void send(String status, int userAction) {
        call.setStatus(status);
        call.setUserAction(userAction);
        call.setExt("CallNotification");
        ChatUilt.setMsgCustom(ChatUilt.setTIM(call.getMeet_id()), MiChatApplication.getContext(), ext,
                new Gson().toJson(call), ext, null);
    }

    private void leave() {
        handler.removeCallbacks(heartbeat);
        if (cloud != null) {
            cloud.stopLocalAudio();
            cloud.exitRoom();
            TRTCCloud.destroySharedInstance();
            cloud = null;
        }
        call = null;
        established = false;
    }
}
