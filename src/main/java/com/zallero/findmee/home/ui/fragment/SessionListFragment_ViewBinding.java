/*
 * Binds the session-list fragment's layout into the fragment's view fields. Seven of those views
 * also get a debounced click listener that forwards the tapped view to the fragment's single
 * onViewClicked handler. The constructor resolves each id inside source through Finder and casts
 * it to the field's declared type. Each clickable view is also kept privately so that unbind can
 * detach its listener from that exact instance. unbind reverses the binding and is valid once
 * only; a second call throws because target has already been cleared.
 */
package com.zallero.findmee.home.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;

public class SessionListFragment_ViewBinding<T extends SessionListFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set to null at the end of unbind, and unbind
   * uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the other *Click fields hold the views that got listeners, so unbind can remove
   * them from the same objects.
   */
  private View gotoSettingClick;

  private View tvPersionhintClick;

  private View tvDynamicClick;

  private View tvVisitorClick;

  private View tvHoneyClick;

  private View tvFollowClick;

  private View tvFansClick;

  public SessionListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error. Binding the field and registering the listener therefore
    // depend on the layout containing this id.
    view = finder.findRequiredView(source, R.id.goto_setting, "field 'gotoSetting' and method 'onViewClicked'");
    target.gotoSetting = finder.castView(view, R.id.goto_setting, "field 'gotoSetting'", RoundButton.class);
    gotoSettingClick = view;
    // ButterKnife's debouncing listener drops rapid repeat taps. The handler receives the tapped
    // view, so onViewClicked can tell the seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_persionhint, "field 'tvPersionhint' and method 'onViewClicked'");
    target.tvPersionhint = finder.castView(view, R.id.tv_persionhint, "field 'tvPersionhint'", TextView.class);
    tvPersionhintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are assigned to fields only, with no listener, so they have no *Click field
    // and nothing to detach in unbind.
    target.noticeLayout = finder.findRequiredViewAsType(source, R.id.notice_layout, "field 'noticeLayout'", RelativeLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llNet = finder.findRequiredViewAsType(source, R.id.ll_net, "field 'llNet'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic' and method 'onViewClicked'");
    target.tvDynamic = finder.castView(view, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    tvDynamicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_visitor, "field 'tvVisitor' and method 'onViewClicked'");
    target.tvVisitor = finder.castView(view, R.id.tv_visitor, "field 'tvVisitor'", TextView.class);
    tvVisitorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_honey, "field 'tvHoney' and method 'onViewClicked'");
    target.tvHoney = finder.castView(view, R.id.tv_honey, "field 'tvHoney'", TextView.class);
    tvHoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansClick = view;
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
    // A second unbind, or one after the binding was cleared, stops here before any field access.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view references lets the old view hierarchy be collected while the
    // fragment object itself stays alive.
    target.gotoSetting = null;
    target.tvPersionhint = null;
    target.noticeLayout = null;
    target.recyclerView = null;
    target.webview = null;
    target.llNet = null;
    target.tvDynamic = null;
    target.tvVisitor = null;
    target.tvHoney = null;
    target.tvFollow = null;
    target.tvFans = null;

    // Removing each listener drops the anonymous class's reference to target from the view.
    gotoSettingClick.setOnClickListener(null);
    gotoSettingClick = null;
    tvPersionhintClick.setOnClickListener(null);
    tvPersionhintClick = null;
    tvDynamicClick.setOnClickListener(null);
    tvDynamicClick = null;
    tvVisitorClick.setOnClickListener(null);
    tvVisitorClick = null;
    tvHoneyClick.setOnClickListener(null);
    tvHoneyClick = null;
    tvFollowClick.setOnClickListener(null);
    tvFollowClick = null;
    tvFansClick.setOnClickListener(null);
    tvFansClick = null;

    this.target = null;
  }
}
