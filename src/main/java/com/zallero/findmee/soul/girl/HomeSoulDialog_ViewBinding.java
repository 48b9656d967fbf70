/*
 * Butter Knife binding for HomeSoulDialog. The constructor finds the recycler view plus the close
 * and submit views in the source, and routes both clicks to onViewClicked through debouncing
 * listeners; unbind reverses all of this.
 */
package com.zallero.findmee.soul.girl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

/**
 * Generated class from Butter Knife.
 */
public class HomeSoulDialog_ViewBinding<T extends HomeSoulDialog> implements Unbinder {
  protected T target;

  private View closeView;

  private View submitView;

  public HomeSoulDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The findRequired lookups throw when an id is absent, so the dialog layout must contain
    // recycler_view, close_iv and submit_tv.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    closeView = finder.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, which tells the two clicks apart by view id.
        target.onViewClicked(p0);
      }
    });
    submitView = finder.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Listeners are removed and the views released, so after unbind neither the views nor the
    // binding keep the dialog reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
