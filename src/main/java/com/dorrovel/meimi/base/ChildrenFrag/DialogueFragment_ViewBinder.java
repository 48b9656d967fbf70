/*
 * Hands ButterKnife a DialogueFragment_ViewBinding for the fragment, which it returns as the
 * Unbinder to release later.
 */
package com.dorrovel.meimi.base.ChildrenFrag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DialogueFragment_ViewBinder implements ViewBinder<DialogueFragment> {
  @Override
  public Unbinder bind(Finder finder, DialogueFragment target, Object source) {
    return new DialogueFragment_ViewBinding<>(target, finder, source);
  }
}
