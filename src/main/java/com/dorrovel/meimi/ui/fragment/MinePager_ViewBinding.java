/*
 * Binds the rb_mine view of a MinePager into its rbMine field as a RecyclerView. unbind nulls that
 * field and the stored target, and throws if it is called again after that.
 */
package com.dorrovel.meimi.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class MinePager_ViewBinding<T extends MinePager> implements Unbinder {
  protected T target;

  public MinePager_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rbMine = finder.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbMine = null;

    this.target = null;
  }
}
