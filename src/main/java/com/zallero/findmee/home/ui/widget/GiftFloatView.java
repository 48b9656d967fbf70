package com.zallero.findmee.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallero.findmee.R;
import com.zallero.findmee.common.utils.GlideInstance;
import com.zallero.findmee.home.entity.GiftFloatBean;

/**
 * The strip over a call screen that shows the gift promotions one after another (3 s each) in
 * the given item view (gift_float_layout).
 */
public class GiftFloatView extends FrameLayout {

    private static final long SHOW_MILLIS = 3000;
    private GiftFloatBean bean;
    private View itemView;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showItem(index + 1);
        }
    };

    public GiftFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addViews(View itemView, GiftFloatBean bean) {
        removeCallbacks(next);
        removeAllViews();
        this.itemView = itemView;
        this.bean = bean;
        if (bean == null || bean.list == null || bean.list.isEmpty()) {
            return;
        }
        addView(itemView);
        showItem(0);
    }

    private void showItem(int i) {
        index = i % bean.list.size();
        GiftFloatBean.FloatItem item = bean.list.get(index);
        ((TextView) itemView.findViewById(R.id.gift_float_text)).setText(item.text);
        GlideInstance.with(getContext()).load(item.img).into((ImageView) itemView.findViewById(R.id.gift_float_img));
        if (bean.list.size() > 1) {
            postDelayed(next, SHOW_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
