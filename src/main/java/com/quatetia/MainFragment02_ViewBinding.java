/*
 * Fills the six view fields of MainFragment02 from its inflated layout, and clears them on unbind.
 * Each lookup goes through the Finder by resource id and fails with the field description when the
 * view is missing or has the wrong type. unbind() nulls the same fields and drops the target, so a
 * second call throws.
 */
package com.quatetia;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class MainFragment02_ViewBinding<T extends MainFragment02> implements Unbinder {
  protected T target;

  public MainFragment02_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is found under the recommend_refresh id, not an id named after the field.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.fragment_main_title, "field 'mTitleText'", TextView.class);
    target.mGreedImage = finder.findRequiredViewAsType(source, R.id.debug_greed_close, "field 'mGreedImage'", ImageView.class);
    target.mGreedText = finder.findRequiredViewAsType(source, R.id.debug_greed_text, "field 'mGreedText'", TextView.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.fragment02_tab_layout, "field 'mTabLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind(), since the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.mTitleText = null;
    target.mGreedImage = null;
    target.mGreedText = null;
    target.mTabLayout = null;

    this.target = null;
  }
}
