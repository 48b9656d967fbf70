package com.mm.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.framework.R;

/**
 * Stands in for the maker's bottom-bar item: an icon over a title (btv_text). setSelected swaps
 * to btv_iconSelected and btv_textColorSelected, and back to btv_icon and btv_textColor.
 */
public class BottomTabView extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    private final int icon;
    private final int iconSelected;
    private final int textColor;
    private final int textColorSelected;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomTabView);
        icon = a.getResourceId(R.styleable.BottomTabView_btv_icon, 0);
        iconSelected = a.getResourceId(R.styleable.BottomTabView_btv_iconSelected, icon);
        textColor = a.getColor(R.styleable.BottomTabView_btv_textColor, 0xFF999999);
        textColorSelected = a.getColor(R.styleable.BottomTabView_btv_textColorSelected, 0xFFFF5E8A);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setText(a.getString(R.styleable.BottomTabView_btv_text));
        textView.setTextSize(11);
        a.recycle();
        // Centred one over the other: a vertical LinearLayout would stretch its children to its width.
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The View constructor may call this before the children exist.
        if (textView == null) {
            return;
        }
        iconView.setImageResource(selected ? iconSelected : icon);
        textView.setTextColor(selected ? textColorSelected : textColor);
    }
}
