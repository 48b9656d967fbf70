/*
 * Looks up the two required text views in the given source, stores them in the target's tvItem1
 * and tvItem2 fields and gives each a debounced click listener that passes the clicked view to the
 * target's onViewClicked. Both views are also kept here so that unbind can detach their listeners
 * before it clears every reference.
 */
package com.dorrovel.meimi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class CancelOneActivity_ViewBinding<T extends CancelOneActivity> implements Unbinder {
  protected T target;

  private View tvItem1ClickView;

  private View tvItem2ClickView;

  public CancelOneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onViewClicked'");
    target.tvItem1 = finder.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    tvItem1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onViewClicked'");
    target.tvItem2 = finder.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    tvItem2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // the view fields that were set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItem1 = null;
    target.tvItem2 = null;

    tvItem1ClickView.setOnClickListener(null);
    tvItem1ClickView = null;
    tvItem2ClickView.setOnClickListener(null);
    tvItem2ClickView = null;

    this.target = null;
  }
}
