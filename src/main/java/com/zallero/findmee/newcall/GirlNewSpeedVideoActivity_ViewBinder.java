package com.zallero.findmee.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills GirlNewSpeedVideoActivity's views and routes its buttons to onViewClicked.
 */
public final class GirlNewSpeedVideoActivity_ViewBinder implements ViewBinder<GirlNewSpeedVideoActivity> {
  @Override public Unbinder bind(Finder finder, GirlNewSpeedVideoActivity target, Object source) {
    return new GirlNewSpeedVideoActivity_ViewBinding<>(target, finder, source);
  }
}
