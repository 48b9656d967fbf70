/*
 * Lays text tabs out in a row and marks one of them as selected. setTitleList rebuilds the tabs
 * and clears the selection. setDefaultSelectPosition marks a tab without notifying anyone. A tap
 * goes through select, which restyles the tabs through show and then notifies every listener. The
 * selected field is the state these steps share.
 */
package com.dorrovel.meimi.home.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovel.meimi.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs; the selected one is larger and bold. A tap selects a tab and tells the
 * listeners the last and the new position.
 */
public class ScaleTabLayout extends LinearLayout {

    public interface OnScaleTabSelectedListener {
        void onScaleTabSelected(int lastPosition, int currentPosition);
    }

    private final List<OnScaleTabSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means no tab is selected, so the first tap reports lastPosition -1 unless
     * setDefaultSelectPosition ran before it.
     */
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
        // The new tabs start unstyled. show styles only tabs that already exist, so
        // setDefaultSelectPosition has an effect only after setTitleList.
        selected = -1;
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            int pad = DimenUtil.dp2px(getContext(), 12);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected still notifies, with equal last and
                    // current positions.
                    select(position);
                }
            });
            addView(tab);
        }
    }

    public void setDefaultSelectPosition(int position) {
        show(position);
    }

    public void addOnScaleTabSelectedListener(OnScaleTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(int position) {
        int last = selected;
        show(position);
        for (OnScaleTabSelectedListener listener : listeners) {
            listener.onScaleTabSelected(last, position);
        }
    }

    private void show(int position) {
        // A position outside the tabs leaves every tab plain, while selected still holds that
        // position.
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == position;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? 20 : 15);
            tab.getPaint().setFakeBoldText(on);
            tab.setTextColor(on ? Color.BLACK : Color.GRAY);
        }
    }
}
