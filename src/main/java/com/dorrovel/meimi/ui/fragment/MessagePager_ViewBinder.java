package com.dorrovel.meimi.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the MessagePager_ViewBinding that ButterKnife.bind returns for MessagePager.
 */
public final class MessagePager_ViewBinder implements ViewBinder<MessagePager> {
  @Override public Unbinder bind(Finder finder, MessagePager target, Object source) {
    return new MessagePager_ViewBinding<>(target, finder, source);
  }
}
