package com.mm.qcloud.tlslib.service;

import android.app.Activity;
import android.view.View;

import com.dorrovel.meimi.login.event.WxCodeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the maker's TLS account module's WeChat sign-in: a tap on the button starts it;
 * there is no WeChat here to authorise, so it ends as WeChat's cancelled answer does.
 */
public class WXLoginService {

    public WXLoginService(Activity activity, View button, final LoginCallBack callBack) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.login(true, "WX");
                EventBus.getDefault().post(new WxCodeEvent.WxCancleEvent());
            }
        });
    }
}
