package com.zallero.findmee.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zallero.findmee.douyin.view.NoticeView;

/**
 * The home screen's strip for system notices and greetings; it behaves as NoticeView.
 */
public class HomeNoticeView extends NoticeView {
    public HomeNoticeView(Context context) {
        super(context);
    }

    public HomeNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
