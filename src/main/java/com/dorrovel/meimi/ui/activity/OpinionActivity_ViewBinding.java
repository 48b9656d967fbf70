/*
 * Looks up the five views OpinionActivity needs, stores them in its fields and sends back and
 * submit clicks to onViewClicked through debouncing listeners. unbind nulls those fields, detaches
 * the two listeners and drops the target, so a second call throws.
 */
package com.dorrovel.meimi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can detach its listener after the target field is nulled.
   */
  private View view2131296307;

  /**
   * Holds the submit view for the same reason; only these two views get listeners.
   */
  private View view2131296898;

  public OpinionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, so a missing view fails at bind time.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131296898 = view;
    // Debouncing stops a quick double tap on submit from starting two waiting threads and two
    // toasts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both edit boxes are only assigned; their text is read later by the activity.
    target.etRecommend = finder.findRequiredViewAsType(source, R.id.et_recommend, "field 'etRecommend'", EditText.class);
    target.etLianxi = finder.findRequiredViewAsType(source, R.id.et_lianxi, "field 'etLianxi'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.tvNext = null;
    target.etRecommend = null;
    target.etLianxi = null;

    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;

    this.target = null;
  }
}
