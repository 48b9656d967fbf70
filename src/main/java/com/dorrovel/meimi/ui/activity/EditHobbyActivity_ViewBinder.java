/*
 * Supplies the Butter Knife binder for EditHobbyActivity; `bind` builds the binding object that
 * fills its fields from `source`.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditHobbyActivity_ViewBinder implements ViewBinder<EditHobbyActivity> {
  @Override
  public Unbinder bind(Finder finder, EditHobbyActivity target, Object source) {
    // The returned binding is the Unbinder the caller uses later to clear those views.
    return new EditHobbyActivity_ViewBinding<>(target, finder, source);
  }
}
