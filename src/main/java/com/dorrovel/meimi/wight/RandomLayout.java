package com.dorrovel.meimi.wight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Scatters its children at random places that do not overlap (where room allows); a tap on a child reports the
 * child and the item it was added with.
 */
public class RandomLayout<T> extends FrameLayout {

    public interface OnRandomItemClickListener<T> {
        void onRandomItemClick(View view, T t);
    }

    private static final int TRIES = 50;
    private final Random random = new Random();
    /** Where each child sits, by child index, chosen once its size is known. */
    private final List<Rect> places = new ArrayList<>();
    private OnRandomItemClickListener<T> listener;

    public RandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addViewAtRandomXY(View view, final T t) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRandomItemClick(v, t);
                }
            }
        });
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRandomItemClickListener(OnRandomItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (changed) {
            places.clear();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == places.size()) {
                places.add(place(child.getMeasuredWidth(), child.getMeasuredHeight(), width, height));
            }
            Rect r = places.get(i);
            child.layout(r.left, r.top, r.right, r.bottom);
        }
    }

    /** A random free spot of w x h inside the layout, the last tried one when none is free. */
    private Rect place(int w, int h, int width, int height) {
        Rect r = new Rect();
        for (int n = 0; n < TRIES; n++) {
            int x = random.nextInt(Math.max(1, width - w));
            int y = random.nextInt(Math.max(1, height - h));
            r.set(x, y, x + w, y + h);
            boolean free = true;
            for (Rect other : places) {
                free &= !Rect.intersects(r, other);
            }
            if (free) {
                break;
            }
        }
        return r;
    }
}
