/*
 * Connects MainFragment's view fields and one click handler to views found in a layout source, and
 * later disconnects them. The constructor looks up every view through the Finder, writes it into
 * the target's fields, and attaches a click listener to the openLocation view. unbind reverses
 * this: it nulls the same fields, removes that listener and drops the target. The binding is used
 * once, so a second unbind throws.
 */
package com.dorrovel.meimi.home.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.ui.widget.ScaleTabLayout;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    protected T target;

    /**
     * Kept separately from target.openLocation so unbind can still reach the view and remove its
     * listener after the target's fields have been cleared.
     */
    private View viewOpenLocation;

    /**
     * Each lookup is required, so a missing id fails here, and the quoted text names the field or
     * method that needed it.
     */
    public MainFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mainTab = finder.findRequiredViewAsType(source, R.id.otheruerifo_tab, "field 'mainTab'", ScaleTabLayout.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.main_title, "field 'mTitle'", TextView.class);
        target.mSearchImage = finder.findRequiredViewAsType(source, R.id.main_search, "field 'mSearchImage'", ImageView.class);
        target.mSearchLayout = finder.findRequiredViewAsType(source, R.id.popup_main_bg, "field 'mSearchLayout'", ConstraintLayout.class);
        target.mSearchCancel = finder.findRequiredViewAsType(source, R.id.popup_main_cancel, "field 'mSearchCancel'", TextView.class);
        target.editText = finder.findRequiredViewAsType(source, R.id.popup_main_edit, "field 'editText'", TextView.class);
        target.mHeadRecycler = finder.findRequiredViewAsType(source, R.id.head_main_recycler, "field 'mHeadRecycler'", RecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.main_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyWrap = finder.findRequiredView(source, R.id.emptyWrap, "field 'emptyWrap'");
        // One view serves as both a bound field and a click target, so the description names both
        // uses.
        view = finder.findRequiredView(source, R.id.openLocation, "field 'openLocation' and method 'openLocation'");
        target.openLocation = view;
        viewOpenLocation = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls openLocation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openLocation();
            }
        });
        target.emptyIv = finder.findRequiredViewAsType(source, R.id.emptyIv, "field 'emptyIv'", ImageView.class);
        target.emptyText = finder.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so this check makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mainTab = null;
        target.mTitle = null;
        target.mSearchImage = null;
        target.mSearchLayout = null;
        target.mSearchCancel = null;
        target.editText = null;
        target.mHeadRecycler = null;
        target.mRefreshLayout = null;
        target.emptyWrap = null;
        target.openLocation = null;
        target.emptyIv = null;
        target.emptyText = null;

        // Removing the listener stops the view holding the anonymous class, which captures the
        // target.
        viewOpenLocation.setOnClickListener(null);
        viewOpenLocation = null;

        this.target = null;
    }
}
