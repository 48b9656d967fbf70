/*
 * Gives ButterKnife a factory for PosotionPager: bind builds a PosotionPager_ViewBinding from
 * target and source and returns it as the Unbinder.
 */
package com.dorrovel.meimi.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PosotionPager_ViewBinder implements ViewBinder<PosotionPager> {
  @Override
  public Unbinder bind(Finder finder, PosotionPager target, Object source) {
    return new PosotionPager_ViewBinding<>(target, finder, source);
  }
}
