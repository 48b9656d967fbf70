package com.zallero.findmee.chat.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh MiChatMoreInfoDialog_ViewBinding for the given target.
 */
public final class MiChatMoreInfoDialog_ViewBinder implements ViewBinder<MiChatMoreInfoDialog> {
  @Override
  public Unbinder bind(Finder finder, MiChatMoreInfoDialog target, Object source) {
    return new MiChatMoreInfoDialog_ViewBinding<>(target, finder, source);
  }
}
