package com.zallero.findmee.harem;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh ConferringAdapter$Holder_ViewBinding for the given row holder.
 */
public final class ConferringAdapter$Holder_ViewBinder implements ViewBinder<ConferringAdapter.Holder> {
  @Override
  public Unbinder bind(Finder finder, ConferringAdapter.Holder target, Object source) {
    return new ConferringAdapter$Holder_ViewBinding<>(target, finder, source);
  }
}
