/*
 * Lets ButterKnife bind DebugConversationFragment. bind creates a
 * DebugConversationFragment_ViewBinding, which is the Unbinder handed back to the caller.
 */
package com.dorrovel.meimi.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DebugConversationFragment_ViewBinder implements ViewBinder<DebugConversationFragment> {
  @Override
  public Unbinder bind(Finder finder, DebugConversationFragment target, Object source) {
    return new DebugConversationFragment_ViewBinding<>(target, finder, source);
  }
}
