package com.zallero.findmee.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills NewSpeedVoiceActivity's views and routes its buttons to onViewClicked.
 */
public final class NewSpeedVoiceActivity_ViewBinder implements ViewBinder<NewSpeedVoiceActivity> {
  @Override public Unbinder bind(Finder finder, NewSpeedVoiceActivity target, Object source) {
    return new NewSpeedVoiceActivity_ViewBinding<>(target, finder, source);
  }
}
