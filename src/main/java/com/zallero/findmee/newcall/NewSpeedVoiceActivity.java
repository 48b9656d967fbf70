package com.zallero.findmee.newcall;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.common.utils.GlideUtils;
import com.dorrovel.meimi.home.params.OtherUserInfoReqParam;
import com.dorrovel.meimi.personal.service.UserService;
import com.google.gson.Gson;
import com.mm.framework.widget.CircleImageView;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;

/**
 * The man's incoming speed voice call: shows the caller (from the call's JSON in "value");
 * answer tells the caller the call is taken, hang up refuses it (or ends it once taken); speaker
 * and microphone switch on the device. The call's audio room comes with the speed calls.
 */
public class NewSpeedVoiceActivity extends MichatBaseActivity {

    CircleImageView voiceHead;
    TextView voiceName;
    TextView voice_txt;
    TextView voiceTime;
    TextView voiceGift;
    TextView voiceHands;
    TextView voiceMute;
    TextView voiceHangup;
    TextView voiceAnswer;
    TextView voiceHangupOne;
    ImageView voiceBrg;
    ImageView voiceZoom;
    LinearLayout mFloatView;
    TextView tvLast;
    TextView tv_free;
    TextView tvLastContent;

    private ChatSysBean bean;
    private boolean answered;
    private AudioManager audioManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice_speed_new;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData() {
        bean = new Gson().fromJson(getIntent().getStringExtra("value"), ChatSysBean.class);
    }

    @Override
    protected void initView() {
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        voice_txt.setText("邀请你语音速配...");
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = bean.getSends_id();
        new UserService().getUserinfo(param, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam data) {
                voiceName.setText(data.nickname);
                GlideUtils.loadImageView(NewSpeedVoiceActivity.this, data.headpho, voiceHead);
            }

            @Override
            public void onFail(int code, String message) {
                voiceName.setText(bean.getSends_id());
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.voice_answer) {
            answered = true;
            send(MiChatApplication.Call_Answer);
            voiceAnswer.setVisibility(View.GONE);
            voice_txt.setText("通话中");
        } else if (id == R.id.voice_hangup || id == R.id.voice_hangup_one) {
            send(answered ? MiChatApplication.Call_End : MiChatApplication.Call_Refuse);
            finish();
        } else if (id == R.id.voice_hands) {
            audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        } else if (id == R.id.voice_mute) {
            audioManager.setMicrophoneMute(!audioManager.isMicrophoneMute());
        } else if (id == R.id.voice_zoom) {
            moveTaskToBack(true);
        }
    }

    private void send(String status) {
        bean.setStatus(status);
        bean.setExt("CallNotification");
        ChatUilt.setMsgCustom(ChatUilt.setTIM(bean.getSends_id()), this, MiChatApplication.SPEEDVOICE,
                new Gson().toJson(bean), MiChatApplication.SPEEDVOICE, null);
    }
}
