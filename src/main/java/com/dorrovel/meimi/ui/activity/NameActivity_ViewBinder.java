/*
 * Builds the NameActivity view binding, passing the finder and source straight to
 * NameActivity_ViewBinding.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NameActivity_ViewBinder implements ViewBinder<NameActivity> {
  @Override public Unbinder bind(Finder finder, NameActivity target, Object source) {
    return new NameActivity_ViewBinding<>(target, finder, source);
  }
}
