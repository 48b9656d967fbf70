package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills CharActivity's view fields and hooks up its three clickable
 * views; the returned Unbinder detaches them.
 */
public final class CharActivity_ViewBinder implements ViewBinder<CharActivity> {
  @Override
  public Unbinder bind(Finder finder, CharActivity target, Object source) {
    return new CharActivity_ViewBinding<>(target, finder, source);
  }
}
