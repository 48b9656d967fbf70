/*
 * Lets the binding library create a SayHellowActivity_ViewBinding for an activity. The Unbinder it
 * returns is what later clears those bindings.
 */
package com.zallero.findmee.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SayHellowActivity_ViewBinder implements ViewBinder<SayHellowActivity> {
  @Override
  public Unbinder bind(Finder finder, SayHellowActivity target, Object source) {
    return new SayHellowActivity_ViewBinding<>(target, finder, source);
  }
}
