/*
 * Fills MessagePager's tablayout, pager and ivHaoyou fields from the layout and sends clicks on
 * iv_haoyou to onViewClicked. The clickable view is kept separately so that unbind can remove its
 * listener. unbind nulls the fields, detaches that listener and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.dorrovel.meimi.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class MessagePager_ViewBinding<T extends MessagePager> implements Unbinder {
  protected T target;

  private View view2131296534;

  public MessagePager_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Throws if iv_haoyou is missing from the layout. The text names the field and method for the
    // error.
    view = finder.findRequiredView(source, R.id.iv_haoyou, "field 'ivHaoyou' and method 'onViewClicked'");
    target.ivHaoyou = finder.castView(view, R.id.iv_haoyou, "field 'ivHaoyou'", ImageView.class);
    view2131296534 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.pager = null;
    target.ivHaoyou = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;

    this.target = null;
  }
}
