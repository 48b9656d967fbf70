package com.dingmouren.layoutmanagergroup.slide;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

/*
 * Stand-in for LayoutManagerGroup's slide ItemTouchHelperCallback (served by no registry here): the cards of a
 * SlideLayoutManager swipe left or right, leaning as they go; a swiped card's item leaves the list, the adapter
 * is told, and the listener gets the item.
 */
public class ItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private static final float MAX_ROTATION = 15f;

    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private final OnSlideListener<T> listener;

    public ItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList, OnSlideListener<T> listener) {
        this.adapter = adapter;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipe = recyclerView.getLayoutManager() instanceof SlideLayoutManager ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** Swipes start from the top card's touch (SlideLayoutManager), not from any row. */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        viewHolder.itemView.setOnTouchListener(null);
        T removed = dataList.remove(viewHolder.getLayoutPosition());
        adapter.notifyDataSetChanged();
        listener.onSlided(viewHolder, removed, direction);
        if (adapter.getItemCount() == 0) {
            listener.onClear();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            float ratio = Math.min(1f, Math.abs(dX) / (recyclerView.getWidth() / 2f));
            // Only the dragged card leans here. The cards beneath keep the scale and offset
            // SlideLayoutManager gave them until the next layout after the swipe, unlike the
            // library, which grows them toward the next place up as the drag goes on.
            viewHolder.itemView.setRotation(Math.signum(dX) * ratio * MAX_ROTATION);
            int direction = dX < 0 ? ItemTouchHelper.LEFT : dX > 0 ? ItemTouchHelper.RIGHT : 0;
            listener.onSliding(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0f);
    }
}
