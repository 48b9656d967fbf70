/*
 * Gives each bind call a new HallMatchFragment_ViewBinding over the target and source, and returns
 * that binding as the Unbinder.
 */
package com.zallero.findmee.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills HallMatchFragment's views.
 */
public final class HallMatchFragment_ViewBinder implements ViewBinder<HallMatchFragment> {
  @Override public Unbinder bind(Finder finder, HallMatchFragment target, Object source) {
    return new HallMatchFragment_ViewBinding<>(target, finder, source);
  }
}
