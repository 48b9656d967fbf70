/*
 * Hands the activity to a new EditPictureActivity_ViewBinding, which does the view lookup and
 * listener setup and later undoes it.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPictureActivity_ViewBinder implements ViewBinder<EditPictureActivity> {
  @Override
  public Unbinder bind(Finder finder, EditPictureActivity target, Object source) {
    return new EditPictureActivity_ViewBinding<>(target, finder, source);
  }
}
