/*
 * Lets ButterKnife bind a MinePager by returning a new MinePager_ViewBinding for the given target
 * and source.
 */
package com.dorrovel.meimi.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MinePager_ViewBinder implements ViewBinder<MinePager> {
  @Override
  public Unbinder bind(Finder finder, MinePager target, Object source) {
    return new MinePager_ViewBinding<>(target, finder, source);
  }
}
