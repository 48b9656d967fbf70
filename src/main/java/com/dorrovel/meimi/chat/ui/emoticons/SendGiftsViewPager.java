package com.dorrovel.meimi.chat.ui.emoticons;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * The gift panel the call and chat screens open: RedPacketLayout, the first commit's copy of this
 * panel, on the screen's activity (which the gift count dialog opens on).
 */
public class SendGiftsViewPager extends RedPacketLayout {

    public SendGiftsViewPager(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager, context instanceof Activity ? (Activity) context : null);
    }
}
