/*
 * Wires the send and close views of a SystemFateCallDialog to its sendCall and close methods
 * through debounced click listeners, and detaches them once in unbind. No view is stored in a
 * field on the dialog.
 */
package com.zallero.findmee.newcall.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class SystemFateCallDialog_ViewBinding<T extends SystemFateCallDialog> implements Unbinder {
  protected T target;

  private View view2131298564;

  private View view2131296743;

  public SystemFateCallDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if send_iv is absent, so the layout must contain it.
    view = finder.findRequiredView(source, R.id.send_iv, "method 'sendCall'");
    view2131298564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCall();
      }
    });
    view = finder.findRequiredView(source, R.id.close_iv, "method 'close'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing the listeners releases their reference to the dialog; the two private fields are
    // the only handles left for this.
    view2131298564.setOnClickListener(null);
    view2131298564 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;

    this.target = null;
  }
}
