/*
 * Finds the required cancel and yes text views, assigns them to the activity's tvCancel and tvYes
 * fields and gives each a debounced listener that calls onViewClicked, where the view id picks the
 * action. The two views are held here so that unbind can remove their listeners before it nulls
 * every reference.
 */
package com.dorrovel.meimi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class CancelTwoActivity_ViewBinding<T extends CancelTwoActivity> implements Unbinder {
  protected T target;

  private View cancelClickView;

  private View yesClickView;

  public CancelTwoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = finder.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    yesClickView = view;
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
    // unbind works only once. After the first call target is null, and a second call throws
    // instead of dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.tvYes = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    yesClickView.setOnClickListener(null);
    yesClickView = null;

    this.target = null;
  }
}
