/*
 * Connects EditNameActivity's annotated fields to the layout's views and routes clicks on the back
 * and next views to target.onViewClicked. The constructor looks up each required view by id, casts
 * it and assigns it. For the two clickable views it keeps the raw View and installs a
 * DebouncingOnClickListener. unbind() nulls the fields, detaches both listeners and clears the
 * target, and it throws if called a second time.
 */
package com.dorrovel.meimi.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class EditNameActivity_ViewBinding<T extends EditNameActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.back so the listener can still be removed after unbind() has nulled the
   * field.
   */
  private View backView;

  private View btnNextView;

  public EditNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If there is no view with this id, or its type is wrong, binding fails with an error that
    // names the field from this description.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rightBtn and header get fields but no listeners, so clicks on them do nothing through this
    // binding.
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", AppBarLayout.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValSize = finder.findRequiredViewAsType(source, R.id.tv_val_size, "field 'tvValSize'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran. A repeat call throws here instead of dereferencing
    // the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.header = null;
    target.etName = null;
    target.btnNext = null;
    target.tvValSize = null;

    // The anonymous listeners capture the target. Clearing them stops clicks from reaching the
    // activity once it is unbound.
    backView.setOnClickListener(null);
    backView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
