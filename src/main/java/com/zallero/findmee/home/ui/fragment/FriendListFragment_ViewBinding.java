/*
 * Binds a FriendListFragment's pager, tab layout and web view by looking each one up in the source
 * view and storing it on the target's fields. unbind clears them again, and it may run only once
 * per binding.
 */
package com.zallero.findmee.home.ui.fragment;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.tablayout.CommonTabLayout;

public class FriendListFragment_ViewBinding<T extends FriendListFragment> implements Unbinder {
  protected T target;

  public FriendListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.commonTabLayout = null;
    target.webview = null;

    // Dropping the target is what makes a second unbind fail the null check above.
    this.target = null;
  }
}
