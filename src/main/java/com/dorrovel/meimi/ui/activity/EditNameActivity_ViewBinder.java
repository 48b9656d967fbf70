/*
 * Gives the binding entry point for EditNameActivity: bind() creates the binding object that does
 * the lookups and listener setup, and returns it as the Unbinder that undoes them.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNameActivity_ViewBinder implements ViewBinder<EditNameActivity> {
  @Override
  public Unbinder bind(Finder finder, EditNameActivity target, Object source) {
    return new EditNameActivity_ViewBinding<>(target, finder, source);
  }
}
