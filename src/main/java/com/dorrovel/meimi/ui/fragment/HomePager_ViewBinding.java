/*
 * Fills HomePager's four view fields from the inflated layout and sends clicks on iv_lianai and
 * tv_select to onViewClicked through ButterKnife's DebouncingOnClickListener. The two clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners even after
 * it has nulled the target's fields. unbind clears everything and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.dorrovel.meimi.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class HomePager_ViewBinding<T extends HomePager> implements Unbinder {
  protected T target;

  private View view2131296539;

  private View view2131296918;

  public HomePager_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The text names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.iv_lianai, "field 'ivLianai' and method 'onViewClicked'");
    target.ivLianai = finder.castView(view, R.id.iv_lianai, "field 'ivLianai'", ImageView.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLianai = finder.findRequiredViewAsType(source, R.id.tv_lianai, "field 'tvLianai'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'", ImageView.class);
    view2131296918 = view;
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
    // This guard makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLianai = null;
    target.tvLianai = null;
    target.recyclerView = null;
    target.tvSelect = null;

    // Detaching the listeners stops later clicks from reaching a fragment whose views were
    // released.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;

    this.target = null;
  }
}
