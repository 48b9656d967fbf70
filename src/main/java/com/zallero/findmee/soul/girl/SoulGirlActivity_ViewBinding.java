/*
 * Butter Knife binding for SoulGirlActivity. It fills statusBarView and frameLayout and sends
 * back_iv clicks to back(), which finishes the activity; unbind clears the fields and the
 * listener.
 */
package com.zallero.findmee.soul.girl;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

/**
 * Generated class from Butter Knife.
 */
public class SoulGirlActivity_ViewBinding<T extends SoulGirlActivity> implements Unbinder {
  protected T target;

  private View backView;

  public SoulGirlActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // initV reads both views, so they must be bound before initV runs or it fails with a
    // NullPointerException.
    target.statusBarView = finder.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.frameLayout = finder.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    backView = finder.findRequiredView(source, R.id.back_iv, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarView = null;
    target.frameLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
