package com.zallero.findmee.newcall;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh VideoActivity_ViewBinding for the given target.
 */
public final class VideoActivity_ViewBinder implements ViewBinder<VideoActivity> {
  @Override
  public Unbinder bind(Finder finder, VideoActivity target, Object source) {
    return new VideoActivity_ViewBinding<>(target, finder, source);
  }
}
