package com.mm.framework.cardswipelayout;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for part of the maker's widget library (com.mm.framework, not served anywhere).
 * Lays the adapter's items out as a stack of cards, centred: item 0 on top, the next ones each a
 * little smaller and lower behind it (SHOW_COUNT visible). Touching the top card starts the
 * ItemTouchHelper's swipe.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    static final int SHOW_COUNT = 3;
    static final float SCALE_GAP = 0.1f;
    static final int TRANSLATE_GAP_DP = 14;

    private final RecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper touchHelper) {
        this.recyclerView = recyclerView;
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        float gap = TRANSLATE_GAP_DP * recyclerView.getResources().getDisplayMetrics().density;
        // The last card shown sits at the same level as the one before it, so one more is laid out.
        for (int position = Math.min(getItemCount(), SHOW_COUNT + 1) - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int left = (getWidth() - getDecoratedMeasuredWidth(view)) / 2;
            int top = (getHeight() - getDecoratedMeasuredHeight(view)) / 2;
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
            int level = Math.min(position, SHOW_COUNT - 1);
            view.setScaleX(1 - SCALE_GAP * level);
            view.setScaleY(1 - SCALE_GAP * level);
            view.setTranslationY(gap * level);
            if (position == 0) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            touchHelper.startSwipe(recyclerView.getChildViewHolder(v));
                        }
                        return false;
                    }
                });
            } else {
                view.setOnTouchListener(null);
            }
        }
    }
}
