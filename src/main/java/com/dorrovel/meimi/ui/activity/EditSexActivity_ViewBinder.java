/*
 * Creates an EditSexActivity_ViewBinding for the activity, which performs the binding and serves
 * as the handle for unbinding.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditSexActivity_ViewBinder implements ViewBinder<EditSexActivity> {
  @Override
  public Unbinder bind(Finder finder, EditSexActivity target, Object source) {
    return new EditSexActivity_ViewBinding<>(target, finder, source);
  }
}
