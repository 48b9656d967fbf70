/*
 * Finds the result page's RecyclerView by id and stores it on the fragment's field. unbind clears
 * that field and may run only once per binding.
 */
package com.zallero.findmee.soul.girl;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

/**
 * Binds the result page's list.
 */
public class SoulGirlLabelResultFragment_ViewBinding<T extends SoulGirlLabelResultFragment> implements Unbinder {
  protected T target;

  public SoulGirlLabelResultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
