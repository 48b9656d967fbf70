/*
 * Binds five views of a DialogTransparentActivity. The constructor finds each required view in
 * source, casts it into the matching target field and attaches a click listener that forwards to
 * target.onViewClicked. It keeps its own references to those views, so unbind can still detach the
 * listeners after nulling the target's fields. unbind works only once, and a second call throws.
 */
package com.dorrovel.meimi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class DialogTransparentActivity_ViewBinding<T extends DialogTransparentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still reach each view to remove its
   * listener.
   */
  private View viewIvCancel;

  private View viewLlMan;

  private View viewLlWoman;

  private View viewLlAll;

  private View viewTvYes;

  public DialogTransparentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found in source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    viewIvCancel = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = finder.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    viewLlMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_woman, "field 'llWoman' and method 'onViewClicked'");
    target.llWoman = finder.castView(view, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    viewLlWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = finder.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    viewTvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a second unbind fail instead
    // of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCancel = null;
    target.llMan = null;
    target.llWoman = null;
    target.llAll = null;
    target.tvYes = null;

    // Removing the listeners stops the views from calling into the target, and dropping the
    // references means this binding no longer holds the views.
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewLlMan.setOnClickListener(null);
    viewLlMan = null;
    viewLlWoman.setOnClickListener(null);
    viewLlWoman = null;
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;

    // Cleared last, this field also serves as the already-unbound flag checked above.
    this.target = null;
  }
}
