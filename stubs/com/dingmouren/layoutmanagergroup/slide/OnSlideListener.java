package com.dingmouren.layoutmanagergroup.slide;

import android.support.v7.widget.RecyclerView;

/*
 * Stand-in for LayoutManagerGroup's OnSlideListener (com.dingmouren, served by no registry here): hears a top
 * card being dragged (ratio 0..1 of half the list's width), slid away with its item, and the last card gone.
 * Directions are ItemTouchHelper.LEFT / RIGHT (0 while not yet leaning either way).
 */
public interface OnSlideListener<T> {

    void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSlided(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onClear();
}
