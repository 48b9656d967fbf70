package com.zallero.findmee.newcall.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills SpeedTestDialog's fields and wires cancel and start.
 */
public final class SpeedTestDialog_ViewBinder implements ViewBinder<SpeedTestDialog> {
  @Override public Unbinder bind(Finder finder, SpeedTestDialog target, Object source) {
    return new SpeedTestDialog_ViewBinding<>(target, finder, source);
  }
}
