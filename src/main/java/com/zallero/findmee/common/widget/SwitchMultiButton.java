/*
 * Builds a horizontal row of equally wide text tabs from a list of strings and keeps one of them
 * highlighted. setText rebuilds every tab and marks tab 0; a tap on a tab recolours the row
 * through setSelectedTab, then reports the position and text to the listener set with
 * setOnSwitchListener, if there is one.
 */
package com.zallero.findmee.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal switch tabs; the selected one is highlighted. A tap selects it and tells the
 * listener its position and text.
 */
public class SwitchMultiButton extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private OnSwitchListener listener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces all existing tabs, so a second call discards the old ones, and returns this so
     * calls can be chained; an empty list leaves the row empty.
     */
    public SwitchMultiButton setText(List<String> texts) {
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            final TextView tab = new TextView(getContext());
            tab.setText(texts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(position);
                    if (listener != null) {
                        listener.onSwitch(position, tab.getText().toString());
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly: with three tabs, each takes a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedTab(0);
        return this;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Only recolours and never calls the listener; a position outside 0 to childCount minus 1
     * leaves every tab unhighlighted. It casts each child to TextView, as setText adds them.
     */
    public void setSelectedTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == position ? 0xFFFF5E8A : Color.TRANSPARENT);
            tab.setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
        }
    }
}
