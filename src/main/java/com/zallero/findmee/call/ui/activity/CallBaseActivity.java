package com.zallero.findmee.call.ui.activity;

import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.zallero.findmee.call.entity.CallControl;
import com.zallero.findmee.chat.event.SendGiftsEvent;
import com.zallero.findmee.chat.view.ChatGiftAnimation;

import java.util.ArrayList;

/**
 * Base of the calls on the older call stack: the call's id and type, the host and the numbers
 * dialled, its speaker/microphone control and the gift animation a subclass plays for a gift.
 */
public abstract class CallBaseActivity extends MichatBaseActivity {

    protected int mCallId;
    protected int mCallType;
    protected String mHostId = "";
    protected ArrayList<String> callNumbers = new ArrayList<>();
    protected CallControl callControl;
    protected ChatGiftAnimation chatGiftAnimation;

    public abstract void onEventBus(SendGiftsEvent.GiftsAnimation event);
}
