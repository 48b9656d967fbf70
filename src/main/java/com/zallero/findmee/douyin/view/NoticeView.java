package com.zallero.findmee.douyin.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A one-line notice strip: show(text) makes it visible with the text, and it hides itself after
 * SHOW_MILLIS. A newer notice replaces the one on screen and restarts the time.
 */
public class NoticeView extends AppCompatTextView {
    public static final long SHOW_MILLIS = 5000;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public NoticeView(Context context) {
        super(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(CharSequence text) {
        removeCallbacks(hide);
        setText(text);
        setVisibility(View.VISIBLE);
        postDelayed(hide, SHOW_MILLIS);
    }
}
