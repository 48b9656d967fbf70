/*
 * Lets ButterKnife bind LoginActivity2. bind returns a new LoginActivity2_ViewBinding as the
 * Unbinder for target and source.
 */
package com.dorrovel.meimi.login.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity2_ViewBinder implements ViewBinder<LoginActivity2> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity2 target, Object source) {
    return new LoginActivity2_ViewBinding<>(target, finder, source);
  }
}
