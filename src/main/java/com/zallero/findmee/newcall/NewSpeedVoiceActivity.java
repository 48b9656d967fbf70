package com.zallero.findmee.newcall;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.ToastUtil;
import com.google.gson.Gson;
import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.douyin.entity.SResult;
import com.zallero.findmee.new_login.UserLoginHelper;
import com.zallero.findmee.speed_call.entity.SpeedAccept;
import com.zallero.findmee.speed_call.entity.SpeedInfo;
import com.zallero.findmee.utils.SendGiftUtil;

/**
 * The man's screen for an incoming speed voice call (MiChatApplication opens it for ext "4"): the
 * voice call screen on the speed terms. Answering first asks the speed service for his paid time;
 * with none the call is refused and the quick-pay page opens. Once answered the free seconds count
 * down (tv_free, tvLast), then billing starts ("get_time"); no time left ends the call. A refusal
 * is reported to the matching.
 */
public class NewSpeedVoiceActivity extends VoiceActivity {

    TextView tvLast;
    TextView tv_free;
    TextView tvLastContent;

    private final Handler freeHandler = new Handler();
    private int freeTime;

    private final Runnable freeTick = new Runnable() {
        @Override
        public void run() {
            if (freeTime > 0) {
                tvLast.setText(String.valueOf(freeTime--));
                freeHandler.postDelayed(this, 1000);
            } else {
                tv_free.setVisibility(View.GONE);
                tvLast.setVisibility(View.GONE);
                tvLastContent.setVisibility(View.GONE);
                acceptSpeed("get_time", null);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice_speed_new;
    }

    @Override
    protected void initView() {
        super.initView();
        if (bean == null) {
            return;
        }
        UserService.getInstance().getSpeedInfo(MiChatApplication.SPEEDVOICE, new ReqCallback<SpeedInfo>() {
            @Override
            public void onSuccess(SpeedInfo info) {
                if (info.getErrno() == 0) {
                    tvLastContent.setText(String.format("倒计时结束后男生开始计费，%s金币/分钟", info.getData().getPrice()));
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {
            }
        });
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.voice_answer) {
            acceptSpeed("", view);
            return;
        }
        if (view.getId() == R.id.voice_hangup) {
            UserService.getInstance().reject("in_home", MiChatApplication.SPEEDVOICE, userid, "2", new ReqCallback<SResult>() {
                @Override
                public void onSuccess(SResult result) {
                }

                @Override
                public void onFail(int errno, String errmsg) {
                    ToastUtil.showShortToastCenter(errmsg);
                }
            });
        }
        super.onViewClicked(view);
    }

    /**
     * type "" answers (answer is the button, passed on to the voice screen once time is there);
     * "get_time" starts billing when the free seconds are over.
     */
    private void acceptSpeed(String type, View answer) {
        UserService.getInstance().acceptSpeed(type, userid, MiChatApplication.SPEEDVOICE, new ReqCallback<SpeedAccept>() {
            @Override
            public void onSuccess(SpeedAccept o) {
                if (isFinishing()) {
                    return;
                }
                if (o.getErrno() != 0 && o.getErrno() != -5) {
                    ToastUtil.showShortToastCenter(o.getContent());
                    return;
                }
                if (o.getErrno() == 0 && Integer.parseInt(o.getData().getCall_time()) > 0) {
                    if (answer != null) {
                        NewSpeedVoiceActivity.super.onViewClicked(answer);
                        freeTime = Integer.parseInt(UserLoginHelper.getSpeedFreeTime());
                        tv_free.setVisibility(View.VISIBLE);
                        tvLast.setVisibility(View.VISIBLE);
                        tvLastContent.setVisibility(View.VISIBLE);
                        freeHandler.post(freeTick);
                    }
                    return;
                }
                // No paid time: a ringing call is refused, a running one ended.
                bean.setStatus(answer != null ? MiChatApplication.Call_Refuse : MiChatApplication.Call_End);
                setStatus();
                bean.setExt("CallNotification");
                bean.setAVRoomID(bean.getRoom_id() + "");
                ChatUilt.setMsgCustom(ChatUilt.setTIM(userid), NewSpeedVoiceActivity.this, MiChatApplication.SPEEDVOICE,
                        new Gson().toJson(bean), MiChatApplication.SPEEDVOICE, null);
                exitRoom();
                new SendGiftUtil().analysisGiftData(NewSpeedVoiceActivity.this, o.getData().getQuick_pay(), 0);
            }

            @Override
            public void onFail(int errno, String errmsg) {
                ToastUtil.showShortToastCenter(errmsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        freeHandler.removeCallbacks(freeTick);
        super.onDestroy();
    }
}
