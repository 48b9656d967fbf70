/*
 * Creates the ViewBinding that wires DebugEditInfoDialog's three clickable items for ButterKnife.
 */
package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugEditInfoDialog_ViewBinder implements ViewBinder<DebugEditInfoDialog> {
  @Override
  public Unbinder bind(Finder finder, DebugEditInfoDialog target, Object source) {
    return new DebugEditInfoDialog_ViewBinding<>(target, finder, source);
  }
}
