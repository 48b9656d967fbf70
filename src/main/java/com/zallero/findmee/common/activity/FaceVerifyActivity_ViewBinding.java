/*
 * Connects a FaceVerifyActivity to its layout: success_view and retry_view are bound as
 * LinearLayout fields, and clicks on back_iv, exit_iv and retry_iv all go to target.onViewClicked
 * with the tapped view. Because all three share one method, that method must tell them apart by
 * the view passed in. unbind clears the fields and listeners, then drops target, so calling it
 * twice throws.
 */
package com.zallero.findmee.common.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class FaceVerifyActivity_ViewBinding<T extends FaceVerifyActivity> implements Unbinder {
  protected T target;

  /**
   * These three views have no fields on the target; they are kept here only so unbind can remove
   * their listeners.
   */
  private View backIvView;

  private View exitIvView;

  private View retryIvView;

  public FaceVerifyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.successView = finder.findRequiredViewAsType(source, R.id.success_view, "field 'successView'", LinearLayout.class);
    target.retryView = finder.findRequiredViewAsType(source, R.id.retry_view, "field 'retryView'", LinearLayout.class);
    // Passing v rather than nothing lets the single handler on the target tell back, exit and
    // retry apart.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.exit_iv, "method 'onViewClicked'");
    exitIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.retry_iv, "method 'onViewClicked'");
    retryIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it reaches the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.successView = null;
    target.retryView = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    exitIvView.setOnClickListener(null);
    exitIvView = null;
    retryIvView.setOnClickListener(null);
    retryIvView = null;

    // Cleared last, after the listeners are gone, so the null check above marks a completed
    // unbind.
    this.target = null;
  }
}
