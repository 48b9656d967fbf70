/*
 * Lets ButterKnife bind an EditDataActivity by creating an EditDataActivity_ViewBinding that finds
 * its views through the given Finder and source.
 */
package com.dorrovel.meimi.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EditDataActivity_ViewBinder implements ViewBinder<EditDataActivity> {
  @Override
  public Unbinder bind(Finder finder, EditDataActivity target, Object source) {
    return new EditDataActivity_ViewBinding<>(target, finder, source);
  }
}
