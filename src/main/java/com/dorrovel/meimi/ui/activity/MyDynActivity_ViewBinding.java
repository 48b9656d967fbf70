/*
 * Looks up the views MyDynActivity needs, stores them in its fields and sends back and title
 * clicks to onViewClicked through debouncing listeners. unbind reverses this: it nulls the fields,
 * detaches both listeners and drops the target, so it can run only once per binding.
 */
package com.dorrovel.meimi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class MyDynActivity_ViewBinding<T extends MyDynActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still detach the back listener after that
   * field is cleared.
   */
  private View view2131296307;

  private View view2131296825;

  public MyDynActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no such view, so a missing id fails at bind time,
    // not on first use.
    target.rvSecondview = finder.findRequiredViewAsType(source, R.id.rv_secondview, "field 'rvSecondview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296307 = view;
    // The debouncing listener drops extra clicks that arrive together, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = finder.castView(view, R.id.title, "field 'title'", TextView.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; calling it again throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSecondview = null;
    target.back = null;
    target.title = null;

    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;

    this.target = null;
  }
}
