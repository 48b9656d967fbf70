package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/*
 * Stand-in for XBanner (com.stx.xhb.xbanner, served by no registry here). The app only binds it from a layout
 * and calls none of its members, so it is the library's base view, a RelativeLayout.
 */
public class XBanner extends RelativeLayout {

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
