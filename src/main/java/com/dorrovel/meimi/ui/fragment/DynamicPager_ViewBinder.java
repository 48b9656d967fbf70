/*
 * Gives ButterKnife a factory for DynamicPager: bind creates a DynamicPager_ViewBinding, which
 * looks up the target's views in source, and returns it as the Unbinder.
 */
package com.dorrovel.meimi.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicPager_ViewBinder implements ViewBinder<DynamicPager> {
  @Override public Unbinder bind(Finder finder, DynamicPager target, Object source) {
    return new DynamicPager_ViewBinding<>(target, finder, source);
  }
}
