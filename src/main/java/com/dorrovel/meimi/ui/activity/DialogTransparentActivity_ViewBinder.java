/*
 * Lets ButterKnife bind a DialogTransparentActivity by creating a
 * DialogTransparentActivity_ViewBinding, which is returned as the Unbinder that later clears those
 * bindings.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogTransparentActivity_ViewBinder implements ViewBinder<DialogTransparentActivity> {
  @Override
  public Unbinder bind(Finder finder, DialogTransparentActivity target, Object source) {
    return new DialogTransparentActivity_ViewBinding<>(target, finder, source);
  }
}
