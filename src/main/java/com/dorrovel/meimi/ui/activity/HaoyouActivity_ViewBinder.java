/*
 * Creates a HaoyouActivity_ViewBinding for the given target and source, returning it as the
 * Unbinder that later clears the activity's bound views.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HaoyouActivity_ViewBinder implements ViewBinder<HaoyouActivity> {
  @Override
  public Unbinder bind(Finder finder, HaoyouActivity target, Object source) {
    return new HaoyouActivity_ViewBinding<>(target, finder, source);
  }
}
