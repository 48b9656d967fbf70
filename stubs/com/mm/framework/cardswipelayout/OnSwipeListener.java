package com.mm.framework.cardswipelayout;

import android.support.v7.widget.RecyclerView;

/**
 * Replacement for part of the maker's widget library (com.mm.framework, not served anywhere).
 * Told while the top card is dragged (ratio -1..1 of the swipe distance, direction
 * ItemTouchHelper.LEFT/RIGHT or 0), when it has been swiped off with its item, and when no card
 * is left.
 */
public interface OnSwipeListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwipedClear();
}
