/*
 * Wires a PayWebActivity's web view, title bar views and progress bar into its fields, and sends
 * clicks on four of them to its one onViewClicked method; unbind undoes both. The constructor
 * looks up each view by resource id in source through the Finder and assigns it to the matching
 * target field. Each clickable view is also kept in a private field so unbind can later remove its
 * listener. Binding happens once per target, and unbind may run only once, because the first call
 * clears target and a second call then throws.
 */
package com.zallero.findmee.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;

public class PayWebActivity_ViewBinding<T extends PayWebActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the back image's click listener. The three view fields below do
   * the same for the other clickable views.
   */
  private View view2131297557;

  private View view2131297556;

  private View view2131299077;

  private View view2131297525;

  /**
   * Required lookups fail when the id is missing from source, and typed lookups also fail when the
   * view has another class. The description string names the field in that failure.
   */
  public PayWebActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = finder.findRequiredView(source, R.id.iv_title_goback, "field 'ivTitleGoback' and method 'onViewClicked'");
    target.ivTitleGoback = finder.castView(view, R.id.iv_title_goback, "field 'ivTitleGoback'", ImageView.class);
    view2131297557 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on one another. All four
    // clickable views share onViewClicked, so that method must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_close, "field 'ivTitleClose' and method 'onViewClicked'");
    target.ivTitleClose = finder.castView(view, R.id.iv_title_close, "field 'ivTitleClose'", ImageView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_reghttitle, "field 'tvReghttitle' and method 'onViewClicked'");
    target.tvReghttitle = finder.castView(view, R.id.tv_reghttitle, "field 'tvReghttitle'", TextView.class);
    view2131299077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload' and method 'onViewClicked'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'", ImageView.class);
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title container and the progress bar are bound as fields only and get no click handling.
    target.rlWebviewTitle = finder.findRequiredViewAsType(source, R.id.rl_webview_title, "field 'rlWebviewTitle'", RelativeLayout.class);
    target.webviewprogress = finder.findRequiredViewAsType(source, R.id.webview_progress, "field 'webviewprogress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.ivTitleGoback = null;
    target.ivTitleClose = null;
    target.tvTitle = null;
    target.tvReghttitle = null;
    target.ivReload = null;
    target.rlWebviewTitle = null;
    target.webviewprogress = null;

    // Each anonymous listener captures target, so the listeners are removed as well as the
    // references dropped; after this the views no longer point back at the activity.
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131299077.setOnClickListener(null);
    view2131299077 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;

    this.target = null;
  }
}
