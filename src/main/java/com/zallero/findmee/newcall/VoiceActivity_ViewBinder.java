package com.zallero.findmee.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh VoiceActivity_ViewBinding for the given target.
 */
public final class VoiceActivity_ViewBinder implements ViewBinder<VoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, VoiceActivity target, Object source) {
    return new VoiceActivity_ViewBinding<>(target, finder, source);
  }
}
