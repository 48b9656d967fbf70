package com.zallero.findmee.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh MedalInfoBoySeeGirlDialog_ViewBinding for the given target.
 */
public final class MedalInfoBoySeeGirlDialog_ViewBinder implements ViewBinder<MedalInfoBoySeeGirlDialog> {
  @Override
  public Unbinder bind(Finder finder, MedalInfoBoySeeGirlDialog target, Object source) {
    return new MedalInfoBoySeeGirlDialog_ViewBinding<>(target, finder, source);
  }
}
