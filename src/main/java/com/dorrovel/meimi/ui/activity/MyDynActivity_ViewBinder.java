/*
 * Builds the MyDynActivity view binding, passing the finder and source straight to
 * MyDynActivity_ViewBinding.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDynActivity_ViewBinder implements ViewBinder<MyDynActivity> {
  @Override public Unbinder bind(Finder finder, MyDynActivity target, Object source) {
    return new MyDynActivity_ViewBinding<>(target, finder, source);
  }
}
