package com.mm.framework.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Replacement for part of the maker's widget library (com.mm.framework, not served anywhere).
 * List adapter of the maker's EasyRecyclerView: the items of a list, each shown by the holder
 * that OnCreateViewHolder makes, after any header views. With setMore a footer follows the items:
 * the "more" layout, which asks the listener for the next page when it comes into view, until a
 * page adds nothing or stopMore is called; then the "no more" layout. After pauseMore the error
 * layout shows instead, until resumeMore.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_HEADER = -1000;

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    private final List<T> objects;
    private final List<ItemView> headers = new ArrayList<>();
    private boolean notifyOnChange = true;
    private OnItemClickListener itemClickListener;
    private OnLoadMoreListener moreListener;
    private int moreRes;
    private int noMoreRes;
    private boolean noMore;
    private boolean loadingMore;
    private int errorRes;
    private OnErrorListener errorListener;
    private boolean paused;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.objects = objects;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /** Number of items, headers and footer not counted. */
    public int getCount() {
        return objects.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        changed();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    /** Adds a page of items; an empty page ends loading more ("no more" footer). */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            objects.addAll(collection);
        }
        loadingMore = false;
        noMore = collection == null || collection.isEmpty();
        changed();
    }

    public void clear() {
        objects.clear();
        loadingMore = false;
        noMore = false;
        paused = false;
        changed();
    }

    public void removeAll() {
        clear();
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        moreListener = listener;
    }

    public void setNoMore(int res) {
        noMoreRes = res;
    }

    /** The error footer, shown while loading more is paused. */
    public void setError(int res) {
        errorRes = res;
    }

    public void setError(int res, OnErrorListener listener) {
        errorRes = res;
        errorListener = listener;
    }

    /** Ends loading more: the "no more" footer shows. */
    public void stopMore() {
        noMore = true;
        loadingMore = false;
        changed();
    }

    /** Stops asking for pages after a failed one: the error footer shows until resumeMore. */
    public void pauseMore() {
        paused = true;
        loadingMore = false;
        changed();
    }

    /** Goes back to loading more: the "more" footer shows and asks for the next page. */
    public void resumeMore() {
        noMore = false;
        paused = false;
        loadingMore = false;
        changed();
    }

    /** Headers and the footer take a whole row of a grid of maxCount columns. */
    public GridLayoutManager.SpanSizeLookup obtainGridSpanSizeLookUp(final int maxCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) < 0 ? maxCount : 1;
            }
        };
    }

    private void changed() {
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    private int footerRes() {
        if (moreRes == 0 || objects.isEmpty()) {
            return 0;
        }
        if (paused && errorRes != 0) {
            return errorRes;
        }
        return noMore ? noMoreRes : moreRes;
    }

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + (footerRes() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        if (position >= headers.size() + objects.size()) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder<Object>(footer);
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder<Object>(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - headers.size();
                    if (itemClickListener != null && position >= 0 && position < objects.size()) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            FrameLayout footer = (FrameLayout) holder.itemView;
            footer.removeAllViews();
            LayoutInflater.from(footer.getContext()).inflate(footerRes(), footer, true);
            footer.setOnClickListener(null);
            if (paused && errorListener != null) {
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorListener.onErrorClick();
                    }
                });
            } else if (!paused && !noMore && !loadingMore && moreListener != null) {
                loadingMore = true;
                // Asked after the list has finished laying out, so the listener may change the data.
                footer.post(new Runnable() {
                    @Override
                    public void run() {
                        moreListener.onLoadMore();
                    }
                });
            }
        } else if (type <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - type).onBindView(holder.itemView);
        } else {
            holder.setData(objects.get(position - headers.size()));
        }
    }
}
