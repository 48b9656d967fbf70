/*
 * Connects SearchResultActivity to its layout: it looks up the recycler view and the empty-state
 * view and stores them on the activity's fields. The back button calls OnClick through a
 * debouncing listener. unbind undoes this once, clearing the fields and the listener, and throws
 * if it is called again.
 */
package com.zallero.findmee.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept here so unbind can detach the back button's listener; the activity has no field for
     * this view.
     */
    private View ivBackView;

    public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noneDataView = finder.findRequiredView(source, R.id.none_data_view, "field 'noneDataView'");

        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }

        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.noneDataView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        // Dropping target last makes the null check above reject any later unbind.
        this.target = null;
    }
}
