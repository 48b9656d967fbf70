package com.dorrovel.meimi.chat.ui.emoticons;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands each bind request a fresh QqEmoticonsKeyBoard_ViewBinding for the given target.
 */
public final class QqEmoticonsKeyBoard_ViewBinder implements ViewBinder<QqEmoticonsKeyBoard> {
  @Override
  public Unbinder bind(Finder finder, QqEmoticonsKeyBoard target, Object source) {
    return new QqEmoticonsKeyBoard_ViewBinding<>(target, finder, source);
  }
}
