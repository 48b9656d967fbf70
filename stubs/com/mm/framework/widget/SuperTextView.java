package com.mm.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.framework.R;

/**
 * Stands in for the maker's settings row: a text on the left (sLeftTextString) and one on the
 * right (sRightTextString), vertically centred.
 */
public class SuperTextView extends LinearLayout {
    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftView = new TextView(context);
        leftView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        rightView = new TextView(context);
        rightView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
        leftView.setTextColor(0xFF333333);
        rightView.setTextColor(0xFF999999);
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }
}
