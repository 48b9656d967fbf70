/*
 * Does the view lookups for PosotionPager's annotated fields and wires its clicks. The constructor
 * finds each required view in the source, casts it to the field type and assigns it to the target.
 * tv_next and RandomLayout also get debounced listeners that forward to onViewClicked. unbind
 * reverses this by nulling every field and listener, and it may run only once.
 */
package com.dorrovel.meimi.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class PosotionPager_ViewBinding<T extends PosotionPager> implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on it.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener installed on this view.
   */
  private View tvNextView;

  private View randomLayoutView;

  public PosotionPager_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into the error message.
    target.ivHeadurl = finder.findRequiredViewAsType(source, R.id.iv_headurl, "field 'ivHeadurl'", ImageView.class);
    target.cardview = finder.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.cardviewTwo = finder.findRequiredViewAsType(source, R.id.cardview_two, "field 'cardviewTwo'", CardView.class);
    // tv_next is both a field and a click target, so it is found once, then cast, and the same
    // view gets the listener.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debounced, so rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.space = finder.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvLike = finder.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivAixi = finder.findRequiredViewAsType(source, R.id.iv_aixi, "field 'ivAixi'", ImageView.class);
    // RandomLayout is not a bound field; it only receives the click forwarder.
    view = finder.findRequiredView(source, R.id.RandomLayout, "method 'onViewClicked'");
    randomLayoutView = view;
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
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadurl = null;
    target.cardview = null;
    target.cardviewTwo = null;
    target.tvNext = null;
    target.tvName = null;
    target.tvDistance = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.space = null;
    target.tvLike = null;
    target.ivAixi = null;

    // Listeners are detached so the views no longer reach the target through the anonymous
    // classes.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    randomLayoutView.setOnClickListener(null);
    randomLayoutView = null;

    this.target = null;
  }
}
