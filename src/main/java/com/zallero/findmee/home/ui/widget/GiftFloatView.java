package com.zallero.findmee.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zallero.findmee.home.entity.GiftFloatBean;

/**
 * Shows the promotion float over a screen: the newest gift sent on the platform, written into the
 * given strip (a TextView, gift_float_layout), for a few seconds.
 */
public class GiftFloatView extends FrameLayout {

    private static final long SHOW_MS = 6000;

    public GiftFloatView(Context context) {
        super(context);
    }

    public GiftFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addViews(View view, GiftFloatBean bean) {
        if (bean == null || bean.list == null || bean.list.isEmpty() || !(view instanceof TextView)) {
            return;
        }
        GiftFloatBean.FloatGift gift = bean.list.get(0);
        ((TextView) view).setText(gift.nickname + " 送给 " + gift.to_nickname + " " + gift.gift_name + " ×" + gift.count);
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        postDelayed(() -> removeView(view), SHOW_MS);
    }
}
