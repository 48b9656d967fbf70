package com.zallero.findmee.harem;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh HaremConferringDialog_ViewBinding for the given target.
 */
public final class HaremConferringDialog_ViewBinder implements ViewBinder<HaremConferringDialog> {
  @Override
  public Unbinder bind(Finder finder, HaremConferringDialog target, Object source) {
    return new HaremConferringDialog_ViewBinding<>(target, finder, source);
  }
}
