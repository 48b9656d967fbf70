package com.zallero.findmee.home.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills FriendListFragment's pager, tabs and web view.
 */
public final class FriendListFragment_ViewBinder implements ViewBinder<FriendListFragment> {
  @Override public Unbinder bind(Finder finder, FriendListFragment target, Object source) {
    return new FriendListFragment_ViewBinding<>(target, finder, source);
  }
}
