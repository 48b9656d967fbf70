/*
 * Butter Knife entry for StartActivity: bind passes finder, target and source to a new
 * StartActivity_ViewBinding and returns it.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartActivity_ViewBinder implements ViewBinder<StartActivity> {
  @Override
  public Unbinder bind(Finder finder, final StartActivity target, Object source) {
    return new StartActivity_ViewBinding<>(target, finder, source);
  }
}
