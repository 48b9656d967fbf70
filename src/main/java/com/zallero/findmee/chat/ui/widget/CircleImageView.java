package com.zallero.findmee.chat.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round head of the call panels: the widget library's round image under the name the call
 * layouts use.
 */
public class CircleImageView extends com.mm.framework.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
