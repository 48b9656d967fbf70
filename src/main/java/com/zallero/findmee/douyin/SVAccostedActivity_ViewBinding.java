/*
 * Binds the iv_back and rc fields of SVAccostedActivity to views looked up by id in the source,
 * and unbind clears both, throwing if called twice.
 */
package com.zallero.findmee.douyin;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public final class SVAccostedActivity_ViewBinding implements Unbinder {
  private SVAccostedActivity target;

  public SVAccostedActivity_ViewBinding(SVAccostedActivity target, Finder finder, Object source) {
    this.target = target;

    // iv_back is stored as a plain View with no cast and gets no click listener here.
    target.iv_back = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.rc = finder.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SVAccostedActivity target = this.target;
    // The null target marks a binding already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.rc = null;

    this.target = null;
  }
}
