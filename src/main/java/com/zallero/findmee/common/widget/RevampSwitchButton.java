package com.zallero.findmee.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mm.framework.widget.SwitchButton;

/**
 * The home screen's on/off switch (audio and video availability): the widget library's switch, whose
 * setCheckedNoEvent sets the state from data without reaching the listener.
 */
public class RevampSwitchButton extends SwitchButton {

    public RevampSwitchButton(Context context) {
        super(context);
    }

    public RevampSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
