/*
 * Lays up to three items out as a centred stack, adding the deepest first so item 0 sits on top;
 * each step down shrinks a card by 5% and lowers it by 4% of its height, and touching the top card
 * starts its ItemTouchHelper swipe.
 */
package com.dingmouren.layoutmanagergroup.slide;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/*
 * Stand-in for LayoutManagerGroup's SlideLayoutManager (served by no registry here): lays the first items out
 * as a centred stack of cards, item 0 on top and each one below a little smaller and lower; touching the top
 * card starts its swipe through the ItemTouchHelper.
 */
public class SlideLayoutManager extends RecyclerView.LayoutManager {

    private static final int SHOW_COUNT = 3;
    private static final float SCALE_GAP = 0.05f;
    private static final float TRANSLATE_GAP = 0.04f;

    private final RecyclerView recyclerView;
    private final ItemTouchHelper itemTouchHelper;

    private final View.OnTouchListener startSwipe = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startSwipe(recyclerView.getChildViewHolder(v));
            }
            return false;
        }
    };

    public SlideLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        for (int position = Math.min(getItemCount(), SHOW_COUNT) - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setScaleX(1 - position * SCALE_GAP);
            view.setScaleY(1 - position * SCALE_GAP);
            view.setTranslationY(position * view.getMeasuredHeight() * TRANSLATE_GAP);
            view.setOnTouchListener(position == 0 ? startSwipe : null);
        }
    }
}
