/*
 * Looks up the five views NameActivity needs, stores them in its fields and sends back and publish
 * clicks to onViewClicked through debouncing listeners. unbind nulls those fields, detaches the
 * two listeners and drops the target, so a second call throws.
 */
package com.dorrovel.meimi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class NameActivity_ViewBinding<T extends NameActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so its listener can be removed in unbind after the target's field is
   * cleared.
   */
  private View view2131296519;

  /**
   * Holds the publish view for the same reason; only these two views get listeners.
   */
  private View view2131296909;

  public NameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, so a missing view fails when binding,
    // not on first click.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296519 = view;
    // Debouncing keeps a quick double tap from calling onViewClicked twice, which would send the
    // profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, nickname label and edit box are only assigned and get no click handling.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNicheng = finder.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.etEdit = finder.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPublish = null;
    target.tvNicheng = null;
    target.etEdit = null;

    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;

    this.target = null;
  }
}
