/*
 * Binds a CommonPermissionDialog's fields to views looked up by id in the given source, and sends
 * clicks on the rb_commit and rb_cancle buttons to the target's onViewClicked. The binding keeps
 * the target and both button views, because unbind needs them. unbind nulls the six fields,
 * removes both click listeners and then drops the target, so it can run only once.
 */
package com.zallero.findmee.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.widget.RoundButton;

public class CommonPermissionDialog_ViewBinding<T extends CommonPermissionDialog> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.rbCommit so unbind can still remove the listener after that field is
   * nulled.
   */
  private View commitView;

  private View cancleView;

  public CommonPermissionDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivPmtype = finder.findRequiredViewAsType(source, R.id.iv_pmtype, "field 'ivPmtype'", ImageView.class);
    target.tvHintcontent = finder.findRequiredViewAsType(source, R.id.tv_hintcontent, "field 'tvHintcontent'", TextView.class);
    View view;
    // Required lookups throw if the id is missing, so the bound layout must contain all six views.
    view = finder.findRequiredView(source, R.id.rb_commit, "field 'rbCommit' and method 'onViewClicked'");
    target.rbCommit = finder.castView(view, R.id.rb_commit, "field 'rbCommit'", RoundButton.class);
    commitView = view;
    // The debouncing listener suppresses rapid repeated taps. Both buttons call the same
    // onViewClicked, which must tell them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_cancle, "field 'rbCancle' and method 'onViewClicked'");
    target.rbCancle = finder.castView(view, R.id.rb_cancle, "field 'rbCancle'", RoundButton.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPermissiondialog = finder.findRequiredViewAsType(source, R.id.ll_permissiondialog, "field 'llPermissiondialog'", LinearLayout.class);
    target.tvHinttilte = finder.findRequiredViewAsType(source, R.id.tv_hinttilte, "field 'tvHinttilte'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPmtype = null;
    target.tvHintcontent = null;
    target.rbCommit = null;
    target.rbCancle = null;
    target.llPermissiondialog = null;
    target.tvHinttilte = null;

    // Listeners are removed through the saved views, since the target's button fields were already
    // cleared above.
    commitView.setOnClickListener(null);
    commitView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;

    this.target = null;
  }
}
