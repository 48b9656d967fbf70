package com.zallero.findmee.message_center.v1;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills SessionListFragment's tabs and page frame and wires matching_view.
 */
public final class SessionListFragment_ViewBinder implements ViewBinder<SessionListFragment> {
  @Override public Unbinder bind(Finder finder, SessionListFragment target, Object source) {
    return new SessionListFragment_ViewBinding<>(target, finder, source);
  }
}
