/*
 * Binds TriggerRobotVerificationActivity's two icons, its AuthMoveView and its seek bar, and makes
 * the close image call the activity's OnClose. The close view is held only in a private field
 * here, not in a target field. unbind uses that field to remove the listener before clearing
 * target.
 */
package com.zallero.findmee.common.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.zallero.findmee.common.widget.AuthMoveView;

public class TriggerRobotVerificationActivity_ViewBinding<T extends TriggerRobotVerificationActivity> implements Unbinder {
  protected T target;

  private View view2131296743;

  public TriggerRobotVerificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Untyped lookups return a plain View and make no class check, so these fields take View
    // references.
    target.verification_true_icon = finder.findRequiredView(source, R.id.verification_true_icon, "field 'verification_true_icon'");
    target.verification_location_icon = finder.findRequiredView(source, R.id.verification_location_icon, "field 'verification_location_icon'");
    target.auth_move_view = finder.findRequiredViewAsType(source, R.id.auth_move_view, "field 'auth_move_view'", AuthMoveView.class);
    target.seekBar = finder.findRequiredView(source, R.id.seekbar, "field 'seekBar'");
    // Bound for its click only: the description names just the method, and no target field
    // receives the view.
    view = finder.findRequiredView(source, R.id.close_iv, "method 'OnClose'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClose();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verification_true_icon = null;
    target.verification_location_icon = null;
    target.auth_move_view = null;
    target.seekBar = null;

    // The listener captures target, so it is detached before the reference is dropped.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;

    this.target = null;
  }
}
