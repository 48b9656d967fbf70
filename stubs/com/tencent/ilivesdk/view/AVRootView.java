package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for iLive's AVRootView, the call render view: an empty frame with the SDK's fixed set of video slots,
 * none of which is ever bound to a member's stream here.
 */
public class AVRootView extends FrameLayout {

    private final AVVideoView[] slots = new AVVideoView[10];

    public AVRootView(Context context) {
        super(context);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoOrientation(boolean auto) {
    }

    public AVVideoView getViewByIndex(int index) {
        if (index < 0 || index >= slots.length) {
            return null;
        }
        if (slots[index] == null) {
            slots[index] = new AVVideoView();
        }
        return slots[index];
    }
}
