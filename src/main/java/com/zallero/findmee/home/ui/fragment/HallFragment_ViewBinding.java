/*
 * Binds HallFragment's switch button and pager from the source view into the target's fields,
 * throwing if either is missing, and clears both on unbind, which throws if called twice.
 */
package com.zallero.findmee.home.ui.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.zallero.findmee.common.widget.SwitchMultiButton;

public class HallFragment_ViewBinding<T extends HallFragment> implements Unbinder {
  protected T target;

  public HallFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.switchMultiButton = finder.findRequiredViewAsType(source, R.id.switchMultiButton, "field 'switchMultiButton'", SwitchMultiButton.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchMultiButton = null;
    target.viewPager = null;

    // Nulling the target is what makes a repeat unbind fail.
    this.target = null;
  }
}
