package com.zallero.findmee.call.ui.activity;

import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.login.entity.UserSession;
import com.zallero.findmee.call.entity.CallControl;
import com.zallero.findmee.chat.event.SendGiftsEvent;
import com.zallero.findmee.chat.view.ChatGiftAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the call screens on the older call stack (ILiveSDKManager): the call's id (0 while none
 * is placed), its host (the extra "HostId", else the signed-in user, who places the call), its
 * type, the users to dial, the speaker/microphone control and the gift animation. No title bar.
 */
public abstract class CallBaseActivity extends MichatBaseActivity {

    protected int mCallId;
    protected String mHostId;
    protected int mCallType;
    protected List<String> callNumbers = new ArrayList<>();
    protected CallControl callControl;
    protected ChatGiftAnimation chatGiftAnimation;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mHostId = getIntent().getStringExtra("HostId");
        if (mHostId == null) {
            mHostId = UserSession.getUserid();
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * A sent gift's animation; the screens that show it subscribe through their override.
     */
    public void onEventBus(SendGiftsEvent.GiftsAnimation event) {
    }
}
