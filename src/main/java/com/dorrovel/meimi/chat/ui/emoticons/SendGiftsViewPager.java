package com.dorrovel.meimi.chat.ui.emoticons;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * The gift panel under the name the call screens use: it is RedPacketLayout, the first commit's
 * copy of it.
 */
public class SendGiftsViewPager extends RedPacketLayout {

    public SendGiftsViewPager(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }
}
