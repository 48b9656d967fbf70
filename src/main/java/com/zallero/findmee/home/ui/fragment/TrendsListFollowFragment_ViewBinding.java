/*
 * Binds TrendsListFollowFragment's recycler and swipe-refresh fields from its layout. No click
 * listeners are attached. unbind nulls both fields and clears target, so a second call throws.
 */
package com.zallero.findmee.home.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class TrendsListFollowFragment_ViewBinding<T extends TrendsListFollowFragment> implements Unbinder {
  protected T target;

  public TrendsListFollowFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups fail if the layout lacks the id or the view has another class.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.fragment_trends_recycler, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_trends_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
