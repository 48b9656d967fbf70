package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives CancelOneActivity the binding for its two items; the returned Unbinder undoes it.
 */
public final class CancelOneActivity_ViewBinder implements ViewBinder<CancelOneActivity> {
  @Override
  public Unbinder bind(Finder finder, CancelOneActivity target, Object source) {
    return new CancelOneActivity_ViewBinding<>(target, finder, source);
  }
}
