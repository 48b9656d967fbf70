package com.dorrovel.meimi.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The sign-up screen's row that holds the two sex choices side by side.
 */
public class SlideLayout extends LinearLayout {
    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
