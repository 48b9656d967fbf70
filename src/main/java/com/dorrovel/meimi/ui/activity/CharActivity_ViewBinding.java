/*
 * Fills the chat activity's seven view fields from the given source. Back, right_btn and tv_send
 * are fetched with findRequiredView, cast, and given debounced listeners that call onViewClicked.
 * The other four use a single typed lookup. The three clickable views are kept in fields so unbind
 * can remove their listeners. unbind then nulls every activity field and the target, and a
 * repeated call throws.
 */
package com.dorrovel.meimi.ui.activity;

import android.support.design.widget.AppBarLayout;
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

public class CharActivity_ViewBinding<T extends CharActivity> implements Unbinder {
  protected T target;

  private View backClickView;

  private View rightBtnClickView;

  private View sendClickView;

  public CharActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // title has no click handler, so it is fetched and cast in one step and not kept in this
    // binding.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rvChar, header and etMessage are bound the same way: a typed lookup only, with no listener.
    target.rvChar = finder.findRequiredViewAsType(source, R.id.rv_char, "field 'rvChar'", RecyclerView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", AppBarLayout.class);
    target.etMessage = finder.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching fields that
    // have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.rvChar = null;
    target.header = null;
    target.etMessage = null;
    target.tvSend = null;

    // Each listener is removed before its view reference is dropped, since nothing could detach it
    // afterwards.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;

    this.target = null;
  }
}
