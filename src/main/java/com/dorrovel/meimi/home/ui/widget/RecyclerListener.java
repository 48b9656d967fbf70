package com.dorrovel.meimi.home.ui.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a list's last row comes into view: once per page (setFinish allows
 * the next request) and only while loading is enabled (setLoadEnable(false) after the last page).
 */
public class RecyclerListener extends RecyclerView.OnScrollListener {

    public interface ScrollListener {
        void LoadMore();
    }

    private final ScrollListener listener;
    private boolean loading;
    private boolean loadEnable = true;

    public RecyclerListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setFinish() {
        loading = false;
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!loadEnable || loading || !(manager instanceof LinearLayoutManager) || manager.getItemCount() == 0) {
            return;
        }
        if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            loading = true;
            listener.LoadMore();
        }
    }
}
