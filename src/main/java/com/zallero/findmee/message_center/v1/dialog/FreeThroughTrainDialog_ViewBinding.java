/*
 * Looks up FreeThroughTrainDialog's title, content and validity-day text views by id, stores them
 * in its fields, and routes debounced clicks on the to_tv view to onViewClicked. unbind nulls the
 * fields and detaches that listener; a second call throws.
 */
package com.zallero.findmee.message_center.v1.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class FreeThroughTrainDialog_ViewBinding<T extends FreeThroughTrainDialog> implements Unbinder {
  protected T target;

  /**
   * The to_tv view has no field on the dialog, so this reference is the only handle for removing
   * its listener.
   */
  private View toTvView;

  @UiThread
  public FreeThroughTrainDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = finder.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.validityDayTv = finder.findRequiredViewAsType(source, R.id.validity_day_tv, "field 'validityDayTv'", TextView.class);
    // Throws if the layout lacks to_tv, so a layout without it fails at bind time.
    view = finder.findRequiredView(source, R.id.to_tv, "method 'onViewClicked'");
    toTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, since the fields and listener were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.contentTv = null;
    target.validityDayTv = null;

    toTvView.setOnClickListener(null);
    toTvView = null;

    this.target = null;
  }
}
