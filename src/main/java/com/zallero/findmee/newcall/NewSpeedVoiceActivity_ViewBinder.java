package com.zallero.findmee.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh NewSpeedVoiceActivity_ViewBinding for the given target.
 */
public final class NewSpeedVoiceActivity_ViewBinder implements ViewBinder<NewSpeedVoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, NewSpeedVoiceActivity target, Object source) {
    return new NewSpeedVoiceActivity_ViewBinding<>(target, finder, source);
  }
}
