package com.mm.framework.cardswipelayout;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

/**
 * Replacement for part of the maker's widget library (com.mm.framework, not served anywhere).
 * Swipe rules of the card stack: the top card may be swiped off in any direction; while it moves
 * it tilts and the cards behind it grow toward the next level. A card swiped off takes its item
 * out of the list shared with the adapter and is reported with it; an emptied list is reported
 * too.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private static final float ROTATE_DEGREE = 15f;

    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSwipeListener<T> listener;

    public CardItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = recyclerView.getLayoutManager() instanceof CardLayoutManager
                ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipes start from the top card's touch listener (CardLayoutManager).
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        T removed = dataList.remove(viewHolder.getLayoutPosition());
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSwiped(viewHolder, removed, direction);
            if (adapter.getItemCount() == 0) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float ratio = threshold > 0 ? Math.max(-1f, Math.min(1f, dX / threshold)) : 0f;
        itemView.setRotation(ratio * ROTATE_DEGREE);
        float progress = Math.min(1f, (float) Math.hypot(dX, dY) / Math.max(1f, threshold));
        float gap = CardLayoutManager.TRANSLATE_GAP_DP * recyclerView.getResources().getDisplayMetrics().density;
        int childCount = recyclerView.getChildCount();
        // Children are added bottom card first, so the top card is the last child and the child
        // at i holds position childCount - 1 - i. Each card behind the top one moves up a level;
        // the extra card at the back already sits at the last level.
        for (int i = 0; i < childCount - 1; i++) {
            int position = childCount - 1 - i;
            if (position >= CardLayoutManager.SHOW_COUNT) {
                continue;
            }
            View child = recyclerView.getChildAt(i);
            float level = position - progress;
            child.setScaleX(1 - CardLayoutManager.SCALE_GAP * level);
            child.setScaleY(1 - CardLayoutManager.SCALE_GAP * level);
            child.setTranslationY(gap * level);
        }
        if (listener != null) {
            int direction = ratio < 0 ? ItemTouchHelper.LEFT : ratio > 0 ? ItemTouchHelper.RIGHT : 0;
            listener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0f);
    }
}
