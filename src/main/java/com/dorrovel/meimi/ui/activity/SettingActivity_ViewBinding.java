/*
 * Binds SettingActivity's views: the constructor finds sixteen required views by id in source,
 * assigns each to the matching activity field, and gives thirteen of them a debounced click
 * listener that calls the activity's onViewClicked. title, rightBtn and header are only assigned.
 * The thirteen click views are also kept in this object's own fields, so unbind can null the
 * activity's fields, remove every listener and then drop the target. A second call to unbind
 * throws.
 */
package com.dorrovel.meimi.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorrovel.meimi.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Saved click views are kept apart from the target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View backClickView;

  private View rlOpinionClickView;

  private View rlAccountClickView;

  private View rlExitClickView;

  private View switchYinshenClickView;

  private View item1ClickView;

  private View item2ClickView;

  private View item3ClickView;

  private View item4ClickView;

  private View tvExitClickView;

  private View rlPolicyClickView;

  private View rlAgreementClickView;

  private View rlSdkClickView;

  /**
   * Lookups run in a fixed order. The first missing id or wrong view type throws with its
   * description string, so fields bound before the failure stay assigned and later ones stay
   * unset.
   */
  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast into the target field, saved,
    // and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // Each listener captures the final target and passes the clicked view to onViewClicked, whose
    // switch on view id picks the action. Debouncing ignores a click that comes after another one
    // until the main thread has reset it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views get no listener, so nothing is saved for them, and unbind only nulls their
    // fields.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = finder.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", AppBarLayout.class);
    view = finder.findRequiredView(source, R.id.rl_opinion, "field 'rlOpinion' and method 'onViewClicked'");
    target.rlOpinion = finder.castView(view, R.id.rl_opinion, "field 'rlOpinion'", RelativeLayout.class);
    rlOpinionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    rlAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onViewClicked'");
    target.rlExit = finder.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    rlExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Switches get an OnClickListener, not a checked-change listener, so only user taps reach
    // onViewClicked; the setChecked calls in initUI do not.
    view = finder.findRequiredView(source, R.id.switch_yinshen, "field 'switchYinshen' and method 'onViewClicked'");
    target.switchYinshen = finder.castView(view, R.id.switch_yinshen, "field 'switchYinshen'", Switch.class);
    switchYinshenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.item1, "field 'item1' and method 'onViewClicked'");
    target.item1 = finder.castView(view, R.id.item1, "field 'item1'", Switch.class);
    item1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.item2, "field 'item2' and method 'onViewClicked'");
    target.item2 = finder.castView(view, R.id.item2, "field 'item2'", Switch.class);
    item2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.item3, "field 'item3' and method 'onViewClicked'");
    target.item3 = finder.castView(view, R.id.item3, "field 'item3'", Switch.class);
    item3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.item4, "field 'item4' and method 'onViewClicked'");
    target.item4 = finder.castView(view, R.id.item4, "field 'item4'", Switch.class);
    item4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvExit and rlExit each get their own listener, but the activity handles both ids in one
    // case.
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_policy, "field 'rlPolicy' and method 'onViewClicked'");
    target.rlPolicy = finder.castView(view, R.id.rl_policy, "field 'rlPolicy'", RelativeLayout.class);
    rlPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onViewClicked'");
    target.rlAgreement = finder.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    rlAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sdk, "field 'rlSdk' and method 'onViewClicked'");
    target.rlSdk = finder.castView(view, R.id.rl_sdk, "field 'rlSdk'", RelativeLayout.class);
    rlSdkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and checked. The target's fields are then cleared before the
    // listeners are removed.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.header = null;
    target.rlOpinion = null;
    target.rlAccount = null;
    target.rlExit = null;
    target.switchYinshen = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.tvExit = null;
    target.rlPolicy = null;
    target.rlAgreement = null;
    target.rlSdk = null;

    // Removing each anonymous listener ends that view's hold on the target through the listener's
    // captured reference.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rlOpinionClickView.setOnClickListener(null);
    rlOpinionClickView = null;
    rlAccountClickView.setOnClickListener(null);
    rlAccountClickView = null;
    rlExitClickView.setOnClickListener(null);
    rlExitClickView = null;
    switchYinshenClickView.setOnClickListener(null);
    switchYinshenClickView = null;
    item1ClickView.setOnClickListener(null);
    item1ClickView = null;
    item2ClickView.setOnClickListener(null);
    item2ClickView = null;
    item3ClickView.setOnClickListener(null);
    item3ClickView = null;
    item4ClickView.setOnClickListener(null);
    item4ClickView = null;
    tvExitClickView.setOnClickListener(null);
    tvExitClickView = null;
    rlPolicyClickView.setOnClickListener(null);
    rlPolicyClickView = null;
    rlAgreementClickView.setOnClickListener(null);
    rlAgreementClickView = null;
    rlSdkClickView.setOnClickListener(null);
    rlSdkClickView = null;

    // This is cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
