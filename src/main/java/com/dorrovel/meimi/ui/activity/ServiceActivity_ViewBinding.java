/*
 * Wires ServiceActivity's views through Butter Knife: the constructor finds six required views in
 * source by id, stores each in the matching activity field, and sends clicks on back, rightBtn and
 * tvSend to the activity's onViewClicked. unbind reverses this by nulling every field and
 * detaching each listener, and it can run only once per instance.
 */
package com.dorrovel.meimi.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Each saved click view is the same object put in a target field, kept here so unbind can still
   * reach it after those fields are nulled.
   */
  private View backClickView;

  private View rightBtnClickView;

  private View tvSendClickView;

  public ServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description string if source has no view with the id, and
    // castView throws if it is not a RelativeLayout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // All three listeners call the same onViewClicked, which tells the views apart by id; the
    // debouncing listener ignores further clicks until a reset posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etMessage = finder.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvChar = finder.findRequiredViewAsType(source, R.id.rv_char, "field 'rvChar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only a repeated call reaches this, because the first unbind sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.etMessage = null;
    target.tvSend = null;
    target.rvChar = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;

    this.target = null;
  }
}
