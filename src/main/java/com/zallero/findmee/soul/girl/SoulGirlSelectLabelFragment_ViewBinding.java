/*
 * Butter Knife binding for SoulGirlSelectLabelFragment. It sets the banner and select_tv fields
 * and routes select_tv clicks to the fragment's click method through a debouncing listener; unbind
 * clears all of it and may run only once.
 */
package com.zallero.findmee.soul.girl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Generated class from Butter Knife.
 */
public class SoulGirlSelectLabelFragment_ViewBinding<T extends SoulGirlSelectLabelFragment> implements Unbinder {
  protected T target;

  private View selectView;

  public SoulGirlSelectLabelFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // One lookup serves two uses: the view is found once, cast to TextView for the select_tv
    // field, and given the click listener.
    selectView = finder.findRequiredView(source, R.id.select_tv, "field 'select_tv' and method 'click'");
    target.select_tv = finder.castView(selectView, R.id.select_tv, "field 'select_tv'", TextView.class);
    selectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.select_tv = null;

    // The listener is detached before the view is released, so the view no longer reaches the
    // fragment through it.
    selectView.setOnClickListener(null);
    selectView = null;

    this.target = null;
  }
}
