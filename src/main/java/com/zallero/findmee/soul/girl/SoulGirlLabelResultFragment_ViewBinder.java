package com.zallero.findmee.soul.girl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh SoulGirlLabelResultFragment_ViewBinding for the given target.
 */
public final class SoulGirlLabelResultFragment_ViewBinder implements ViewBinder<SoulGirlLabelResultFragment> {
  @Override
  public Unbinder bind(Finder finder, SoulGirlLabelResultFragment target, Object source) {
    return new SoulGirlLabelResultFragment_ViewBinding<>(target, finder, source);
  }
}
