package com.mm.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.mm.framework.R;

/**
 * Stands in for the maker's round-cornered button: a text view on a rounded background in
 * rv_backgroundColor with an optional rv_strokeWidth/rv_strokeColor border; rv_isRadiusHalfHeight
 * makes the ends fully round. Text is centred unless the layout sets a gravity.
 */
public class RoundButton extends TextView {
    private final GradientDrawable background = new GradientDrawable();
    private final boolean radiusHalfHeight;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundButton);
        background.setColor(a.getColor(R.styleable.RoundButton_rv_backgroundColor, 0));
        background.setCornerRadius(a.getDimension(R.styleable.RoundButton_rv_cornerRadius, 0));
        background.setStroke(a.getDimensionPixelSize(R.styleable.RoundButton_rv_strokeWidth, 0),
                a.getColor(R.styleable.RoundButton_rv_strokeColor, 0));
        radiusHalfHeight = a.getBoolean(R.styleable.RoundButton_rv_isRadiusHalfHeight, false);
        a.recycle();
        setBackground(background);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (radiusHalfHeight) {
            background.setCornerRadius(h / 2f);
        }
    }
}
