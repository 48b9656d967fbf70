package com.mm.framework.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Replacement for part of the maker's widget library (com.mm.framework, not served anywhere).
 * Even gaps of `space` px between the items of a list or grid. paddingEdgeSide also puts the gap
 * at the two sides, paddingStart before the first and after the last row, paddingHeaderFooter
 * around the headers and footer of a RecyclerArrayAdapter (which otherwise get none).
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean vertical = !(manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL)
                && !(manager instanceof StaggeredGridLayoutManager && ((StaggeredGridLayoutManager) manager).getOrientation() == StaggeredGridLayoutManager.HORIZONTAL);
        int first = 0;
        int count = adapter.getItemCount();
        if (adapter instanceof RecyclerArrayAdapter) {
            first = ((RecyclerArrayAdapter) adapter).getHeaderCount();
            count = ((RecyclerArrayAdapter) adapter).getCount();
        }
        int index = position - first;
        int cross;
        int main;
        int side = paddingEdgeSide ? space : 0;
        if (index < 0 || index >= count) {
            cross = paddingHeaderFooter ? side : 0;
            main = paddingHeaderFooter ? space : 0;
            setOffsets(outRect, vertical, cross, cross, index < 0 ? 0 : main, index < 0 ? main : 0);
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        int before;
        int after;
        if (paddingEdgeSide) {
            before = space - spanIndex * space / spanCount;
            after = (spanIndex + 1) * space / spanCount;
        } else {
            before = spanIndex * space / spanCount;
            after = space - (spanIndex + 1) * space / spanCount;
        }
        boolean firstRow = index < spanCount;
        boolean lastRow = index >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        int start = firstRow ? (paddingStart ? space : 0) : 0;
        int end = lastRow ? (paddingStart ? space : 0) : space;
        setOffsets(outRect, vertical, before, after, start, end);
    }

    private static void setOffsets(Rect outRect, boolean vertical, int crossBefore, int crossAfter, int mainStart, int mainEnd) {
        if (vertical) {
            outRect.set(crossBefore, mainStart, crossAfter, mainEnd);
        } else {
            outRect.set(mainStart, crossBefore, mainEnd, crossAfter);
        }
    }
}
