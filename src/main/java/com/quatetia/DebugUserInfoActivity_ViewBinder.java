package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh DebugUserInfoActivity_ViewBinding for the given target.
 */
public final class DebugUserInfoActivity_ViewBinder implements ViewBinder<DebugUserInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, DebugUserInfoActivity target, Object source) {
    return new DebugUserInfoActivity_ViewBinding<>(target, finder, source);
  }
}
