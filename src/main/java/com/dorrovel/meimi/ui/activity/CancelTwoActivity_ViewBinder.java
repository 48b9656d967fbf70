package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that attaches CancelTwoActivity's views and click handler; the returned
 * Unbinder later detaches them.
 */
public final class CancelTwoActivity_ViewBinder implements ViewBinder<CancelTwoActivity> {
  @Override
  public Unbinder bind(Finder finder, CancelTwoActivity target, Object source) {
    return new CancelTwoActivity_ViewBinding<>(target, finder, source);
  }
}
