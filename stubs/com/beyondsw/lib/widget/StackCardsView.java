package com.beyondsw.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/*
 * Stand-in for beyondsw's StackCardsView (served by no registry here). The app only writes an Adapter for it
 * (CardAdapter: getCount, getView) and never puts one in a view, so the view is a FrameLayout and the Adapter
 * the two members the app fills in.
 */
public class StackCardsView extends FrameLayout {

    public StackCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class Adapter {

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
}
