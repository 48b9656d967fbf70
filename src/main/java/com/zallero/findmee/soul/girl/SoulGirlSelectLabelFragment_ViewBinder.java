package com.zallero.findmee.soul.girl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh SoulGirlSelectLabelFragment_ViewBinding for the given target.
 */
public final class SoulGirlSelectLabelFragment_ViewBinder implements ViewBinder<SoulGirlSelectLabelFragment> {
  @Override
  public Unbinder bind(Finder finder, SoulGirlSelectLabelFragment target, Object source) {
    return new SoulGirlSelectLabelFragment_ViewBinding<>(target, finder, source);
  }
}
