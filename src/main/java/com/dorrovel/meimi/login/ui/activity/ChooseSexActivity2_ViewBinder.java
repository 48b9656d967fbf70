/*
 * Lets ButterKnife bind ChooseSexActivity2. bind returns a new ChooseSexActivity2_ViewBinding for
 * the given target and source as its Unbinder.
 */
package com.dorrovel.meimi.login.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseSexActivity2_ViewBinder implements ViewBinder<ChooseSexActivity2> {
  @Override
  public Unbinder bind(Finder finder, ChooseSexActivity2 target, Object source) {
    return new ChooseSexActivity2_ViewBinding<>(target, finder, source);
  }
}
