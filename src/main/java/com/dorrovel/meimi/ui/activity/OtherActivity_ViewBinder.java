/*
 * Gives ButterKnife the binder for OtherActivity: bind builds an OtherActivity_ViewBinding over
 * the target's views and returns it as the Unbinder.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherActivity_ViewBinder implements ViewBinder<OtherActivity> {
  @Override
  public Unbinder bind(Finder finder, OtherActivity target, Object source) {
    return new OtherActivity_ViewBinding<>(target, finder, source);
  }
}
