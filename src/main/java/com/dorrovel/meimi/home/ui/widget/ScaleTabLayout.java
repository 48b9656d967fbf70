package com.dorrovel.meimi.home.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs; the selected one is drawn larger and dark, the others smaller and grey.
 * A tap on another tab selects it and tells the listeners (last position, new position).
 */
public class ScaleTabLayout extends LinearLayout {

    public interface OnScaleTabSelectedListener {
        void onScaleTabSelected(int lastPosition, int currentPosition);
    }

    private static final float SELECTED_SP = 18;
    private static final float NORMAL_SP = 14;

    private final List<OnScaleTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public ScaleTabLayout(Context context) {
        this(context, null);
    }

    public ScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTitleList(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> select(position));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        show(selected);
    }

    public void setDefaultSelectPosition(int position) {
        selected = position;
        show(position);
    }

    public void addOnScaleTabSelectedListener(OnScaleTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(int position) {
        if (position == selected) {
            return;
        }
        int last = selected;
        selected = position;
        show(position);
        for (OnScaleTabSelectedListener l : listeners) {
            l.onScaleTabSelected(last, position);
        }
    }

    private void show(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? SELECTED_SP : NORMAL_SP);
            tab.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
    }
}
