/*
 * Lets ButterKnife bind a DebugConversationFragment by creating its ViewBinding, which looks up
 * the views from the given source.
 */
package com.quatetia;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugConversationFragment_ViewBinder implements ViewBinder<DebugConversationFragment> {
  @Override
  public Unbinder bind(Finder finder, DebugConversationFragment target, Object source) {
    return new DebugConversationFragment_ViewBinding<>(target, finder, source);
  }
}
