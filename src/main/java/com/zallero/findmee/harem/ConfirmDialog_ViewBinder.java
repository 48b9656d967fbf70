package com.zallero.findmee.harem;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh ConfirmDialog_ViewBinding for the given target.
 */
public final class ConfirmDialog_ViewBinder implements ViewBinder<ConfirmDialog> {
  @Override
  public Unbinder bind(Finder finder, ConfirmDialog target, Object source) {
    return new ConfirmDialog_ViewBinding<>(target, finder, source);
  }
}
