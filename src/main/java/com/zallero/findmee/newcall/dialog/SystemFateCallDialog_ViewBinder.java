package com.zallero.findmee.newcall.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that wires SystemFateCallDialog's send and close images.
 */
public final class SystemFateCallDialog_ViewBinder implements ViewBinder<SystemFateCallDialog> {
  @Override public Unbinder bind(Finder finder, SystemFateCallDialog target, Object source) {
    return new SystemFateCallDialog_ViewBinding<>(target, finder, source);
  }
}
