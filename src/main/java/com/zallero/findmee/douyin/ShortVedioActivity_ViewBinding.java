/*
 * Binds the vp field of ShortVedioActivity to a view looked up by id in the source, and unbind
 * clears it, throwing if called twice.
 */
package com.zallero.findmee.douyin;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public final class ShortVedioActivity_ViewBinding implements Unbinder {
  private ShortVedioActivity target;

  public ShortVedioActivity_ViewBinding(ShortVedioActivity target, Finder finder, Object source) {
    this.target = target;

    target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShortVedioActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;

    this.target = null;
  }
}
