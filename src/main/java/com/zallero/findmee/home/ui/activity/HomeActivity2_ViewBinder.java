package com.zallero.findmee.home.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills HomeActivity2's views and wires toLogin and speedTest.
 */
public final class HomeActivity2_ViewBinder implements ViewBinder<HomeActivity2> {
  @Override public Unbinder bind(Finder finder, HomeActivity2 target, Object source) {
    return new HomeActivity2_ViewBinding<>(target, finder, source);
  }
}
