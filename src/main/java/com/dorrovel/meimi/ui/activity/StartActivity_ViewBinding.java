/*
 * Binds StartActivity: the constructor finds tvNext and llRoot by id and gives tvNext a debounced
 * listener that calls onViewClicked. unbind clears both fields and the listener, and throws if it
 * runs a second time.
 */
package com.dorrovel.meimi.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can still remove the listener after target.tvNext has been nulled.
   */
  private View tvNextClickView;

  public StartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llRoot is only assigned. A missing view, or one that is not a RelativeLayout, throws with
    // this description.
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNext = null;
    target.llRoot = null;

    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;

    this.target = null;
  }
}
