/*
 * Lets ButterKnife bind a MainFragment02 by creating the MainFragment02_ViewBinding that fills its
 * view fields and later clears them.
 */
package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFragment02_ViewBinder implements ViewBinder<MainFragment02> {
  @Override public Unbinder bind(Finder finder, MainFragment02 target, Object source) {
    return new MainFragment02_ViewBinding<>(target, finder, source);
  }
}
